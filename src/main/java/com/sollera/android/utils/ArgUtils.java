package com.sollera.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sollera.android.model.IntegralTask;
import com.sollera.android.model.JumpViewArg;

import org.androidannotations.annotations.EBean;

import java.util.Map;

/**
 * Turns the server's jump targets (push extras, ad app_extend, web pages' JumpToView, deep links,
 * points tasks) into intents for the older screens. A target names a screen class, fully or
 * relative to the app package ("activity.personal.SettingActivity"), optionally followed by
 * "?key=value&..." which become string extras. A screen generated as `X_` is started as that class.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ArgUtils {

    private static final String APP_PACKAGE = "com.sollera.android.";

    /** The class to start for a target name: the full name, and its generated `_` class if any. */
    public static String getRealClassName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        name = name.replace('/', '.');
        String full = name.startsWith(APP_PACKAGE) ? name : APP_PACKAGE + name;
        if (full.endsWith("_")) {
            return full;
        }
        try {
            Class.forName(full + "_");
            return full + "_";
        } catch (ClassNotFoundException e) {
            return full;
        }
    }

    /** The intent for a class name and an optional query; throws when the class is unknown. */
    public static Intent getIntent(Context context, String className, String query) throws ClassNotFoundException {
        Intent intent = new Intent(context, Class.forName(getRealClassName(className)));
        if (!TextUtils.isEmpty(query)) {
            for (Map.Entry<String, String> entry : StringUtils.getUrlQueryMap(query).entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    /** The intent of a points task's link, or null when the task has none or it names no screen. */
    public static Intent getIntent(Context context, IntegralTask.ResultEntity task) {
        try {
            return getIntent(context, task.getLink().getAndroid().getClassName());
        } catch (Exception e) {
            ExceptionUtils.print(e);
            return null;
        }
    }

    /** Starts the screen a push, ad or message names; throws IllegalArgumentException when it names none. */
    public void startActivityForPush(Context context, JumpViewArg arg) {
        Intent intent;
        try {
            intent = getIntent(context, arg.getClass_name());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no screen " + arg.getClass_name(), e);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A web page's JumpToView(param): param is the JSON of a JumpViewArg. Failures are reported,
     * the page stays.
     */
    public void startActivity(Activity activity, String param, Object jsInterface) {
        try {
            JumpViewArg arg = JacksonMapper.getInstance().readValue(param, JumpViewArg.class);
            startActivityForPush(activity, arg);
        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }
    }

    private static Intent getIntent(Context context, String target) throws ClassNotFoundException {
        if (TextUtils.isEmpty(target)) {
            throw new ClassNotFoundException("no target");
        }
        int q = target.indexOf('?');
        return q < 0 ? getIntent(context, target, null) : getIntent(context, target.substring(0, q), target.substring(q + 1));
    }
}
