package com.sollera.android.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open BaseActivity screens in start order, so one screen can close others.
 */
public class ActivityCollector {

    private static final String OLD_MAIN = "com.sollera.android.activity.main.MainActivity";
    private static final ActivityCollector INSTANCE = new ActivityCollector();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Whether a screen of exactly this class is open. */
    public synchronized boolean contains(Class<? extends Activity> clazz) {
        for (Activity activity : activities) {
            if (clazz.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /** Closes every open screen of this class (its generated subclass included). */
    public synchronized void finishActivity(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (clazz.isInstance(activity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Closes the older generation's main screen. */
    public synchronized void finishMain() {
        for (Activity activity : new ArrayList<>(activities)) {
            for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
                if (OLD_MAIN.equals(c.getName())) {
                    activity.finish();
                    break;
                }
            }
        }
    }
}
