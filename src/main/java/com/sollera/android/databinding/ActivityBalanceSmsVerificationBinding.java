/*
 * Abstract data binding for activity_balance_sms_verification, exposing its five id'd views (two
 * Buttons, an ImageView, a TextView and an EditText) as public final fields. Inflate overloads
 * build the view tree from the layout and bind overloads wrap an existing one. The concrete
 * binding the library returns assigns the fields once through the protected constructor.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_balance_sms_verification. Fields are final and
 * are set once by the subclass constructor.
 */
public abstract class ActivityBalanceSmsVerificationBinding extends ViewDataBinding {

    @NonNull
    public final Button getSmsCodeBtn;
    @NonNull
    public final ImageView logoIv;
    @NonNull
    public final TextView phoneTv;
    @NonNull
    public final EditText smsCodeEt;
    @NonNull
    public final Button submitBtn;

    /**
     * getSmsCodeBtn and submitBtn share the Button type, so a caller that swaps them still
     * compiles but fills the fields with the wrong views.
     */
    protected ActivityBalanceSmsVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button getSmsCodeBtn
            , ImageView logoIv
            , TextView phoneTv
            , EditText smsCodeEt
            , Button submitBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getSmsCodeBtn = getSmsCodeBtn;
        this.logoIv = logoIv;
        this.phoneTv = phoneTv;
        this.smsCodeEt = smsCodeEt;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public static ActivityBalanceSmsVerificationBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component, which is null when none was set, and delegates
        // to the component overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalanceSmsVerificationBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only if root is non-null and
        // attachToRoot is true, and returns the binding for the new root.
        return (ActivityBalanceSmsVerificationBinding) ViewDataBinding.<ActivityBalanceSmsVerificationBinding>inflateInternal(inflater, R.layout.activity_balance_sms_verification, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBalanceSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalanceSmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root is detached and its layout_ attributes are not applied
        // as layout params.
        return (ActivityBalanceSmsVerificationBinding) ViewDataBinding.<ActivityBalanceSmsVerificationBinding>inflateInternal(inflater, R.layout.activity_balance_sms_verification, null, false, component);
    }

    public static ActivityBalanceSmsVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceSmsVerificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for a view that was inflated
        // earlier.
        return (ActivityBalanceSmsVerificationBinding) bind(component, view, R.layout.activity_balance_sms_verification);
    }
}
