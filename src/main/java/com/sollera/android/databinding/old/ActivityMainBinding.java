/*
 * Gives typed access to the three id'd views of the old_activity_main layout: two tab labels and a
 * ViewPager. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and DataBindingUtil's default component is filled in when no component is passed. The bind
 * methods wrap a view tree that is already inflated instead of inflating a new one. Each result is
 * cast to this abstract type from whatever concrete binding is returned.
 */
package com.sollera.android.databinding.old;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in old_activity_main. Fields are final and are set once by
 * the subclass constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final TextView indexTabTv;
    @NonNull
    public final TextView personalTabTv;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Hands the component, root view and local field count to ViewDataBinding before the view
     * fields are stored, since Java requires the super call to come first.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView indexTabTv
            , TextView personalTabTv
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexTabTv = indexTabTv;
        this.personalTabTv = personalTabTv;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.old_activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root is not attached and its XML layout parameters
        // are not resolved against any parent.
        return (ActivityMainBinding) ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.old_activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding) bind(component, view, R.layout.old_activity_main);
    }
}
