/*
 * Shows the user's orders as tabs over a pager, one page per OrderType. afterViews sends a user
 * who is not logged in to the login screen and closes this one. Otherwise it builds one
 * OrderFragment per type, links the tabs to the pager and opens the page for currentItem.
 */
package com.sollera.android.activity.order;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sollera.android.R;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.activity.store.BaseMapNaviActivity;
import com.sollera.android.adapter.base.BaseFragmentPagerAdapter;
import com.sollera.android.service.LoginService;
import com.sollera.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order)
public class OrderActivity extends BaseMapNaviActivity
{

    @ViewById
    TabLayout tabLayout;
    @ViewById
    ViewPager viewPager;
    /**
     * Defaults to the first constant, ALL, when the launching intent carries no currentItem.
     */
    @Extra
    OrderType currentItem = OrderType.values()[0];
    @Bean
    LoginService loginService;

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        finish();
        // The new intent's extras are ignored: the screen closes and relaunches on the ALL tab.
        startActivity(this, OrderType.ALL);
    }

    @AfterViews
    void afterViews()
    {
        if (!loginService.isLogin())
        {
            ToastUtils.showShort("请登录后再试");
            LoginActivity.startActivity(this);
            finish();
            // Returning here skips the pager setup, since the activity is already finishing.
            return;
        }

        viewPager.setAdapter(new OrderFragmentPageAdapter(getFragments()));

        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。
        viewPager.setCurrentItem(currentItem.ordinal());
    }

    private List<Fragment> getFragments()
    {
        List<Fragment> fragments = new ArrayList<>();
        for (OrderType type : OrderType.values())
            fragments.add(OrderFragment_.builder().status_num(type.statusNumber).position(type.ordinal()).build());
        return fragments;
    }

    public static void startActivity(Context context, OrderType orderType)
    {
        OrderActivity_.intent(context).currentItem(orderType).start();
    }

    @Override
    public void onBackPressed()
    {
        // Back opens the main screen in place of the default behaviour, since super is not called.
        MainActivity.startActivity(this);
    }

    public enum OrderType
    {
        ALL("全部", "0"),
        BOOKING("待支付", "8"),
        DEAL("待取车", "9"),
        NEED_RETURN("待还车", "11"),
        EVALUATE("待评价", "15"),
        CAR_RETURN("已还车", "5");

        private final String title;
        private final String statusNumber;

        OrderType(String title, String statusNumber)
        {
            this.title = title;
            this.statusNumber = statusNumber;
        }
    }

    private class OrderFragmentPageAdapter extends BaseFragmentPagerAdapter
    {

        public OrderFragmentPageAdapter(List<Fragment> fragments)
        {
            super(getSupportFragmentManager(), fragments);
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // The title is read from the enum at the same index at which getFragments added the
            // page.
            return OrderType.values()[position].title;
        }
    }
}
