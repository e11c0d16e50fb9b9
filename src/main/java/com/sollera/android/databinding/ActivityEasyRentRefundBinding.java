/*
 * Exposes the six id-bearing views of activity_easy_rent_refund, one of them an EditText, as typed
 * fields. Static factories inflate the layout or bind an existing root. ViewDataBinding creates
 * the concrete subclass for this layout id, which calls the protected constructor with the views
 * already cast. Factories without a component argument fall back to DataBindingUtil's default
 * component.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_easy_rent_refund. Fields are final and are set
 * once by the subclass constructor.
 */
public abstract class ActivityEasyRentRefundBinding extends ViewDataBinding {

    @NonNull
    public final TextView cardNoTv;
    @NonNull
    public final TextView cardNoteTv;
    /**
     * An EditText, unlike the other fields, so its text is user input rather than display only.
     */
    @NonNull
    public final EditText cityEt;
    @NonNull
    public final TextView getSmsCodeTv;
    @NonNull
    public final TextView mobileNoteTv;
    @NonNull
    public final TextView smsCodeTv;

    /**
     * The views arrive in field order, with cityEt third; _localFieldCount is the number of
     * observable fields tracked.
     */
    protected ActivityEasyRentRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cardNoTv
            , TextView cardNoteTv
            , EditText cityEt
            , TextView getSmsCodeTv
            , TextView mobileNoteTv
            , TextView smsCodeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNoTv = cardNoTv;
        this.cardNoteTv = cardNoteTv;
        this.cityEt = cityEt;
        this.getSmsCodeTv = getSmsCodeTv;
        this.mobileNoteTv = mobileNoteTv;
        this.smsCodeTv = smsCodeTv;
    }

    @NonNull
    public static ActivityEasyRentRefundBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyRentRefundBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; the cast holds because
        // R.layout.activity_easy_rent_refund maps to this type's subclass.
        return (ActivityEasyRentRefundBinding) ViewDataBinding.<ActivityEasyRentRefundBinding>inflateInternal(inflater, R.layout.activity_easy_rent_refund, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEasyRentRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyRentRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned tree is detached and the root's layout params
        // are not resolved against a container.
        return (ActivityEasyRentRefundBinding) ViewDataBinding.<ActivityEasyRentRefundBinding>inflateInternal(inflater, R.layout.activity_easy_rent_refund, null, false, component);
    }

    public static ActivityEasyRentRefundBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEasyRentRefundBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_easy_rent_refund, because the binding is looked up by
        // that layout id.
        return (ActivityEasyRentRefundBinding) bind(component, view, R.layout.activity_easy_rent_refund);
    }
}
