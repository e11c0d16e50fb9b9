/*
 * Exposes the four views with ids in activity_balance_topup as public final fields: two
 * payment-method texts, a custom-amount input and a list. It also offers static inflate and bind
 * entry points that produce the concrete binding. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart. That
 * counterpart calls into ViewDataBinding with R.layout.activity_balance_topup, so the framework
 * builds the binding class that matches the layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_balance_topup. Fields are final and are set once
 * by the subclass constructor.
 */
public abstract class ActivityBalanceTopupBinding extends ViewDataBinding {

    @NonNull
    public final TextView alipayTv;
    @NonNull
    public final EditText cusAmountEt;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView wxpayTv;

    protected ActivityBalanceTopupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView alipayTv
            , EditText cusAmountEt
            , RecyclerView recyclerView
            , TextView wxpayTv
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks, and the topup
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.alipayTv = alipayTv;
        this.cusAmountEt = cusAmountEt;
        this.recyclerView = recyclerView;
        this.wxpayTv = wxpayTv;
    }

    @NonNull
    public static ActivityBalanceTopupBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root supplies only layout params, and the inflated tree
        // stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalanceTopupBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Any returned instance is the concrete subclass created for this layout id, which is why
        // the downcast is needed.
        return (ActivityBalanceTopupBinding) ViewDataBinding.<ActivityBalanceTopupBinding>inflateInternal(inflater, R.layout.activity_balance_topup, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBalanceTopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalanceTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root has no parent layout params and is not
        // attached.
        return (ActivityBalanceTopupBinding) ViewDataBinding.<ActivityBalanceTopupBinding>inflateInternal(inflater, R.layout.activity_balance_topup, null, false, component);
    }

    public static ActivityBalanceTopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceTopupBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_balance_topup; the layout id tells the
        // framework which binding class to build.
        return (ActivityBalanceTopupBinding) bind(component, view, R.layout.activity_balance_topup);
    }
}
