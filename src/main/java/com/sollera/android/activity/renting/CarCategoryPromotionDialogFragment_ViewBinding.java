/*
 * Wires CarCategoryPromotionDialogFragment's annotated fields and click methods to views in its
 * inflated layout, and undoes that wiring. The constructor looks up each view by id with
 * findRequiredView or findRequiredViewAsType, which throw with the named field or method when a
 * view is missing or has the wrong type. It attaches debouncing click listeners that call
 * selectDateTimeLayout and submit_tv. unbind may run once: it drops the target, nulls the
 * fragment's view fields and removes both listeners.
 */
package com.sollera.android.activity.renting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class CarCategoryPromotionDialogFragment_ViewBinding implements Unbinder {
    private CarCategoryPromotionDialogFragment target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view2131297590;
    private View view2131297683;

    @UiThread
    public CarCategoryPromotionDialogFragment_ViewBinding(final CarCategoryPromotionDialogFragment target, View source) {
        this.target = target;

        View view;
        target.top_ll = Utils.findRequiredView(source, R.id.top_ll, "field 'top_ll'");
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
        target.detail_tv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detail_tv'", TextView.class);
        target.takeTime1_tv = Utils.findRequiredViewAsType(source, R.id.takeTime1_tv, "field 'takeTime1_tv'", TextView.class);
        target.takeTime2_tv = Utils.findRequiredViewAsType(source, R.id.takeTime2_tv, "field 'takeTime2_tv'", TextView.class);
        target.rentingData_tv = Utils.findRequiredViewAsType(source, R.id.rentingData_tv, "field 'rentingData_tv'", TextView.class);
        target.returnTime1_tv = Utils.findRequiredViewAsType(source, R.id.returnTime1_tv, "field 'returnTime1_tv'", TextView.class);
        target.returnTime2_tv = Utils.findRequiredViewAsType(source, R.id.returnTime2_tv, "field 'returnTime2_tv'", TextView.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.selectDateTimeLayout, "method 'selectDateTimeLayout'");
        view2131297590 = view;
        // DebouncingOnClickListener ignores taps that follow each other too quickly, so a fast
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDateTimeLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'submit_tv'");
        view2131297683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit_tv();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarCategoryPromotionDialogFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer holds the fragment.
        this.target = null;

        target.top_ll = null;
        target.title_tv = null;
        target.money_tv = null;
        target.detail_tv = null;
        target.takeTime1_tv = null;
        target.takeTime2_tv = null;
        target.rentingData_tv = null;
        target.returnTime1_tv = null;
        target.returnTime2_tv = null;
        target.timeLayout = null;

        // Removing the listeners stops the anonymous classes from keeping the fragment reachable
        // through the views.
        view2131297590.setOnClickListener(null);
        view2131297590 = null;
        view2131297683.setOnClickListener(null);
        view2131297683 = null;
    }
}
