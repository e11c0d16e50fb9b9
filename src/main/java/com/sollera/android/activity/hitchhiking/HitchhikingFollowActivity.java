/*
 * Shows the cities the user follows and a paged, pull-to-refresh list of rides filtered to those
 * cities. afterViews sets up the adapter and then fetches the follow list. When that list arrives,
 * initView either shows the empty "follow a city" state or joins the followed city ids into
 * mFollowCityId and loads page 1. getFreeRideList serves refresh and load-more alike, fetching
 * pages of 10 and using mRequestSeq so only the newest request's callbacks change the list. Both
 * click targets open SelectCityActivity, and a RESULT_OK return reloads the follow list from the
 * start.
 */
package com.sollera.android.activity.hitchhiking;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.renting.SelectCityActivity;
import com.sollera.android.adapter.hitchhiking.HitchhikingAdapter;
import com.sollera.android.model.HitchhikingFollowListEntity;
import com.sollera.android.model.HitchhikingList;
import com.sollera.android.service.HitchhikingService;
import com.sollera.android.service.LoginService;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

import rx.Subscriber;
import rx.functions.Action1;

@EActivity(R.layout.activity_hitchhiking_follow)
public class HitchhikingFollowActivity extends BaseActivity {
    @ViewById
    View icon_iv,follow_city_btn;
    @ViewById
    TextView my_follow_city_tv;
    @ViewById
    FrameLayout my_follow_city_fl;
    @ViewById
    RecyclerView mRecyclerView;
    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Comma-joined ids of the followed cities, set by initView and passed as the city filter for
     * every ride request; null until a non-empty follow list has arrived.
     */
    String mFollowCityId;

    @Bean
    HitchhikingService hitchhikingService;
    @Bean
    LoginService loginService;

    private HitchhikingFollowListEntity entity;
    private HitchhikingAdapter mQuickAdapter;
    /**
     * The page the next load-more asks for. It is overwritten with the requested page when a
     * request starts and advanced by one after each successful page.
     */
    private int mNextRequestPage = 1;
    /**
     * Incremented for each ride request; each callback compares it with its captured copy.
     * Example: a refresh (seq 3) starts while page 2 (seq 2) is still loading, so page 2's
     * callbacks see 2 != 3 and do nothing.
     */
    private int mRequestSeq = 0;

    @AfterViews
    void afterViews(){
        // The adapter and refresh listener must exist before data is requested, because the
        // follow-list callback leads to getFreeRideList, which uses mQuickAdapter and
        // swipeRefreshLayout.
        initAdapter();
        getData();
    }

    private void getData() {
        showProgressDialog();
        addSubscription(hitchhikingService.getHitchhikingFollowList(new Action1<HitchhikingFollowListEntity>() {
            @Override
            public void call(HitchhikingFollowListEntity entity) {
                dismissProgressDialog();
                // Kept so the click handlers can pass its result to SelectCityActivity; they do
                // nothing while it is still null.
                HitchhikingFollowActivity.this.entity = entity;
                initView();
            }
        }));
    }

