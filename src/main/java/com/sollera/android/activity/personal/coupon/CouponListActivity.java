/*
 * Shows the user's coupons in three tabs (usable, used and expired), each a CouponListFragment
 * backed by a view pager. The "from" extra passes through to every fragment and records whether
 * the screen was opened from the personal centre or from car selection. A base data request shows
 * the usage rule button only when that data carries a coupon usage id. The tab titles come from
 * CouponStatus in declaration order, so the fragment list must follow the same order.
 */
package com.sollera.android.activity.personal.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.TicketsListActivity;
import com.sollera.android.adapter.base.BaseFragmentPagerAdapter;
import com.sollera.android.model.BaseData;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.CouponService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class CouponListActivity extends BaseActivity {
    public static String EXTRAS_KEY_FROM = "from";
    /**
     * Default used when the intent has no "from" extra.
     */
    public static final int EXTRAS_VALUE_FROM_PERSONAL = 1;

    public static final int EXTRAS_VALUE_FROM_SELECTCAR = 2;

    // 页面指示
    public static final int PAGE_CANUSE = 0;
    public static final int PAGE_USED = 1;
    public static final int PAGE_BEYOND_LIMIT = 2;
    // 状态值
    public enum CouponStatus {
        // 可使用
        CANUSE(STATUS_CAN_USE, PAGE_CANUSE, "effective"),
        // 已使用
        USED(STATUS_USED, PAGE_USED,"is_used"),
        // 已失效
        BEYOND_LIMIT(STATUS_BEYOND_LIMIT, PAGE_BEYOND_LIMIT,"overdue");

        /**
         * Shown as the tab title and compared by the fragment to decide whether to show the
         * activation code box.
         */
        public final String title;
        public final int statusNumber;
        /**
         * Status filter sent with each coupon list request.
         */
        public final String status;

        CouponStatus(String title, int statusNumber, String status) {
            this.title = title;
            this.statusNumber = statusNumber;
            this.status = status;
        }
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Button btnRule;

    private int from;

    /**
     * The enum constants can read these fields before their declarations because they are
     * compile-time String constants.
     */
    public static final String STATUS_CAN_USE = "未使用";
    public static final String STATUS_USED = "已使用";
    public static final String STATUS_BEYOND_LIMIT = "已失效";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_coupon_list);
        initToolbar();
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        btnRule = findViewById(R.id.btn_rule);

        from = getIntent().getIntExtra(EXTRAS_KEY_FROM, EXTRAS_VALUE_FROM_PERSONAL);
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                //couponUsage不为空且id不为空，展示“使用规则”
                if (baseData.getResult().getCoupon_usage() != null && StringUtils.isNotBlank(baseData.getResult().getCoupon_usage().getId())) {
                    btnRule.setVisibility(View.VISIBLE);
                    btnRule.setOnClickListener(view -> CouponService_.getInstance_(CouponListActivity.this).goCouponRule(CouponListActivity.this));
                }
            }
        });

        // Runs at once, without waiting for the base data response, so the tabs appear even if
        // that request fails.
        setFragments();
    }

    private void setFragments(){
        List<Fragment> fragments = new ArrayList<>();
        // The order here must match CouponStatus.values(), because getPageTitle indexes the enum
        // by pager position.
        fragments.add(CouponListFragment.newInstance(CouponStatus.CANUSE, from));
        fragments.add(CouponListFragment.newInstance(CouponStatus.USED, from));
        fragments.add(CouponListFragment.newInstance(CouponStatus.BEYOND_LIMIT, from));

        // 添加缓存页面(默认缓存前后各一个页面)
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(new CouponFragmentPageAdapter(fragments));
        // Tab labels come from getPageTitle of the adapter set on the line above, so the adapter
        // must be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void onClickTicketList(View view) {
        TicketsListActivity.startActivity(this, TicketsListActivity.EXTRAS_VALUE_FROM_COUPONLIST);
    }

    /**
     * 启动CouponListActivity
     * @param activity
     * @param from 来自个人中心还是用车（则显示立即使用）
     */
    public static void startActivity(Activity activity, int from) {
        Intent intent = new Intent(activity, CouponListActivity.class);
        intent.putExtra(EXTRAS_KEY_FROM, from);
        activity.startActivity(intent);
    }

    //适配器
    private class CouponFragmentPageAdapter extends BaseFragmentPagerAdapter {
        CouponFragmentPageAdapter(List<Fragment> fragments) {
            super(getSupportFragmentManager(), fragments);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For example, position 1 gives USED and its STATUS_USED title.
            return CouponStatus.values()[position].title;
        }
    }
}
