/*
 * Lists the violations of one PeccancyType in a RecyclerView, fetched a page at a time from
 * PeccancyService by the type's specific_type. The type arrives through the argument bundle from
 * newInstance and is read in onCreate, before onCreateView builds the adapter and loads page 1.
 * getData serves the first load, pull-to-refresh and load-more alike. mNextRequestPage both picks
 * the page for the next load-more and marks which reply is current, so replies to superseded
 * requests are dropped.
 */
package com.sollera.android.activity.personal.peccancy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.adapter.personal.PeccancyListAdapter;
import com.sollera.android.model.Peccancy;
import com.sollera.android.service.PeccancyService_;
import com.sollera.android.utils.BaseRx2Observer;

import java.util.List;

/**
 * The violations of one processing state, loaded in pages (5 a page) with pull-to-refresh and
 * load-more.
 */
public class PeccancyFragment extends BaseV4Fragment {
    private PeccancyListActivity.PeccancyType peccancyType;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PeccancyListAdapter mQuickAdapter;
    /**
     * Page number of the next load; each successful response increments it.
     */
    private int mNextRequestPage = 1;

    /**
     * The type goes into the arguments rather than a field, so it is still there when the system
     * recreates the fragment from saved state.
     */
    public static PeccancyFragment newInstance(PeccancyListActivity.PeccancyType type) {
        PeccancyFragment fragment = new PeccancyFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            peccancyType = (PeccancyListActivity.PeccancyType) getArguments().getSerializable("ARG_TYPE");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_peccancy, container, false);
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mQuickAdapter = new PeccancyListAdapter(this, peccancyType);
        // Load-more asks for mNextRequestPage, which is the page after the last one that arrived.
        mQuickAdapter.setOnLoadMoreListener(() -> getData(mNextRequestPage), mRecyclerView);
        mRecyclerView.setAdapter(mQuickAdapter);
        mQuickAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty, null));
        swipeRefreshLayout.setOnRefreshListener(this::refresh);

        // The first load runs as soon as the view exists, so each page of the pager fetches its
        // data when the pager creates it.
        getData(1);
        return rootView;
    }

    /**
     * Reloads from page 1. Before the view exists there is nothing to reload; creating it loads.
     */
    public void refresh() {
        if (mQuickAdapter != null) {
            getData(1);
        }
    }

    private void getData(final int nextRequestPage) {
        // Only a page-1 load turns on the pull-to-refresh spinner; a load-more shows no spinner
        // here.
        if (nextRequestPage == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // The requested page is recorded before the call so the callbacks can spot stale replies.
        // For example, if a refresh starts while page 3 is loading, this becomes 1 and the page-3
        // reply returns early.
        mNextRequestPage = nextRequestPage;
        PeccancyService_.getInstance_(getContext()).getPeccancyList(this, peccancyType.specific_type, nextRequestPage)
                .subscribe(new BaseRx2Observer<Peccancy>() {

                    @Override
                    public void onNext(Peccancy peccancy) {
                        if (nextRequestPage != mNextRequestPage) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        List<Peccancy.ResultEntity.PeccancyEntity> list = peccancy.getResult().getPeccancies();
                        // Page 1 replaces the list, even with null, while later pages are appended
                        // only when non-null.
                        if (nextRequestPage == 1) {
                            mQuickAdapter.setNewData(list);
                        } else if (list != null) {
                            mQuickAdapter.addData(list);
                        }
                        // Loading ends once every record the server counts is shown.
                        if (mQuickAdapter.getData().size() >= peccancy.getResult().getTotal()) {
                            // With a total of 12 and 5 a page, pages 1 and 2 show 10 and load-more
                            // goes on. Page 3 brings the count to 12 and ends it.
                            mQuickAdapter.loadMoreEnd(true);
                        } else {
                            mQuickAdapter.loadMoreComplete();
                        }
                        // The page advances only after a current reply. After a failure it stays
                        // put, so the next load-more asks for the same page again.
                        mNextRequestPage = nextRequestPage + 1;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A stale failure is ignored in the same way as a stale success.
                        if (nextRequestPage != mNextRequestPage) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        // After a failed load the list keeps its earlier rows, and the adapter's
                        // load-more state is set to failed.
                        mQuickAdapter.loadMoreFail();
                    }
                });
    }
}
