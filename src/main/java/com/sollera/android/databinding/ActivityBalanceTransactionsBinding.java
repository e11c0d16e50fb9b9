/*
 * Exposes the tab strip and the paging container from activity_balance_transactions as public
 * final fields, and provides static inflate and bind factories for the concrete binding. Each
 * overload that omits the component fills in DataBindingUtil.getDefaultComponent() and forwards to
 * a deprecated overload. That overload passes R.layout.activity_balance_transactions to
 * ViewDataBinding, which creates the subclass that matches the layout.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_balance_transactions. Fields are final and are
 * set once by the subclass constructor.
 */
public abstract class ActivityBalanceTransactionsBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected ActivityBalanceTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TabLayout tabLayout
            , ViewPager viewPager
    ) {
        // The subclass passes 0 for _localFieldCount because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; otherwise root only
        // contributes layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the framework picks the binding class registered for this layout
        // id.
        return (ActivityBalanceTransactionsBinding) ViewDataBinding.<ActivityBalanceTransactionsBinding>inflateInternal(inflater, R.layout.activity_balance_transactions, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalanceTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root has no parent layout params and must be
        // attached by the caller.
        return (ActivityBalanceTransactionsBinding) ViewDataBinding.<ActivityBalanceTransactionsBinding>inflateInternal(inflater, R.layout.activity_balance_transactions, null, false, component);
    }

    public static ActivityBalanceTransactionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_balance_transactions; the layout id selects
        // the binding class to build.
        return (ActivityBalanceTransactionsBinding) bind(component, view, R.layout.activity_balance_transactions);
    }
}
