/*
 * Shows one tab of balance transactions. Position 0 keeps every entry, 1 keeps positive amounts
 * and 2 keeps negative ones. It builds its RecyclerView in code, loads page 1 at once and later
 * pages whenever the adapter asks for more. Every page is fetched unfiltered from BalanceService
 * and filtered on the device, so a tab may show fewer rows than the page held. mNextRequestPage
 * and totalSize carry the paging state across responses.
 */
package com.sollera.android.activity.personal.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.adapter.personal.BalanceTransactionsAdapter;
import com.sollera.android.model.BalanceTransactionsEntity;
import com.sollera.android.service.BalanceService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class BalanceTranactionsFragment extends BaseV4Fragment {

    /**
     * Injected from the fragment arguments by the generated subclass. It selects both the filter
     * and whether a loading dialog is shown.
     */
    @FragmentArg
    int position;
    private BalanceTransactionsAdapter adapter;
    @Bean
    BalanceService balanceService;

    /**
     * The page the next load-more requests. getData sets it and each successful response
     * increments it.
     */
    private int mNextRequestPage = 1;// 默认加载第一页
    /**
     * Counts unfiltered entries received so far, so it can be compared with the server's total.
     */
    private int totalSize = 0; // 数据初始值为 0


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(getActivity()));
        init(recyclerView);
        return recyclerView;
    }


    private void init(RecyclerView recyclerView) {

        adapter = new BalanceTransactionsAdapter();

        // 空布局
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty,null);
        adapter.setEmptyView(emptyView);

        // 加载更多
        adapter.setOnLoadMoreListener(() -> getData(mNextRequestPage), recyclerView);

        recyclerView.setAdapter(adapter);
        // Loads the first page at once. Later pages come only through the load-more listener.
        getData(1);
    }

    private void getData(int pageNum) {
        // Stored so onNext can tell a first-page refresh from an appended page.
        mNextRequestPage = pageNum;

        // The dialog flag is true only for tab 0's first page, so when the tabs load together only
        // one of them shows it.
        balanceService.getBalanceTransactions(getActivity(), pageNum).subscribe(new BaseRx2Observer<BalanceTransactionsEntity>(getActivity(),position==0 && pageNum==1) {
            @Override
            public void onNext(BalanceTransactionsEntity entity) {

                List<BalanceTransactionsEntity.ResultEntity.TransactionsEntity> entities = entity.getResult().getTransactions();
                // Page 1 replaces the list. Later pages are appended.
                if (mNextRequestPage == 1) {
                    adapter.setNewData(filterData(entities));
                    totalSize = entities.size(); //此时为新数据（刷新）,故直接赋值

                    // Fewer than 100 raw entries on the first page ends paging. For example, 40
                    // entries calls loadMoreEnd and no second request follows.
                    if (totalSize < 100) {    // 第一页数据条目少于 100 条,直接停止加载
                        adapter.loadMoreEnd(true);
                    }
                } else {
                    adapter.addData(filterData(entities));
                    totalSize += entities.size(); //还有更多数据,因此 totalSize += entities.size()

                    // For example, with a total of 250 and 100 per page, page 2 brings totalSize
                    // to 200 and paging continues. Page 3 brings it to 250 and paging ends.
                    if (totalSize >= entity.getResult().getTotal()) { //已加载的数据量达到总数据条目数,故认为是 loadMoreEnd
                        adapter.loadMoreEnd(true);
                    }
                }

                // Incremented after either branch, so the next load-more asks for the following
                // page.
                mNextRequestPage++;
                adapter.loadMoreComplete();  //正常调用 loadMoreComplete()
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // mNextRequestPage still holds the failed page, so a retry asks for the same page
                // again.
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * 过滤数据
     */
    private List<BalanceTransactionsEntity.ResultEntity.TransactionsEntity> filterData(List<BalanceTransactionsEntity.ResultEntity.TransactionsEntity> entities) {

        // Tab 0 gets the list unchanged.
        if (position == 0) return entities;

        List<BalanceTransactionsEntity.ResultEntity.TransactionsEntity> filteredEntities = new ArrayList<>();
        for (BalanceTransactionsEntity.ResultEntity.TransactionsEntity entity : entities) {

            float amount = entity.getAmount();
            // An amount of exactly zero matches neither branch, so such entries appear only in tab
            // 0.
            if (position == 1 && amount > 0) {
                // 收入
                filteredEntities.add(entity);
            } else if (position == 2 && amount < 0) {

                // 支出
                filteredEntities.add(entity);
            }
        }

        return filteredEntities;
    }
}
