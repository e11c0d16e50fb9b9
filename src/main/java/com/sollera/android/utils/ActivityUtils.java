package com.sollera.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import com.sollera.android.activity.base.BaseActivity;

/**
 * Finds the activity behind a context, and builds the dial intent for service numbers.
 */
public class ActivityUtils {

    /** The activity the context is or wraps, or null for an application or service context. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The BaseActivity behind the context; throws ClassCastException for any other context. */
    public static BaseActivity getBaseActivity(Context context) {
        return (BaseActivity) getActivity(context);
    }

    public static Intent getServicePhoneIntent(String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
