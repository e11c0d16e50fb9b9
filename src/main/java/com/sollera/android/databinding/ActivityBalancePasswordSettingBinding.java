/*
 * Abstract data binding for activity_balance_password_setting that exposes its three id'd
 * TextViews as public final fields. The inflate overloads create a new view tree from that layout
 * and the bind overloads wrap an existing one. Both routes end with the library's concrete binding
 * filling the fields through the protected constructor.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_balance_password_setting. Fields are final and
 * are set once by the subclass constructor.
 */
public abstract class ActivityBalancePasswordSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView changePasswordTv;
    @NonNull
    public final TextView forgotPasswordTv;
    @NonNull
    public final TextView setPasswordTv;

    /**
     * The Impl passes slots 1, 2 and 3 as changePasswordTv, forgotPasswordTv and setPasswordTv.
     * All three share the TextView type, so only this parameter list keeps them in order; the
     * compiler cannot.
     */
    protected ActivityBalancePasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView changePasswordTv
            , TextView forgotPasswordTv
            , TextView setPasswordTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePasswordTv = changePasswordTv;
        this.forgotPasswordTv = forgotPasswordTv;
        this.setPasswordTv = setPasswordTv;
    }

    @NonNull
    public static ActivityBalancePasswordSettingBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // A two-step chain: this overload adds the default component, and the deprecated overload
        // then does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalancePasswordSettingBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBalancePasswordSettingBinding) ViewDataBinding.<ActivityBalancePasswordSettingBinding>inflateInternal(inflater, R.layout.activity_balance_password_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBalancePasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalancePasswordSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root comes back detached. With no parent, the
        // root's layout_ attributes are not turned into layout params.
        return (ActivityBalancePasswordSettingBinding) ViewDataBinding.<ActivityBalancePasswordSettingBinding>inflateInternal(inflater, R.layout.activity_balance_password_setting, null, false, component);
    }

    public static ActivityBalancePasswordSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalancePasswordSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the given view.
        return (ActivityBalancePasswordSettingBinding) bind(component, view, R.layout.activity_balance_password_setting);
    }
}
