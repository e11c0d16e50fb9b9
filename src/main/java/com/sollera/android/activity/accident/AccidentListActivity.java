/*
 * Paged accident list. The generated AccidentListActivity_ binds the views and then calls
 * afterViews, which builds the adapter and requests page 1. Each later page is requested by the
 * adapter's load-more callback with mNextRequestPage, which onNext advances after every successful
 * response. An empty first page swaps in the no-accident view and removes the toolbar's right menu
 * group.
 */
package com.sollera.android.activity.accident;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.ADWebViewActivity;
import com.sollera.android.adapter.accident.AccidentAdapter;
import com.sollera.android.model.AccidentListEntity;
import com.sollera.android.model.AccidentViewBean;
import com.sollera.android.service.AccidentService;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ToolBarUtils;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_accident_list)
public class AccidentListActivity extends BaseActivity {
    @Bean
    AccidentService accidentService;
    @ViewById
    RecyclerView rv_accident;
    @ViewById
    View lly_no_accident;
    AccidentAdapter accidentAdapter;
    /**
     * Id of the toolbar menu group removed when there are no accidents.
     */
    public final int MENU_RIGHT = 101;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void afterViews() {
        // The list is shown before any data arrives; setNonData hides it later if page 1 comes
        // back empty.
        setHasData();
        setDatas();
    }

    /**
     * The accident flow web page URL comes from base data and opens in a web view titled "事故流程".
     */
    public void toAccidentFlow(View view) {
        addSubscription(BaseDataService_.getInstance_(this)
                .getBaseData(baseData -> {
                    ADWebViewActivity.startActivity(this, baseData.getResult().getAccident().getFlow_url(), "事故流程");
                })
        );

    }

    private void setDatas() {
        initAdapter();
    }

    private void setNonData() {
        lly_no_accident.setVisibility(View.VISIBLE);
        rv_accident.setVisibility(View.GONE);
        ToolBarUtils.removeGroup(toolbar, MENU_RIGHT);
    }

    private void setHasData() {
        lly_no_accident.setVisibility(View.GONE);
        rv_accident.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        accidentAdapter = new AccidentAdapter();
        // Load-more asks for mNextRequestPage, which already points to the page after the last one
        // loaded.
        accidentAdapter.setOnLoadMoreListener(() -> getData(mNextRequestPage), rv_accident);//开启加载更多
        accidentAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        accidentAdapter.setPreLoadNumber(2);
        rv_accident.addItemDecoration(new MyDividerItemDecoration(this, true));
        rv_accident.setAdapter(accidentAdapter);
        rv_accident.setLayoutManager(new LinearLayoutManager(this));
        accidentAdapter.setEnableLoadMore(true);
        // The first load goes through the same getData path as paging; onNext tells the two apart
        // by the page number.
        getData(1);
    }

    /**
     * Next page to request: set when a request starts and incremented after each successful
     * response.
     */
    private int mNextRequestPage = 1;

    private void getData(final int nextRequestPage) {

        // Stored before the request so onNext can tell whether this response is page 1.
        this.mNextRequestPage = nextRequestPage;
        accidentService
                .getAccidentList(this, mNextRequestPage)
                .subscribe(new BaseRx2Observer<AccidentListEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the adapter shows load-more failed and the page number is not
                        // advanced, so a retry asks for the same page.
                        accidentAdapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(AccidentListEntity accidentListEntity) {

                        // Page 1 replaces the adapter data; later pages append to it.
                        if (AccidentListActivity.this.mNextRequestPage == 1) {
                            List<AccidentViewBean> accidents = AccidentViewBean.parseList(accidentListEntity);
                            if (accidents == null || accidents.size() == 0) {
                                setNonData();
                            } else {
                                setHasData();
                                accidentAdapter.setNewData(accidents);
                                // A first page with fewer than 10 items counts as the last; for
                                // example, 7 accidents end loading at once.
                                if (accidents.size() < 10) {
                                    accidentAdapter.loadMoreEnd(true);
                                }
                            }
                        } else {
                            List<AccidentViewBean> accidents = AccidentViewBean.parseList(accidentListEntity);
                            if (accidents == null || accidents.size() == 0) {
                                // An empty later page ends paging.
                                accidentAdapter.loadMoreEnd(true);
                            } else {
                                accidentAdapter.addData(accidents);
                            }
                        }
                        // Advanced even after an empty page; by then loading has already ended.
                        AccidentListActivity.this.mNextRequestPage++;
                        accidentAdapter.loadMoreComplete();
                    }
                });
    }

    public void servicePhone(View view) {
        DialogUtils.showServicePhoneDialog(this);
    }
}
