/*
 * Shows a user's recommendation records in two paged lists, "waiting" and "success", with only one
 * visible at a time, plus an optional ad banner. onCreate binds the views, then loads the banner
 * and builds both adapters; building the adapters fetches page 1 of each list. Each page-1
 * response also rewrites the shared header counts and statuses, while later pages are appended
 * through the adapters' load-more callbacks. recommendType, set by the two header click handlers,
 * decides both which list is shown and which list a swipe-to-refresh reloads.
 */
package com.sollera.android.activity.personal.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.personal.RecommendRecordsAdapter;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.model.City;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.RecommendRecord;
import com.sollera.android.service.GuangGaoService_;
import com.sollera.android.service.RecommendPrizeService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.sollera.android.widget.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Both list fetches store their latest response in recommendRecord, so it holds whichever response
 * arrived last, from either list.
 */
public class RecommendRecordActivity extends BaseActivity {
    @BindView(R.id.rv_recommend_waiting)
    RecyclerView rvRecommendWaiting;
    @BindView(R.id.rv_recommend_success)
    RecyclerView rvRecommendSuccess;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.banner)
    SimpleImageBanner banner;

    RecommendRecordsAdapter recommendRecordsWaitingAdapter;
    RecommendRecordsAdapter recommendRecordsSuccessAdapter;
    RecommendRecord recommendRecord;

    /**
     * The two tab values for recommendType; any value other than RECOMMEND_TYPE_WAITING makes a
     * swipe refresh reload the success list.
     */
    private final int RECOMMEND_TYPE_WAITING = 1;
    private final int RECOMMEND_TYPE_SUCCESS = 2;
    int recommendType = RECOMMEND_TYPE_WAITING;

    /**
     * Each counter holds the last page that arrived for its list; page 1 sets it back to 1. The
     * load-more listeners request the counter plus one.
     */
    int pageWaiting;
    int pageSeccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_record);
        // Binding must come before getBanner and initAdapter, because both use the annotated view
        // fields.
        ButterKnife.bind(this);

        getBanner();
        initToolbar();
        initAdapter();
    }

    /**
     * Looks up the cached city through the ad service and requests all ads for that city, passing
     * an empty id when no city is cached. The ads are then filtered by RecommendPrizeService_ for
     * the "recommend_record" slot, and only what survives reaches initBanner. The request is
     * registered through addSubscription.
     */
    private void getBanner(){
        City city = GuangGaoService_.getInstance_(this).getDataFromCache(CityDao_.getInstance_(this));
        String cityId;
        if(city != null){
            cityId = city.getId();
        }
        else{
            cityId = null;
        }
        addSubscription(GuangGaoService_.getInstance_(this).getAll(StringUtils.trimToEmpty(cityId), guangGao -> {
            RecommendPrizeService_.getInstance_(RecommendRecordActivity.this).filterRecommandPrizeBanner(guangGao, "recommend_record", resultEntities -> initBanner(resultEntities));
        }));
    }

    /**
     * An empty or null list leaves the banner untouched, so it stays in whatever visibility the
     * layout gives it. Otherwise the banner is shown and starts scrolling.
     */
    private void initBanner(final List<GuangGao.ResultEntity> mData){
        if(ListUtils.isEmpty(mData)){
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setSource(mData).startScroll();
        // With a single ad, auto-scroll is turned off so the banner holds still. Two or more ads
        // keep scrolling.
        if(mData.size() < 2){
            banner.setAutoScrollEnable(false);
        }

        // A click hands the ad at the clicked position to the ad service, so mData must stay the
        // same list the banner shows.
        banner.setOnItemClickL(position -> GuangGaoService_.getInstance_(RecommendRecordActivity.this).onClick(RecommendRecordActivity.this, mData.get(position)));
    }

    private void initAdapter() {
        recommendRecordsWaitingAdapter = new RecommendRecordsAdapter(new ArrayList<>());
        rvRecommendWaiting.addItemDecoration(new MyDividerItemDecoration(this));
        // Load-more asks for the page after the last one received. For example, after page 1 has
        // arrived pageWaiting is 1, so this requests page 2. Preloading starts when 2 items
        // remain.
        recommendRecordsWaitingAdapter.setOnLoadMoreListener(() -> getWaitingData(pageWaiting + 1), rvRecommendWaiting);
        recommendRecordsWaitingAdapter.setPreLoadNumber(2);
        recommendRecordsWaitingAdapter.setEnableLoadMore(true);
        rvRecommendWaiting.setAdapter(recommendRecordsWaitingAdapter);

        recommendRecordsSuccessAdapter = new RecommendRecordsAdapter(new ArrayList<>());
        rvRecommendSuccess.addItemDecoration(new MyDividerItemDecoration(this));
        recommendRecordsSuccessAdapter.setOnLoadMoreListener(() -> getSuccessData(pageSeccess + 1), rvRecommendSuccess);
        recommendRecordsSuccessAdapter.setPreLoadNumber(2);
        recommendRecordsSuccessAdapter.setEnableLoadMore(true);
        rvRecommendSuccess.setAdapter(recommendRecordsSuccessAdapter);

        // Both lists are fetched once at startup, whichever tab is visible, so the two header
        // counts are filled in immediately.
        getWaitingData(1);
        getSuccessData(1);

        // Only the visible list is reloaded. The hidden list keeps its data until it is refreshed
        // while visible.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (recommendType == RECOMMEND_TYPE_WAITING) {
                    refreshWaiting();
                } else {
                    refreshSuccess();
                }
            }
        });
    }

    public void refreshWaiting() {
        getWaitingData(1);
    }

    public void refreshSuccess() {
        getSuccessData(1);
    }

    /**
     * Page 1 replaces the list and resets pageWaiting to 1. Any other page is appended and
     * increments the counter. The counter is changed only when a response arrives, so a failed
     * page can be requested again with the same number.
     */
    public void getWaitingData(final int page) {
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }
        RecommendPrizeService_.getInstance_(this)
              .getRecommendRecords(this, "waiting", page)
              .subscribe(new BaseRx2Observer<RecommendRecord>() {
                  @Override
                  public void onNext(final RecommendRecord recommendRecord1) {
                      recommendRecord = recommendRecord1;
                      if (page == 1) {
                          swipeRefreshLayout.setRefreshing(false);
                          // The header shows the counts of both lists, so whichever page-1
                          // response arrives last decides the header contents.
                          setTextViewText(R.id.tv_recommend_success, String.format("%d人", recommendRecord1.getResult().getSuccess().getCount()));
                          setTextViewText(R.id.tv_recommend_success_status, recommendRecord1.getResult().getSuccess().getT_status());
                          setTextViewText(R.id.tv_recommending, String.format("%d份", recommendRecord1.getResult().getWaiting().getCount()));
                          setTextViewText(R.id.tv_recommending_status, recommendRecord1.getResult().getWaiting().getT_status());
                          pageWaiting = 1;
                          recommendRecordsWaitingAdapter.setNewData(recommendRecord1.getResult().getRecords());
                      } else {
                          pageWaiting++;
                          recommendRecordsWaitingAdapter.addData(recommendRecord1.getResult().getRecords());
                          recommendRecordsWaitingAdapter.loadMoreComplete();
                      }

                      // Stops further loading once the adapter holds at least the server's waiting
                      // count. For example, with a count of 25 and pages of 10, this triggers
                      // after the third page (30 >= 25).
                      if (recommendRecordsWaitingAdapter.getData().size() >= recommendRecord1.getResult().getWaiting().getCount()) {
                          recommendRecordsWaitingAdapter.loadMoreEnd(true);
                      }

                  }

                  @Override
                  public void onError(Throwable e) {
                      super.onError(e);
                      // Marks the load-more attempt as failed so the adapter can offer a retry.
                      // The refresh indicator is not touched here.
                      recommendRecordsWaitingAdapter.loadMoreFail();
                  }
              });
    }

    /**
     * Mirrors getWaitingData, but for the "success" list, using pageSeccess and the success count
     * as the end condition.
     */
    public void getSuccessData(final int page) {
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }
        RecommendPrizeService_.getInstance_(this)
              .getRecommendRecords(this, "success", page)
              .subscribe(new BaseRx2Observer<RecommendRecord>() {
                  @Override
                  public void onNext(final RecommendRecord recommendRecord1) {
                      recommendRecord = recommendRecord1;
                      if (page == 1) {
                          swipeRefreshLayout.setRefreshing(false);
                          setTextViewText(R.id.tv_recommend_success, String.format("%d人", recommendRecord1.getResult().getSuccess().getCount()));
                          setTextViewText(R.id.tv_recommend_success_status, recommendRecord1.getResult().getSuccess().getT_status());
                          setTextViewText(R.id.tv_recommending, String.format("%d份", recommendRecord1.getResult().getWaiting().getCount()));
                          setTextViewText(R.id.tv_recommending_status, recommendRecord1.getResult().getWaiting().getT_status());
                          pageSeccess = 1;
                          recommendRecordsSuccessAdapter.setNewData(recommendRecord1.getResult().getRecords());
                      } else {
                          pageSeccess++;
                          recommendRecordsSuccessAdapter.addData(recommendRecord1.getResult().getRecords());
                          recommendRecordsSuccessAdapter.loadMoreComplete();
                      }

                      // The end check compares against the success count, not the waiting count
                      // used for the other list.
                      if (recommendRecordsSuccessAdapter.getData().size() >= recommendRecord1.getResult().getSuccess().getCount()) {
                          recommendRecordsSuccessAdapter.loadMoreEnd(true);
                      }

                  }

                  @Override
                  public void onError(Throwable e) {
                      super.onError(e);
                      recommendRecordsSuccessAdapter.loadMoreFail();
                  }
              });
    }

    /**
     * Highlights the waiting header pair, resets the success pair to the normal colours, and swaps
     * the visible list. This also makes a later swipe refresh target the waiting list.
     */
    public void onClickWaitingList(View view) {
        setTextViewTextColor(R.id.tv_recommending, getResources().getColor(R.color.couponItemMoneyBelow10));
        setTextViewTextColor(R.id.tv_recommending_status, getResources().getColor(R.color.couponItemMoneyBelow10));
        setTextViewTextColor(R.id.tv_recommend_success, getResources().getColor(R.color.black));
        setTextViewTextColor(R.id.tv_recommend_success_status, getResources().getColor(R.color.comDialogText2));

        recommendType = RECOMMEND_TYPE_WAITING;
        rvRecommendWaiting.setVisibility(View.VISIBLE);
        rvRecommendSuccess.setVisibility(View.GONE);
    }

    /**
     * The mirror image of onClickWaitingList: highlights the success header pair, shows the
     * success list and sets it as the refresh target.
     */
    public void onClickSuccessList(View view) {
        setTextViewTextColor(R.id.tv_recommend_success, getResources().getColor(R.color.couponItemMoneyBelow10));
        setTextViewTextColor(R.id.tv_recommend_success_status, getResources().getColor(R.color.couponItemMoneyBelow10));
        setTextViewTextColor(R.id.tv_recommending, getResources().getColor(R.color.black));
        setTextViewTextColor(R.id.tv_recommending_status, getResources().getColor(R.color.comDialogText2));

        recommendType = RECOMMEND_TYPE_SUCCESS;
        rvRecommendWaiting.setVisibility(View.GONE);
        rvRecommendSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * Requires the id to resolve to a TextView in the current layout. A missing id makes
     * findViewById return null and setText throw.
     */
    private void setTextViewText(int id, String text) {
        TextView textView = findViewById(id);
        textView.setText(text);
    }

    private void setTextViewTextColor(int id, int color) {
        TextView textView = findViewById(id);
        textView.setTextColor(color);
    }
}
