/*
 * Shows a paged, pull-to-refresh list of free rides from hitchhikingService, ten per request,
 * filtered by a pickup city, a return city and a date. afterViews sets up the adapter and loads
 * page 1. Swipe refresh, the three EventBus handlers and reset_tv all reload page 1, while the
 * adapter's load-more callback asks for mNextRequestPage. Every request reads the shared filter
 * fields, and getData's subscriber uses mNextRequestPage and mRequestSeq so that only the newest
 * response's rides reach the list. The options menu opens the followed-rides screen, but only
 * after a login check.
 */
package com.sollera.android.activity.hitchhiking;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.activity.renting.SelectCityActivity;
import com.sollera.android.adapter.hitchhiking.HitchhikingAdapter;
import com.sollera.android.db.snappydb.dao.UserDao;
import com.sollera.android.event.FinishSelectDateOne;
import com.sollera.android.event.HitchhikingListReturnCityEvent;
import com.sollera.android.event.HitchhikingListTakeCityEvent;
import com.sollera.android.model.HitchhikingList;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.ComService;
import com.sollera.android.service.HitchhikingService;
import com.sollera.android.service.LoginService;
import com.sollera.android.utils.BaseRxSubscriber;
import com.sollera.android.utils.LoginCarrier;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_hitchhiking)
public class HitchhikingActivity extends BaseActivity {

    @ViewById
    TextView take_city_tv;
    @ViewById
    TextView return_city_tv;
    @ViewById
    TextView take_date_tv;
    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById
    RecyclerView mRecyclerView;
    /**
     * Built in afterViews, so it is null before the views are bound.
     */
    private HitchhikingAdapter mQuickAdapter;

    @Bean
    UserDao userDao;
    @Bean
    BaseService baseService;
    @Bean
    HitchhikingService hitchhikingService;
    @Bean
    ComService comService;
    @Bean
    LoginService loginService;

    /**
     * Sent with every request; each stays null until the matching picker event arrives, and
     * reset_tv sets it back to null.
     */
    private String mTakeCityId = null;
    private String mReturnCityId = null;
    private String mSearchDateStr = null;

    /**
     * Page the load-more callback requests; getData stores the page it asks for, and call() moves
     * it to page + 1 on success, so after page 1 loads the next scroll asks for page 2.
     */
    private int mNextRequestPage = 1;

    /** Incremented by every getData call; only the response to the latest request is applied. */
    private int mRequestSeq = 0;

    @AfterViews
    void afterViews() {
        mQuickAdapter = new HitchhikingAdapter();

        // Load-more always continues from mNextRequestPage, and preloading starts once the list is
        // within five items of its end.
        mQuickAdapter.setOnLoadMoreListener(
                () -> getData(mNextRequestPage),
                mRecyclerView);

        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mQuickAdapter.setPreLoadNumber(5);

        mRecyclerView.setAdapter(mQuickAdapter);
        //设置item之间的间隔
        MyDividerItemDecoration divider = new MyDividerItemDecoration(this);
        mRecyclerView.addItemDecoration(divider);
        mQuickAdapter.setEnableLoadMore(true);

        // Shown by the adapter whenever its data list is empty, for example when a filter matches
        // no rides.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        mQuickAdapter.setEmptyView(emptyView);

        // Pulling down always restarts at page 1 and replaces the list instead of appending.
        swipeRefreshLayout.setOnRefreshListener(
                () -> getData(1)
        );

        getData(1);
    }

