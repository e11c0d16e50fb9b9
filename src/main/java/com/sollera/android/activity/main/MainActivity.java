/*
 * The main screen: a two-page ViewPager holding a main page and a personal page, with two tab
 * TextViews whose icons follow the selected page. The int extra TYPE chooses the page, both on
 * creation and when an existing instance is reused through onNewIntent. The static helpers build
 * intents with SINGLE_TOP and CLEAR_TOP so that reuse happens. Logged-in users get a dialog for an
 * approaching order at start. Event handlers show or dismiss a public-info dialog, offer an
 * update, and send the user to login when the token breaks.
 */
package com.sollera.android.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.order.AppEvaluationDialogFragment;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.adapter.base.BaseFragmentPagerAdapter;
import com.sollera.android.databinding.old.ActivityMainBinding;
import com.sollera.android.db.snappydb.dao.UpdateDao;
import com.sollera.android.db.snappydb.dao.UpdateDao_;
import com.sollera.android.event.BreakToken;
import com.sollera.android.event.PublicInfoEvent;
import com.sollera.android.model.ApprochingOrder;
import com.sollera.android.model.City;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.Store;
import com.sollera.android.model.UpdateInfo;
import com.sollera.android.service.LoginService;
import com.sollera.android.service.LoginService_;
import com.sollera.android.service.OrderService;
import com.sollera.android.service.OrderService_;
import com.sollera.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;
    MainFragment mainFragment;

    /**
     * Page index from the launch intent; MAIN when the extra is missing.
     */
    int type =0;

    public static final String TYPE="type";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before the layout is inflated so its attributes apply to the views.
        setTheme(R.style.MainActivityTheme);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.old_activity_main);
        type = getIntent().getIntExtra(TYPE,MainType.MAIN);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // IGNORE, the default when the extra is missing, keeps the current tab. Other values
        // select a page.
        int type= intent.getIntExtra(TYPE,MainType.IGNORE);
        switch (type) {
           case MainType.IGNORE:
               return;
        }
        // The type value is used directly as the page index.
        binding.viewPager.setCurrentItem(type);
        // a store to rent at (StoreDetailActivity's submit) goes to the rent form
        if (intent.hasExtra(MainFragment.TAKE_STORE)) EventBus.getDefault().post(intent.getSerializableExtra(MainFragment.TAKE_STORE));
    }

    private OrderService orderService;
    private LoginService loginService;
    private UpdateDao updateDao;

    /**
     * Must run before init checks isLogin and before an update event reads updateDao.
     */
    private void initService() {
        orderService = OrderService_.getInstance_(this);
        updateDao = UpdateDao_.getInstance_(this);
        loginService = LoginService_.getInstance_(this);
    }

    private TextView[] tabTvs;

    private void init() {
        // The order here matches the fragment list and both icon arrays, so one index links a tab,
        // its page and its icons.
        tabTvs = new TextView[]{binding.indexTabTv, binding.personalTabTv};

        AppEvaluationDialogFragment.putAppStartCount();
        initService();

        initViewPager();
        // Only logged-in users ask for an approaching order; the reply goes to
        // showApprochingOrder.
        if (loginService.isLogin()) {
            addSubscription(orderService.getApprochingOrder(this::showApprochingOrder));
        }


    }

    List<GuangGao.ResultEntity> appShareResultList = new ArrayList<>();

    @SuppressLint("SwitchIntDef")
    private void initViewPager() {
        mainFragment = new MainFragment_();
        PersonalFragment personalFragment = new PersonalFragment_();

        // ViewPager clamps an index past the last page, so PERSONAL (3) opens the personal tab with
        // isLoadFirst set.
        if(type == MainType.PERSONAL){
            personalFragment.isLoadFirst = true;

        }
        List<Fragment> fragments  = new ArrayList<>();
        fragments.add(mainFragment);
        fragments.add(personalFragment);

        // A limit of 3 exceeds the two pages, so both fragments are kept alive rather than rebuilt
        // on swipe.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swaps the icon of every tab. For example, position 1 gives the index tab its
                // unchecked icon and the personal tab its checked one.
                int i = 0;
                for (TextView tv : tabTvs){
                    if(i != position){
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, tabUncheckIds[i], 0, 0);
                    }else {
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, tabCheckedIds[i], 0, 0);
                    }
                    i ++;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added first so that a jump to another page also updates the tab icons.
        binding.viewPager.setCurrentItem(type);
    }

    /**
     * Parallel to tabTvs: entry i is the icon for tab i when selected, and tabUncheckIds holds the
     * unselected icons.
     */
    private int[] tabCheckedIds = new int[]{R.drawable.main_index_checked,
            R.drawable.main_personal_checked};

    private int[] tabUncheckIds = new int[]{R.drawable.main_index_uncheck,
            R.drawable.main_personal_uncheck};

    /**
     * Selects the page whose index matches the clicked tab; a view not in tabTvs changes nothing.
     */
    public void onTabSelected(View view) {
        TextView tabTv = (TextView) view;
        int i = 0;
        for(TextView tv : tabTvs){
            if(tv == tabTv) {
                binding.viewPager.setCurrentItem(i);
                break;
            }
            i++;
        }
    }

    private void showApprochingOrder(ApprochingOrder approchingOrder) {
        ApprochingOrderDialog_.builder().model(approchingOrder).build()
                .show(getSupportFragmentManager(), "approchingOrderDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublicInfoEvent publicInfo) {
        // The same event both opens and closes the dialog. The close path uses
        // dismissAllowingStateLoss so it does not throw if the state was already saved.
        if (publicInfo.isShowDialog()) {
            PublicInfoDialog_.builder().model(publicInfo).build().show(getSupportFragmentManager(), "PublicInfoDialog");
        } else {
            PublicInfoDialog dialog = (PublicInfoDialog) getSupportFragmentManager().findFragmentByTag("PublicInfoDialog");
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateInfo updateInfo) {
        try {
            // Versions the user chose to ignore get no dialog, and the tag lookup keeps a single
            // update dialog open. Any exception here, such as a missing result, is printed and
            // swallowed.
            if (!updateDao.findUpdateIgnore(updateInfo.getResult().getVersion())) {
                UpdateDialogFragment dialog = (UpdateDialogFragment) getSupportFragmentManager().findFragmentByTag("updateDialog");
                if (dialog == null)
                    UpdateDialogFragment_.builder().model(updateInfo).build()
                            .show(getSupportFragmentManager(), "updateDialog");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void startActivity(Context context, int type) {
        context.startActivity(getIntent(context, type));
    }

    public static Intent getIntent(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(TYPE,type);
        // CLEAR_TOP removes activities above an existing MainActivity, and SINGLE_TOP then hands
        // it the intent through onNewIntent instead of creating another instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    /**
     * IGNORE asks an existing instance to keep its current tab.
     */
    public static void startActivity(Context context) {
        startActivity(context,MainType.IGNORE);

    }
    public static void startActivityForMain(Context context){
        startActivity(context,MainType.MAIN);

    }

    /**
     * Carries pickup and return cities and stores under MainFragment's keys. onNewIntent here
     * reposts only the take store.
     */
    public static void startActivity(Context context, City takeCity, Store takeStore, City returnCity, Store returnStore) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(TYPE,MainType.MAIN);
        intent.putExtra(MainFragment.TAKE_CITY, takeCity);
        intent.putExtra(MainFragment.TAKE_STORE, takeStore);
        intent.putExtra(MainFragment.RETURN_CITY, returnCity);
        intent.putExtra(MainFragment.RETURN_STORE, returnStore);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BreakToken breakToken) {
        // On an invalid token, the cached user is cleared and an empty PersonalCenter is posted
        // for subscribers before the login screen opens.
        ToastUtils.showShort(R.string.invalidToken);
        loginService.clearUserCache();
        EventBus.getDefault().post(new PersonalCenter());
        LoginActivity.startActivity(this);
    }
}
