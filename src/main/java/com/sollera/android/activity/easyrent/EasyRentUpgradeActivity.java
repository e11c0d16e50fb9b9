/*
 * Shows the user's easy-rent membership grades as tabbed, swipeable pages, one
 * EasyRentUpgradeFragment per grade. onCreate loads personal info, fills the expiry and deposit
 * text, and builds a grade list that starts with the current grade, then the next grade, then any
 * other grades. setViewPager hands that list to the adapter, the tabs and the page listener. Each
 * page selection runs pageSelected, which picks the card image and shows the current-grade details
 * only on page zero. startActivity passes a string of wanted level codes, and toSpecificLevel
 * opens the first page whose code that string contains.
 */
package com.sollera.android.activity.easyrent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityEasyRentUpgradeBinding;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.PersonalCenter.ResultEntity;
import com.sollera.android.model.PersonalCenter.ResultEntity.EasyRentInfoEntity.OtherGradesEntity;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class EasyRentUpgradeActivity extends BaseActivity{

    /**
     * Intent extra key written by startActivity and read in onCreate.
     */
    private static final String ARG_NEED_UPGRADE_LEVEL = "ARG_NEED_UPGRADE_LEVEL";
    private ActivityEasyRentUpgradeBinding binding;

    /**
     * Raw extra from the intent, possibly null; toSpecificLevel matches level codes against it as
     * substrings.
     */
    private String need_upgrade_level_strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_easy_rent_upgrade);
        initToolbar();
        need_upgrade_level_strings = getIntent().getStringExtra(ARG_NEED_UPGRADE_LEVEL);

        PersonalCenterService_.getInstance_(this).getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>(this,true){
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        // Nothing is shown unless both result and easy_rent_info are present; in
                        // that case the pager stays without an adapter.
                        if(personalCenter.getResult()!=null&&personalCenter.getResult().getEasy_rent_info()!=null){
                            ResultEntity result = personalCenter.getResult();
                            binding.termEndAtTv.setText(MessageFormat.format("{0} 到期",result.getTerm_end_at()));
                            binding.longTermMortgageTv.setText(MessageFormat.format("{0}元押金",NumberUtils.trimNumber(result.getLong_term_mortgage())));

                            ResultEntity.EasyRentInfoEntity easy_rent_info = result.getEasy_rent_info();
                            List<OtherGradesEntity> other_grades = easy_rent_info.getOther_grades();
                            // An empty or missing grade list is replaced by a fresh list so the
                            // two inserts below have somewhere to go; a non-empty list from the
                            // model is modified in place.
                            if(ListUtils.isEmpty(other_grades)){
                                other_grades = new ArrayList<>();
                            }
                            //加入下一个
                            {
                                OtherGradesEntity otherGradesEntity = new OtherGradesEntity();
                                otherGradesEntity.setBenefits(easy_rent_info.getNext_upgrade_benefits());
                                otherGradesEntity.setLevel_code(easy_rent_info.getNext_level_code());
                                otherGradesEntity.setDue_amount_to_grade(easy_rent_info.getDue_amount_to_next_grade());
                                otherGradesEntity.setLevel_name(easy_rent_info.getNext_level_name());
                                // Inserted at index 0 first, so the current grade inserted next
                                // pushes it to index 1.
                                other_grades.add(0,otherGradesEntity);
                            }

                            //加入当前的
                            {
                                OtherGradesEntity otherGradesEntity = new OtherGradesEntity();
                                otherGradesEntity.setBenefits(easy_rent_info.getCurrent_benefits());
                                otherGradesEntity.setLevel_code(easy_rent_info.getCurrent_level_code());
                                otherGradesEntity.setLevel_name(easy_rent_info.getCurrent_level_name());
                                // The list ends with current at 0, next at 1 and the others after,
                                // so others [A, B] become [current, next, A, B]. Unlike the next
                                // grade, the current entry gets no due amount.
                                other_grades.add(0,otherGradesEntity);
                            }

                            setViewPager(other_grades);
                        }
                    }
                });

    }

    private void setViewPager(List<OtherGradesEntity> other_grades) {
        // Pages read straight from other_grades: each position builds a fragment for its entry,
        // and the tab title is that entry's level name plus a fixed suffix.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return EasyRentUpgradeFragment_.builder().entity(other_grades.get(position)).build();
            }

            @Override
            public int getCount() {
                return other_grades.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return other_grades.get(position).getLevel_name()+"会员";
            }
        });

        // Keeps up to two pages on each side of the shown one alive instead of rebuilding them on
        // each swipe.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageSelected(position, other_grades);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tabs take their labels from getPageTitle and stay in step with the pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Called last, so the listener above is already in place when the first page is chosen.
        toSpecificLevel(other_grades);
    }

    private void toSpecificLevel(List<OtherGradesEntity> list) {
        if(StringUtils.isNotBlank(need_upgrade_level_strings)){
            // Scans in list order and stops at the first code found in the extra: for the extra
            // "b,c" and codes [a, b, c], index 1 is shown.
            for (int i = 0; i < list.size(); i++) {
                if(StringUtils.containsIgnoreCase(need_upgrade_level_strings,list.get(i).getLevel_code())){
                    // A match at index 0 needs no page change, so it falls through to the same
                    // pageSelected(0) call as no match at all.
                    if(i == 0) break;
                    // Relies on the page change listener to run pageSelected for this page, which
                    // is why the method returns here.
                    binding.viewPager.setCurrentItem(i);
                    return ;
                }
            }
        }


        pageSelected(0, list);
    }

    private void pageSelected(int position, List<OtherGradesEntity> list) {
        int resource_id ;
        // The level code is lower-cased to form a mipmap name, and getIdentifier returns 0 when no
        // resource has that name.
        String levelCode = list.get(position).getLevel_code().toLowerCase();
        // Page 0 always holds the current grade, given the list order built in onCreate, so only
        // that page shows expiry, deposit and the current-level marker.
        if(position==0){
            binding.termEndAtTv.setVisibility(View.VISIBLE);
            binding.longTermMortgageTv.setVisibility(View.VISIBLE);
            binding.isCurrentLevelIv.setVisibility(View.VISIBLE);
            // For code "ABC" this looks up easy_rent_card_abc; other pages look up
            // easy_rent_card_abc_nonce instead.
            resource_id = getResources().getIdentifier("easy_rent_card_"+levelCode,"mipmap",getPackageName());
        }else{
            binding.termEndAtTv.setVisibility(View.GONE);
            binding.longTermMortgageTv.setVisibility(View.GONE);
            binding.isCurrentLevelIv.setVisibility(View.GONE);
            resource_id = getResources().getIdentifier("easy_rent_card_"+levelCode+"_nonce","mipmap",getPackageName());
        }
        binding.easyRentCardIv.setImageResource(resource_id);
    }

    /**
     * Entry point for other screens; the string may name several codes at once, because matching
     * is by substring.
     */
    public static void startActivity(Context context, String need_upgrade_level_strings){
        Intent intent = new Intent(context, EasyRentUpgradeActivity.class);
        intent.putExtra(ARG_NEED_UPGRADE_LEVEL, need_upgrade_level_strings);
        context.startActivity(intent);
    }
}
