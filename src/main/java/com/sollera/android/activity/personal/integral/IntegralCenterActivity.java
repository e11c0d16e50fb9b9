/*
 * Shows the user's points balance, a promotional banner, a task-count badge and a tabbed pager of
 * exchangeable goods grouped by category. onCreate binds views, reads the optional tab_txt extra,
 * then starts three independent requests: banner ads, personal info for the score, and categorized
 * goods. The goods response becomes one page per category plus a leading aggregate page, and
 * tab_txt chooses which page is shown first. The static methods bind one goods row in a
 * RecyclerView ViewHolder, including its start time or live countdown.
 */
package com.sollera.android.activity.personal.integral;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.base.BaseFragmentPagerAdapter;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.model.City;
import com.sollera.android.model.CountDownTimerEntity;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.IntegralExchangeGood;
import com.sollera.android.model.IntegralGoodsEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.GuangGaoService_;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.widget.SimpleImageBanner;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class IntegralCenterActivity extends BaseActivity {

    /**
     * Intent extra key holding a category name, which setIntegralListFragment compares with each
     * category's name to choose the first page.
     */
    private static final String ARG_TAB_TXT = "tab_txt";
    private String tab_txt;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.banner)
    SimpleImageBanner banner;
    @BindView(R.id.integral_task_count_tv)
    TextView integralTaskCountTv;

    IntegralGoodsListFragmentPageAdapter integralGoodsListFragmentPageAdapter;
    /**
     * Holds the same list that the fragments were built from, with the aggregate entry at index 0,
     * so page titles and pages share indices.
     */
    List<IntegralExchangeGood.ResultEntity> resultEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_centre);
        // Binding has to follow setContentView so the @BindView targets exist.
        ButterKnife.bind(this);

        tab_txt = getIntent().getStringExtra(ARG_TAB_TXT);

        initToolbar();
        getBanner();
        getIntegralScore();
        getIntegral();
    }

    private void getBanner() {
        City city = GuangGaoService_.getInstance_(this).getDataFromCache(CityDao_.getInstance_(this));
        // city_id stays null when no city is cached, and it is passed through
        // StringUtils.trimToEmpty before the request.
        String city_id = null;
        if (city != null) {
            city_id = city.getId();
        }
        // Ads pass through IntegralService's filterIntegralBanner before initBanner sees them, and
        // the subscription is handed to addSubscription.
        addSubscription(GuangGaoService_.getInstance_(this).getAll(StringUtils.trimToEmpty(city_id), guangGao -> IntegralService_.getInstance_(this).filterIntegralBanner(guangGao, entities -> initBanner(entities))));
    }

    private void initBanner(List<GuangGao.ResultEntity> entities) {
        // A null or empty result leaves the banner untouched, since this is the only place it is
        // made visible.
        if (ListUtils.isEmpty(entities)) {
            return;
        }
        banner.setVisibility(View.VISIBLE);
        banner.setSource(entities).startScroll();
        // A single ad still starts scrolling and then has auto-scroll switched off.
        if (entities.size() < 2) {
            banner.setAutoScrollEnable(false);
        }
        // The click position indexes the same captured entities list that was given to the banner.
        banner.setOnItemClickL(position -> GuangGaoService_.getInstance_(this).onClick(activity, entities.get(position)));
    }

    private void getIntegralScore() {
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                tvScore.setText(MessageFormat.format("{0}分", personalCenter.getResult().getCurrent_score()));
            }
        });
    }

    /**
     * 获取积分商城数据
     */
    private void getIntegral() {
        IntegralService_.getInstance_(this).getIntegralClassifyGoods(this).subscribe(new BaseRx2Observer<IntegralExchangeGood>() {
            @Override
            public void onNext(IntegralExchangeGood integralExchangeGood) {
                List<IntegralExchangeGood.ResultEntity> data = integralExchangeGood.getResult();
                // With no categories, neither the badge nor the pager is set up.
                if (ListUtils.isEmpty(data)) {
                    return;
                }
                IntegralExchangeGood.ResultEntity item = data.get(0);
                // Only the first category's normal_score_tasks_count drives the badge, and a zero
                // leaves the badge's visibility unchanged.
                int normal_score_tasks_count = item.getNormal_score_tasks_count();
                if (normal_score_tasks_count != 0) {
                    integralTaskCountTv.setText(String.valueOf(normal_score_tasks_count));
                    integralTaskCountTv.setVisibility(View.VISIBLE);
                }
                setIntegralListFragment(data);
            }
        });
    }

    /**
     * 设置积分列表fragment
     */
    private void setIntegralListFragment(List<IntegralExchangeGood.ResultEntity> data) {
        if (ListUtils.isEmpty(data)) {
            return;
        }

        //添加显示全部的实体
        IntegralExchangeGood.ResultEntity resultEntity = new IntegralExchangeGood.ResultEntity();
        // The aggregate entry starts with an empty list so that each category's goods can be
        // appended to it.
        resultEntity.setGoods(new ArrayList<>());

        int tab_position = 0;

        //将获取到的数据存入resultEntity
        for (int i = 0; i < data.size(); i++) {
            IntegralExchangeGood.ResultEntity data_item = data.get(i);
            // Goods are appended category by category, so the aggregate page shows them
            // concatenated in response order, with any repeats across categories kept.
            resultEntity.getGoods().addAll(data_item.getGoods());

            if (TextUtils.equals(tab_txt, data_item.getGood_category_name())) {
                // The index is i + 1 because the aggregate entry is inserted at 0 and shifts every
                // category by one. For example, if tab_txt equals data[2]'s name, this gives 3. If
                // several categories match, the last one wins, and with no match the page stays 0,
                // the aggregate.
                tab_position = i + 1;
            }
        }

        resultEntity.setGood_category_name("全部");
        // This inserts into the response's own list, so data, resultEntities and the fragment list
        // all start with the aggregate entry.
        data.add(0, resultEntity);

        resultEntities = data;
        // Keeps up to five pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(5);
        integralGoodsListFragmentPageAdapter = new IntegralGoodsListFragmentPageAdapter(getFragment(data));
        viewPager.setAdapter(integralGoodsListFragmentPageAdapter);
        // The current item is set before setupWithViewPager, so the tab that starts selected
        // matches tab_position.
        viewPager.setCurrentItem(tab_position);
        tabLayout.setupWithViewPager(viewPager);
    }

    private class IntegralGoodsListFragmentPageAdapter extends BaseFragmentPagerAdapter {

        IntegralGoodsListFragmentPageAdapter(List<Fragment> fragments) {
            super(getSupportFragmentManager(), fragments);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // This relies on resultEntities being assigned before the adapter is created, and on
            // its order matching the fragments.
            return resultEntities.get(position).getGood_category_name();
        }
    }

    private List<Fragment> getFragment(List<IntegralExchangeGood.ResultEntity> data) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (IntegralExchangeGood.ResultEntity integralExchangeGoodEntity : data) {
            IntegralGoodsListFragment integralGoodsListFragment = new IntegralGoodsListFragment();
            // One fragment per entry, in list order, so fragment i shows the goods of
            // resultEntities[i].
            integralGoodsListFragment.setGoodsEntityList(integralExchangeGoodEntity.getGoods());
            fragmentList.add(integralGoodsListFragment);
        }
        return fragmentList;
    }

    public void onClickIntegralHistory(View v) {
        IntegralDetailActivity_.intent(this).start();
    }

    public void onClickIntegralOrder(View v) {
        IntegralOrderActivity_.intent(this).start();
    }

    public void onClickIntegralTask(View v) {
        startActivity(IntegralTaskActivity.class);
    }


    //**************************************recyclerView item数据绑定*******************************************//

    /**
     * recyclerView item数据绑定
     */
    public static void setRecyclerViewData(Context context, ViewHolder viewHolder, IntegralGoodsEntity.ResultEntity.GoodsEntity entity) {
        SimpleDraweeView pic_sdr = (SimpleDraweeView) viewHolder.getView(R.id.pic_sdr);
        pic_sdr.setImageURI(entity.getPic_url());
        // getStockDesc picks a shortage, remaining or exchanged text from the three counts.
        viewHolder.setText(R.id.exchanged_amount_tv, getStockDesc(entity.getStock(), entity.getLimit_stock_show(), entity.getExchanged_amount()));
        viewHolder.setText(R.id.name_tv, entity.getName());
        viewHolder.setText(R.id.score_tv, entity.getScore() + "积分");
        // The money text is written only for a positive amount.
        if (entity.getMoney() > 0) {
            viewHolder.setText(R.id.money_tv, " + " + entity.getMoney() + "元");
        }

        if (!TextUtils.isEmpty(entity.getMember_category())) {
            String member_category = entity.getMember_category().toUpperCase();
            // The category is uppercased before comparison, so the lowercase form of this full
            // list also gets the generic member label. Any other value, such as "v2", becomes
            // "轻松租V2专属".
            if (member_category.equals("V0,V1,V2,V3,V4")) {
                viewHolder.setText(R.id.easy_rent_member_tv, "轻松租会员专属");
            } else
                viewHolder.setText(R.id.easy_rent_member_tv, "轻松租" + member_category + "专属");
            viewHolder.setVisible(R.id.easy_rent_member_tv, true);
        } else {
            viewHolder.setVisible(R.id.easy_rent_member_tv, false);
        }

        // Tapping the row opens the goods detail screen for this entity's id, using the passed
        // context.
        viewHolder.itemView.setOnClickListener(view -> IntegralGoodDetailActivity_.intent(context).id(entity.getId()).start());

        initCountDownTimer(context, entity.getExchanged_start_time(), entity.getExchanged_end_time(), viewHolder);
    }

    /**
     * 设置倒计时
     */
    public static void initCountDownTimer(Context context, String exchanged_start_time, String exchanged_end_time, ViewHolder viewHolder) {
        // Both views are hidden first, so a reused row never keeps the previous item's time or
        // countdown; the previous item's timer is stopped.
        Object previousTimer = viewHolder.itemView.getTag(R.id.timer_ll);
        if (previousTimer instanceof Disposable) {
            ((Disposable) previousTimer).dispose();
            viewHolder.itemView.setTag(R.id.timer_ll, null);
        }
        viewHolder.setVisible(R.id.timer_ll, false);
        viewHolder.setVisible(R.id.estimate_time_tv, false);
        // If either time is missing, both views stay hidden and no timer starts.
        if (TextUtils.isEmpty(exchanged_start_time) || TextUtils.isEmpty(exchanged_end_time)) {
            return;
        }

        //先显示开始时间
        try {
            Date startTime = TimeUtils.dfYearMonthDayHourMinute.parse(exchanged_start_time);
            // A start time still in the future shows only the formatted start time, with no
            // countdown.
            if (startTime.getTime() > System.currentTimeMillis()) {
                viewHolder.setText(R.id.estimate_time_tv, TimeUtils.integralFormat.format(startTime));
                viewHolder.setVisible(R.id.estimate_time_tv, true);
                return;
            }
        } catch (Exception e) {
            // A start time that fails to parse is ignored, and the method goes on to the end-time
            // check.
            e.printStackTrace();
        }

        Date endTime = null;
        try {
            endTime = TimeUtils.dfYearMonthDayHourMinute.parse(exchanged_end_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An end time that fails to parse or is already past leaves both views hidden.
        if (endTime == null || endTime.getTime() < System.currentTimeMillis()) {
            return;
        }

        //展示倒计时
        long offTime = endTime.getTime() - System.currentTimeMillis();
        viewHolder.setVisible(R.id.timer_ll, true);
        TextView hour_tv = (TextView) viewHolder.getView(R.id.hour_tv);
        TextView minute_tv = (TextView) viewHolder.getView(R.id.minute_tv);
        TextView second_tv = (TextView) viewHolder.getView(R.id.second_tv);
        System.out.println("duration = " + offTime);
        // The context must be a BaseActivity or this cast throws ClassCastException, and dividing
        // by 1000 drops any partial second.
        IntegralService_.getInstance_(context).getCountDownTimer((BaseActivity) context, offTime / 1000)
                .subscribe(new BaseRx2Observer<CountDownTimerEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // The disposable is stored on the row under the timer_ll tag, so the next bind of
                // this row disposes it before showing another item.
                viewHolder.itemView.setTag(R.id.timer_ll, disposable);
            }

            @Override
            public void onNext(CountDownTimerEntity entity) {
                // Each tick writes the hour, minute and second fields through NumberUtils.addZero.
                hour_tv.setText(NumberUtils.addZero(entity.getHour()));
                minute_tv.setText(NumberUtils.addZero(entity.getMinute()));
                second_tv.setText(NumberUtils.addZero(entity.getSecond()));
            }
        });
    }


    public static String getStockDesc(int stock, int limit_stock_show, int exchanged_amount) {
        // Zero stock is checked first, so it shows the shortage text even when limit_stock_show is
        // 0. Otherwise, stock 3 with limit 5 gives "剩余3份", and stock 10 with limit 5 gives the
        // exchanged count.
        if (stock == 0) {
            return "库存不足";
        }
        if (stock <= limit_stock_show) {
            return "剩余" + stock + "份";
        } else {
            return "已兑换" + exchanged_amount + "份";
        }
    }
}
