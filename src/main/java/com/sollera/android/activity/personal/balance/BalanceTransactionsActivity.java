/*
 * Hosts the transaction tabs. A ViewPager gets one fragment per title, and a TabLayout mirrors the
 * pager. The tab count and titles both come from the same array, and each tab's index becomes its
 * fragment's position argument.
 */
package com.sollera.android.activity.personal.balance;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityBalanceTransactionsBinding;
import com.sollera.android.service.BalanceService;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public class BalanceTransactionsActivity extends BaseActivity {


    /**
     * The index order must match the filter in BalanceTranactionsFragment: 0 keeps every entry, 1
     * keeps positive amounts and 2 keeps negative ones.
     */
    private static final String[] BALANCE_TRANSACTIONS_FRAGMENT_TITLE = {"全部", "收入", "支出"};

    @Bean
    BalanceService balanceService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBalanceTransactionsBinding binding =  DataBindingUtil.setContentView(this, R.layout.activity_balance_transactions);

        binding.viewPager.setAdapter(new BalanceDetailFragmentPageAdapter());
        // A limit of 2 keeps all three tabs alive. Each one loads at start and keeps its loaded
        // pages when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    private class BalanceDetailFragmentPageAdapter extends FragmentPagerAdapter{

        public BalanceDetailFragmentPageAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {

            // The pager asks for a fragment here only when none exists for the index. The position
            // argument then selects that tab's filter.
            return BalanceTranactionsFragment_.builder().position(position).build();
        }

        @Override
        public int getCount() {
            return BALANCE_TRANSACTIONS_FRAGMENT_TITLE.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return BALANCE_TRANSACTIONS_FRAGMENT_TITLE[position];
        }
    }
}
