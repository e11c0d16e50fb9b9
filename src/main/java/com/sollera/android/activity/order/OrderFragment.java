/*
 * Shows a paged list of orders for one status filter, with pull-to-refresh and load-more. Both
 * gestures and refresh() go through getData, which asks OrderService for one page and then either
 * replaces the list (page 1) or appends to it. mNextRequestPage and mRefreshSerial are the state
 * shared across callbacks: the first says which page load-more asks for next, and the second lets
 * responses from a replaced list discard themselves. initAdapter must run after the views are
 * bound, because it uses them and starts the first request.
 */
package com.sollera.android.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.adapter.order.OrderAdapter;
import com.sollera.android.model.Order;
import com.sollera.android.service.OrderService;
import com.sollera.android.umeng.CountEvent;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EFragment(R.layout.fragment_order)
public class OrderFragment extends BaseV4Fragment {

    /**
     * Page size sent with every request; a first page shorter than this means there is nothing
     * more to load.
     */
    private final static int LOAD_MORE_PER_PAGE_FOR_ORDER = 5;
    @Bean
    OrderService orderService;
    @Bean
    CountEvent countEvent;

    @ViewById
    View empty;
    @ViewById
    RecyclerView mRecyclerView;
    @ViewById
    SwipeRefreshLayout swipeRefreshLayout;
    @StringRes
    String comRequestError;

    @FragmentArg
    String status_num;
    @FragmentArg
    int position;

    private OrderAdapter mQuickAdapter;

    /**
     * Starts at 1; the load-more listener requests whatever page this holds when it fires.
     */
    private int mNextRequestPage = 1;

    /**
     * Counts first-page requests, so a response that belongs to a list a newer refresh has
     * replaced is dropped.
     */
    private int mRefreshSerial;

    @AfterViews
    void initAdapter() {
        mQuickAdapter = new OrderAdapter(this);
        mQuickAdapter.setOnLoadMoreListener(() -> getData(mNextRequestPage), mRecyclerView);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        // Load-more starts when the list is within two items of its end, so the next page is
        // usually fetched before the user reaches the footer.
        mQuickAdapter.setPreLoadNumber(2);
        mRecyclerView.setAdapter(mQuickAdapter);
        mQuickAdapter.setEnableLoadMore(true);
        swipeRefreshLayout.setOnRefreshListener(() -> getData(1));

        getData(1);
    }

    private void getData(int page) {
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Stored before the request. onNext moves it past the page it receives.
        mNextRequestPage = page;
        if (page == 1) {
            mRefreshSerial++;
        }
        // Captured per request so its callbacks can compare against the current serial. Example:
        // page 3 is in flight with serial 1 when a swipe raises the serial to 2; page 3's onNext
        // then sees 1 != 2 and returns, so its orders never land in the new list.
        final int serial = mRefreshSerial;
        orderService.getOrder(this, status_num, page, LOAD_MORE_PER_PAGE_FOR_ORDER).subscribe(new BaseRx2Observer<Order>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                swipeRefreshLayout.setRefreshing(false);
                // A first-page failure only stops the spinner. A load-more failure also marks the
                // footer as failed, unless a newer refresh has replaced the list. mNextRequestPage
                // still holds the failed page, so a retry asks for that same page.
                if (page != 1 && serial == mRefreshSerial) {
                    mQuickAdapter.loadMoreFail();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(Order data) {
                if (serial != mRefreshSerial) {
                    return;
                }
                List<Order.ResultEntity.OrdersEntity> result = data.getResult().getOrders();
                if (page == 1) {
                    mQuickAdapter.setNewData(result);
                    empty.setVisibility(View.GONE);
                    if (result.size() < LOAD_MORE_PER_PAGE_FOR_ORDER) {    //一页显示不全
                        mQuickAdapter.loadMoreEnd(true);//隐藏加载更多
                        if (ListUtils.isEmpty(result)){
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mQuickAdapter.addData(result);
                    // Ends paging when the accumulated count reaches the server total. Example:
                    // total 12 with pages of 5, so after page 3 the adapter holds 12 and the
                    // footer is closed.
                    if (mQuickAdapter.getData().size() >= data.getResult().getTotal()){
                        mQuickAdapter.loadMoreEnd(true);//数据全部加载完毕
                    }
                }
                // Only responses for the current list reach here, so a stale page cannot move the
                // counter.
                mNextRequestPage = page + 1;
                mQuickAdapter.loadMoreComplete();
            }
        });
    }

    /**
     * Reloads from page 1 exactly as a swipe does, raising the serial so older in-flight pages are
     * ignored.
     */
    public void refresh() {
        getData(1);
    }
}
