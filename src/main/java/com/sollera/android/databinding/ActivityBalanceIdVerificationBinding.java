/*
 * Abstract data binding for the balance ID verification screen, holding the ID number EditText and
 * the submit Button as public final fields. Its static inflate and bind overloads all resolve to
 * ViewDataBinding helpers keyed by R.layout.activity_balance_id_verification. The concrete binding
 * those helpers produce sets the two fields through the protected constructor.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_balance_id_verification. Fields are final and are
 * set once by the subclass constructor.
 */
public abstract class ActivityBalanceIdVerificationBinding extends ViewDataBinding {

    @NonNull
    public final EditText idNumberEt;
    @NonNull
    public final Button submitBtn;

    /**
     * Receives idNumberEt from slot 1 and submitBtn from slot 2 of the Impl's mapped array.
     */
    protected ActivityBalanceIdVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText idNumberEt
            , Button submitBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idNumberEt = idNumberEt;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public static ActivityBalanceIdVerificationBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with DataBindingUtil's default component, which is
        // null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalanceIdVerificationBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching only when attachToRoot is
        // true, and returns the binding created for the new view.
        return (ActivityBalanceIdVerificationBinding) ViewDataBinding.<ActivityBalanceIdVerificationBinding>inflateInternal(inflater, R.layout.activity_balance_id_verification, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBalanceIdVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalanceIdVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBalanceIdVerificationBinding) ViewDataBinding.<ActivityBalanceIdVerificationBinding>inflateInternal(inflater, R.layout.activity_balance_id_verification, null, false, component);
    }

    public static ActivityBalanceIdVerificationBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceIdVerificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBalanceIdVerificationBinding) bind(component, view, R.layout.activity_balance_id_verification);
    }
}