    /**
     * 初始化拼车列表
     */
    private void initAdapter() {
        mQuickAdapter = new HitchhikingAdapter();
        // Load-more always requests the page held in mNextRequestPage.
        mQuickAdapter.setOnLoadMoreListener(() -> getFreeRideList(mNextRequestPage), mRecyclerView);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        // Starts loading the next page before the user reaches the very last row.
        mQuickAdapter.setPreLoadNumber(5);
        mRecyclerView.setAdapter(mQuickAdapter);
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(this));
        mQuickAdapter.setEnableLoadMore(true);
        // Pull-to-refresh always restarts from page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> getFreeRideList(1));
    }

    private void getFreeRideList(int requestPage) {
        if (requestPage == 1) {
            swipeRefreshLayout.setRefreshing(true); // 显示下拉刷新的进度条
        }
        // Set before the request is sent, so onNext can tell a first page from a later one by
        // reading this field.
        mNextRequestPage = requestPage;
        final int seq = ++mRequestSeq;
        // Pages of 10 rows. The last two filter arguments are left null.
        this.addSubscription(hitchhikingService.getHitchhikingList(mNextRequestPage,10,mFollowCityId,null,null)
                .subscribe(new Subscriber<HitchhikingList>() {
                    @Override
                    public void onCompleted() {
                        if (seq != mRequestSeq) return;
                        swipeRefreshLayout.setRefreshing(false); // 隐藏下拉刷新的进度条

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != mRequestSeq) return;
                        // 隐藏下拉刷新的进度条
                        swipeRefreshLayout.setRefreshing(false);
                        // 显示加载更多时的错误提示界面
                        mQuickAdapter.loadMoreFail();
                    }

                    @Override
                    public void onNext(HitchhikingList hitchhikingList) {
                        if (seq != mRequestSeq) return;
                        // 获取数据请求成功

                        List<HitchhikingList.ResultEntity.FreeRidesEntity> data = hitchhikingList.getResult().getFree_rides();

                        // Only the newest request gets past the seq check, so this still holds the
                        // page that was requested.
                        if (mNextRequestPage == 1) {
                            mQuickAdapter.setNewData(data); // 设置新数据
                            // A short first page means there is nothing more to load. For example,
                            // 7 rows ends load-more at once. A full first page of 10 leaves it on
                            // even if the total is exactly 10.
                            if (data.size() < 10) {
                                // 加载更多 - 没有数据了
                                mQuickAdapter.loadMoreEnd(true);
                            }
                        } else {
                            mQuickAdapter.addData(data);   // 在末尾添加数据
                            // Later pages end when the loaded count reaches the server total. For
                            // example, with a total of 25, the third page brings the list to 25
                            // and load-more stops.
                            if(mQuickAdapter.getData().size() >= hitchhikingList.getResult().getTotal()){
                                // 加载更多 - 没有数据了
                                mQuickAdapter.loadMoreEnd(true);
                            }
                        }
                        // Advances so the next load-more asks for the following page.
                        mNextRequestPage ++;
                        mQuickAdapter.loadMoreComplete();
                    }
                }));
    }

    private void initView() {
        // No followed cities: show the icon and follow button, and hide the city bar and list.
        if(ListUtils.isEmpty(entity.getResult().getAttention_infos())){
            //没关注任何城市
            icon_iv.setVisibility(View.VISIBLE);
            follow_city_btn.setVisibility(View.VISIBLE);
            my_follow_city_fl.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }else{
            //已关注的城市不为空
            icon_iv.setVisibility(View.GONE);
            follow_city_btn.setVisibility(View.GONE);
            my_follow_city_fl.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Each loop pass appends a trailing separator, which substringBeforeLast trims. For
            // example, city ids 3 and 7 build "3,7," and then "3,7". City names get the same
            // treatment, after the label prefix.
            StringBuilder citynames = new StringBuilder(30);
            StringBuilder cityIds = new StringBuilder(30);
            citynames.append("已关注城市：");
            for (HitchhikingFollowListEntity.ResultEntity.AttentionInfosEntity infosEntity : entity.getResult().getAttention_infos()) {
                citynames.append(infosEntity.getCity_name()).append("/");
                cityIds.append(infosEntity.getCity_id()).append(",");
            }
            my_follow_city_tv.setText(StringUtils.substringBeforeLast(citynames.toString(), "/"));
            mFollowCityId = StringUtils.substringBeforeLast(cityIds.toString(),",");

            // Rides are loaded only when at least one city is followed.
            getFreeRideList(1);
        }
    }

    @Click
    void follow_city_btn(){
        if(entity != null){
            SelectCityActivity.startActivity(activity,2,entity.getResult(),0);
        }
    }

    @Click
    void my_follow_city_fl(){
        if(entity != null){
            SelectCityActivity.startActivity(activity,2,entity.getResult(),0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return reloads the follow list. That runs initView again, which
        // refreshes the city bar and restarts the rides at page 1.
        if (resultCode == RESULT_OK) {
            getData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