    private void getData(int page) {
        // Only first-page loads show the swipe spinner; later pages use the adapter's load-more
        // footer.
        if (page == 1) swipeRefreshLayout.setRefreshing(true);
        // Stored before the request; call() tells a first page, which replaces the list, from a
        // later page, which is appended, by the page this request asked for.
        mNextRequestPage = page;
        // Captured per request; if a filter change starts a newer request before this one answers,
        // call() drops this older response.
        final int seq = ++mRequestSeq;
        // The page size of 10 here must match the size check in call(), which treats a shorter
        // first page as the last one.
        addSubscription(hitchhikingService
                .getHitchhikingList(page, 10, mTakeCityId, mReturnCityId, mSearchDateStr)
                .subscribe(new BaseRxSubscriber<HitchhikingList>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        swipeRefreshLayout.setRefreshing(false);
                        // Puts the load-more footer into its failed state so the user can retry
                        // the same page.
                        mQuickAdapter.loadMoreFail();
                    }

                    @Override
                    public void call(HitchhikingList hitchhikingList) {
                        if (seq != mRequestSeq) return;
                        List<HitchhikingList.ResultEntity.FreeRidesEntity> freeRides =
                                hitchhikingList.getResult().getFree_rides();
                        if (page == 1) {
                            mQuickAdapter.setNewData(freeRides);
                            // A first page with fewer than 10 rides means nothing more to load;
                            // for example 7 rides ends load-more at once.
                            if (freeRides.size() < 10)
                                mQuickAdapter.loadMoreEnd(true);
                        } else {
                            mQuickAdapter.addData(freeRides);
                            // Later pages stop once the adapter holds the server's total; with a
                            // total of 25, pages of 10, 10 and 5 reach 25 and end loading.
                            if (mQuickAdapter.getData().size() >= hitchhikingList.getResult().getTotal())
                                mQuickAdapter.loadMoreEnd(true);
                        }
                        mNextRequestPage = page + 1;
                        mQuickAdapter.loadMoreComplete();
                    }
                }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_hitchhiking_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns whether the user is logged in; when not, it caches the intent in a LoginCarrier
     * under LOGIN_CARRIER and opens the login screen, so callers must start the intent only on
     * true.
     */
    public boolean checkLogin(Intent intent) {
        boolean isLogin = loginService.isLogin();
        if (!isLogin) {
            baseService.saveToCache(userDao, userDao.LOGIN_CARRIER, new LoginCarrier("intent", intent));
            LoginActivity.startActivityForLoginCarrier(activity);
            // 需要先登录
            ToastUtils.showShort(R.string.comLoginFirst);
        }
        return isLogin;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The followed-rides screen needs a login, so it goes through checkLogin instead of
        // starting directly.
        if (item.getItemId() == R.id.action_my_follow) {
            Intent intent = new Intent(activity, HitchhikingFollowActivity_.class);
            if (checkLogin(intent))
                startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }


    @Click
    void take_city_fl() {
        SelectCityActivity.startActivity(activity, 4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HitchhikingListTakeCityEvent event) {
        // Runs on the main thread, so it can update the label directly; it stores the chosen
        // city's id for requests, shows its area name and reloads from page 1.
        mTakeCityId = event.getCity().getId();
        take_city_tv.setText(event.getCity().getArea());
        getData(1);
    }

    @Click
    void return_city_fl() {
        SelectCityActivity.startActivity(activity, 5);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HitchhikingListReturnCityEvent event) {
        mReturnCityId = event.getCity().getId();
        return_city_tv.setText(event.getCity().getArea());
        getData(1);
    }

    @Click
    void take_date_fl() {
        SelectDateActivity.startActivity(activity, 3, mSearchDateStr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishSelectDateOne event) {
        // The same formatted string is sent as the request date, shown in the label and passed
        // back to SelectDateActivity on the next click.
        mSearchDateStr = TimeUtils.dfYearMonthDay.format(event.getSelectCal().getTime());
        take_date_tv.setText(mSearchDateStr);
        getData(1);
    }

    @Click
    void reset_tv() {
        // Clears all three filters and restores their labels together, so the request that follows
        // runs with no filter set.
        mTakeCityId = null;
        take_city_tv.setText("取车城市");
        mReturnCityId = null;
        return_city_tv.setText("还车城市");
        mSearchDateStr = null;
        take_date_tv.setText("取车时间");
        getData(1);
    }
}
