/*
 * Shows one coupon status as a paged list with pull-to-refresh and load-more, ten coupons per
 * request. Page 1 replaces the list and later pages append to it. Paging stops when the first page
 * holds fewer than ten items or when the loaded count reaches the server total. The usable-coupons
 * tab also offers an activation code box: a successful activation clears the box and reloads page
 * 1. A coupon transfer event reloads page 1 as well.
 */
package com.sollera.android.activity.personal.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.adapter.renting.CouponAdapter;
import com.sollera.android.event.CouponTransferEvent;
import com.sollera.android.model.CouponAdd;
import com.sollera.android.model.CouponEntity;
import com.sollera.android.service.CouponService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.ToastUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponListFragment extends BaseV4Fragment {
    /**
     * Set only from the arguments given by newInstance. onCreateView reads it, so the fragment
     * needs those arguments.
     */
    private CouponListActivity.CouponStatus couponStatus;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page number of the next load. getData stores it, and each successful response sets it to the page after the one loaded.
     */
    private int mNextRequestPage = 1;
    private CouponAdapter mQuickAdapter;

    private int from;

    private EditText etActivateNum;

    /**
     * The "ARG_TYPE" and "from" keys written here must match the keys that onCreate reads.
     */
    public static CouponListFragment newInstance(CouponListActivity.CouponStatus status, int from) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_TYPE", status);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            couponStatus = (CouponListActivity.CouponStatus) getArguments().getSerializable("ARG_TYPE");
            // Falls back to the personal-centre value when the key is missing.
            from = getArguments().getInt("from", CouponListActivity.EXTRAS_VALUE_FROM_PERSONAL);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        LinearLayout llyActivateNum = (LinearLayout) rootView.findViewById(R.id.lly_activate_num);
        etActivateNum = (EditText) rootView.findViewById(R.id.et_activate_num);
        TextView tvActivate = (TextView) rootView.findViewById(R.id.tv_activate);
        // Must come after the view lookups, because initAdapter uses the recycler and the refresh
        // layout and starts the first load.
        initAdapter();

        //只有未使用这页显示激活码输入框
        if (couponStatus.title.equals(CouponListActivity.STATUS_CAN_USE)) {
            llyActivateNum.setVisibility(View.VISIBLE);
            // throttleFirst accepts one tap and then ignores taps for the next two seconds, which
            // blocks duplicate activation requests.
            RxView.clicks(tvActivate)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(new BaseRx2Observer<Object>() {
                        @Override
                        public void onNext(Object o) {
                            activate();
                        }
                    });
        }

        return rootView;
    }


    //激活
    private void activate() {
        String activateNum = etActivateNum.getText().toString();
        // A blank code shows a toast and sends no request.
        if (StringUtils.isBlank(activateNum)) {
            ToastUtils.showShort("请输入激活码");
            return;
        }

        CouponService_ couponService = CouponService_.getInstance_(getActivity());
        couponService.addCoupon(this, activateNum).subscribe(new BaseRx2Observer<CouponAdd>(getActivity(), true) {
            @Override
            public void onNext(CouponAdd couponAdd) {
                ToastUtils.showShort(couponAdd.getResult().getMsg());
                // Only status 1 clears the box and reloads; any other status just shows the
                // server's message.
                if (1 == couponAdd.getResult().getStatus()) {
                    etActivateNum.setText("");

                    if (mQuickAdapter != null) {
                        getData(1);
                    }
                }
            }
        });
    }

    private void initAdapter() {
        mQuickAdapter = new CouponAdapter();
        mQuickAdapter.setUseNowFrom(from);

        // 加载更多
        mQuickAdapter.setOnLoadMoreListener(() -> getData(mNextRequestPage), mRecyclerView);

        // 加载动画
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);

        // 预加载剩余条目个数
        mQuickAdapter.setPreLoadNumber(5);

        mRecyclerView.setAdapter(mQuickAdapter);

        // 页面设置
        mQuickAdapter.setEnableLoadMore(true);
        // Lets the header and the empty view show together when the list is empty.
        mQuickAdapter.setHeaderAndEmpty(true);

        // 缺省页面
        View empty = getLayoutInflater().inflate(R.layout.view_empty_coupon, null);
        mQuickAdapter.setEmptyView(empty);

        swipeRefreshLayout.setOnRefreshListener(() -> getData(1));

        // Initial load of page 1, with the refresh spinner shown.
        getData(1);
    }

    private void getData(final int nextRequestPage) {
        // Only a first-page load shows the spinner; load-more uses the adapter's footer instead.
        if (nextRequestPage == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }

        // Stored before the request; the response handler reads the parameter, so overlapping loads
        // keep their own page.
        mNextRequestPage = nextRequestPage;
        // Requests ten items of this tab's status.
        CouponService_.getInstance_(getContext()).getCoupon(this, nextRequestPage, 10, couponStatus.status)
                .subscribe(new BaseRx2Observer<CouponEntity>() {

                    @Override
                    public void onNext(CouponEntity couponEntity) {
                        swipeRefreshLayout.setRefreshing(false);

                        //优惠券列表
                        List<CouponEntity.ResultEntity.DiscountsEntity.DiscountsEntity2> tickets = couponEntity.getResult().getDiscounts().getDiscounts();

                        if (nextRequestPage == 1) {
                            mQuickAdapter.setNewData(tickets);
                            // A short first page means nothing follows. For example, 7 items ends
                            // paging at once, while 10 items leaves load-more enabled.
                            if (tickets.size() < 10)
                                mQuickAdapter.loadMoreEnd(true);
                        } else {
                            mQuickAdapter.addData(tickets);
                            // For example, with a total of 15, page 1 loads 10 and page 2 adds 5,
                            // and 15 ≥ 15 ends paging.
                            if (mQuickAdapter.getData().size() >= couponEntity.getResult().getDiscounts().getTotal())
                                mQuickAdapter.loadMoreEnd(true);
                        }

                        // The next load-more then asks for the page after the one just loaded, so
                        // after page 1 it asks for page 2.
                        mNextRequestPage = nextRequestPage + 1;
                        mQuickAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        swipeRefreshLayout.setRefreshing(false);
                        // Marks the footer as failed so the user can retry the same page.
                        mQuickAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Handled on the main thread because the reload touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCouponTransfer(CouponTransferEvent event) {
        // A coupon transfer reloads from page 1 so the list shows the new state.
        getData(1);
    }
}
