/*
 * Decides when to ask the user to rate the app, and records the answer in an ACache store.
 * putAppStartCount adds one to a start counter. showDialog shows the dialog only once enough
 * starts are counted and more whole days have passed since the last showing than the stored
 * interval allows. The three buttons set that interval: declining or giving feedback pushes the
 * next showing back 30 days the first time and SHOW_NEVER days after that, and rating sets
 * SHOW_NEVER at once.
 */
package com.sollera.android.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.activity.personal.feedback.FeedbackTypeActivity_;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.SettingService;
import com.sollera.android.utils.ACache;
import com.sollera.android.utils.TimeUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment
public class AppEvaluationDialogFragment extends BaseDialogFragment {
    private static final String REFUSE_COUNT = "REFUSE_COUNT";
    private static final String TUCAO_COUNT = "TUCAO_COUNT";
    private static final String APP_START_COUNT = "APP_START_COUNT";
    private static final String SHOW_INTERVAL_IN_DAYS = "SHOW_INTERVAL_IN_DAYS";
    /**
     * Used as an interval of 1000 days, so the dialog does not qualify again within that span.
     */
    private static final int SHOW_NEVER = 1000;

    private static final String LAST_SHOW_IN_MILLS = "LAST_SHOW_IN_MILLS";

    @Bean
    BaseService baseService;

    @Bean
    SettingService settingService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Kept in the field for putInterval, which runs only from button handlers after the view
        // exists.
        aCache = ACache.get(ApplicationReocar_.getInstance());

        // Back presses and outside taps cannot close it, so one of the three buttons sets the next
        // interval.
        setCancelable(false);

        return inflater.inflate(R.layout.fragment_dialog_app_evaluation, container, false);
    }

    @Click
    void refuse() {
        putOnClickCount(REFUSE_COUNT);
        dismissAllowingStateLoss();
    }

    @Click
    void tucao() {
        putOnClickCount(TUCAO_COUNT);
        startActivity(FeedbackTypeActivity_.class);
        dismissAllowingStateLoss();
    }

    @Click
    void dianzan() {
        putInterval(SHOW_NEVER);
        settingService.startGrade();
        dismissAllowingStateLoss();
    }

    private void putInterval(int days) {
        aCache.put(SHOW_INTERVAL_IN_DAYS, days);
    }

    private ACache aCache;

    public static void putAppStartCount() {
        ACache aCache = ACache.get(ApplicationReocar_.getInstance());

        int startCount = aCache.getAsInteger(APP_START_COUNT) + 1;

        aCache.put(APP_START_COUNT, startCount);
    }

    /**
     * refuse and tucao keep separate counters, so each button's first click sets 30 days on its
     * own: one refuse and a later tucao each give 30, and only a second refuse gives SHOW_NEVER.
     */
    public void putOnClickCount(String key) {
        ACache aCache = ACache.get(ApplicationReocar_.getInstance());

        int clickCount = aCache.getAsInteger(key) + 1;

        aCache.put(key, clickCount);

        if (clickCount == 1) {
            // 第一次 30 天再出现
            putInterval(30);
        } else {
            // 第二次之后不再出现
            putInterval(SHOW_NEVER);
        }
    }

    private static final int FIRST_SHOW_START_COUNT = 30;

    /**
     * With checkAppStartCount false, the start-count gate is skipped and only the interval
     * applies.
     */
    public static void showDialog(FragmentManager fm, boolean checkAppStartCount) {
        ACache aCache = ACache.get(ApplicationReocar_.getInstance());

        if (checkAppStartCount) {
            int appStartCount = aCache.getAsInteger(APP_START_COUNT);
            if (appStartCount < FIRST_SHOW_START_COUNT) {
                // 启动次数太少不显示
                return;
            }
        }

        int intervalInDays = aCache.getAsInteger(SHOW_INTERVAL_IN_DAYS);

        long lastShowInMills = aCache.getAsLong(LAST_SHOW_IN_MILLS);

        long intervalInMills = System.currentTimeMillis() - lastShowInMills;

        long passedDays = intervalInMills / TimeUtils.MILLS_IN_A_DAY;

        // The comparison is strict on whole days: with a 30-day interval, 30 days and 23 hours
        // since the last showing gives passedDays 30 and no dialog, while 31 days shows it.
        if (passedDays > intervalInDays) {
            // Recording the time before showing makes the next interval count from this showing.
            aCache.put(LAST_SHOW_IN_MILLS, System.currentTimeMillis());
            AppEvaluationDialogFragment_.builder()
                    .build()
                    .show(fm, null);
        }
    }
}
