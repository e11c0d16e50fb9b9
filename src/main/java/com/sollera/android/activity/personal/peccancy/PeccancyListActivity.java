package com.sollera.android.activity.personal.peccancy;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;

/**
 * 违章管理: one tab per processing state, each a PeccancyFragment.
 */
@EActivity
public class PeccancyListActivity extends BaseActivity {

    // 处理状态; the order is the tab order, statusNumber is the tab index
    public enum PeccancyType {
        // 待处理
        PENDING("待处理", 0, "pending"),
        // 审核中
        AUDITING("审核中", 1, "auditing"),
        // 已处理
        PROCESSED("已处理", 2, "processed"),
        // 已驳回
        REJECTED("已驳回", 3, "rejected"),
        // 逾期失约
        OVERDUE("逾期失约", 4, "overdue");

        /**
         * title is the tab label and the row's status text; specific_type is the filter sent to
         * members/peccancies.json.
         */
        public final String title;
        public final int statusNumber;
        public final String specific_type;

        PeccancyType(String title, int statusNumber, String specific_type) {
            this.title = title;
            this.statusNumber = statusNumber;
            this.specific_type = specific_type;
        }
    }

    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peccancy_list);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);

        for (PeccancyType type : PeccancyType.values()) {
            fragments.add(PeccancyFragment.newInstance(type));
        }
        // Every page stays alive, so a refresh asked for any tab reaches a created fragment.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pager may hand back a restored fragment; keep the list pointing at the attached one.
                Object item = super.instantiateItem(container, position);
                fragments.set(position, (Fragment) item);
                return item;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return PeccancyType.values()[position].title;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Reloads the tab at the given index (a PeccancyType's statusNumber), e.g. 1 after proof was
     * uploaded and the violation went under review.
     */
    public void refreshPeccancyList(int position) {
        ((PeccancyFragment) fragments.get(position)).refresh();
    }
}
