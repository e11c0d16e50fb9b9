/*
 * Shows the user's total points and three pages of score details, with three tab labels whose
 * colors follow the selected page. afterViews requests the detail data; the callback, init, fills
 * the total and builds the pager. Clicking a tab label moves the pager to that page, and each page
 * change recolors the labels through onPageSelect.
 */
package com.sollera.android.activity.personal.integral;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.base.BaseFragmentPagerAdapter;
import com.sollera.android.model.IntegralDetail;
import com.sollera.android.service.IntegralService;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 积分
 */
@EActivity(R.layout.activity_integral_detail)
public class IntegralDetailActivity extends BaseActivity {
    @ViewById
    TextView all, income, outgo, totalPoint;
    @ViewById
    ViewPager viewPager;
    @Bean
    IntegralService integralService;
    private TextView[] titles;

    @AfterViews
    void afterViews() {
        // init runs when the request delivers its result; titles is filled here so onPageSelect
        // can index the three tab labels.
        addSubscription(integralService.getIntegral(integralDetail -> init(integralDetail)));
        titles = new TextView[]{all, income, outgo};
    }

    private void init(IntegralDetail result) {
        totalPoint.setText(result.getResult().getScore_total());
        List<Fragment> fragments = new ArrayList<>();
        // Exactly three fragments are added, for indices 0, 1 and 2, matching the all, income and
        // outgo clicks. Each fragment gets the full score_details list plus its own position.
        for (int i = 0; ; i++) {
            if (i == 3) {
                break;
            }
            fragments.add(IntegralDetailFragment_.builder().entities(result.getResult().getScore_details()).position(i).build());
        }
        // With three pages, a limit of 2 keeps every page alive from any selected page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new IntegralFragmentAdapter(fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onPageSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Click
    void all() {
        viewPager.setCurrentItem(0);
    }

    @Click
    void income() {
        viewPager.setCurrentItem(1);
    }

    @Click
    void outgo() {
        viewPager.setCurrentItem(2);
    }

    @Click
    void rule() {
        integralService.goIntegralRule(this);
    }

    private void onPageSelect(int position) {
        for (int i = 0; ; i++) {
            if (i == titles.length) {
                break;
            }
            // The label whose index equals the selected page gets the first color, and the rest
            // get the second. For example, selecting page 1 highlights income only.
            titles[i].setTextColor(position == i ? 0xFFFFA647 : 0xFF2F2F2F);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (titles != null) {
            titles = null;
        }
    }

    private class IntegralFragmentAdapter extends BaseFragmentPagerAdapter {

        public IntegralFragmentAdapter(List<Fragment> fragments) {
            super(getSupportFragmentManager(), fragments);
        }

    }

}
