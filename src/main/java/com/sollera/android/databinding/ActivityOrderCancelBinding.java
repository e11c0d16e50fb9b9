/*
 * Declares the typed view fields for the order-cancel layout and the static factories that create
 * a binding for it. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin asks
 * ViewDataBinding to inflate or bind R.layout.activity_order_cancel and casts the result to this
 * type. The fields are set once by the protected constructor, which subclasses call with views
 * already located in the layout.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

public abstract class ActivityOrderCancelBinding extends ViewDataBinding {

    @NonNull
    public final EditText otherReasonEt;
    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityOrderCancelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText otherReasonEt
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otherReasonEt = otherReasonEt;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the returned view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityOrderCancelBinding) ViewDataBinding.<ActivityOrderCancelBinding>inflateInternal(inflater, R.layout.activity_order_cancel, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is inflated without parent layout params and left
        // unattached.
        return (ActivityOrderCancelBinding) ViewDataBinding.<ActivityOrderCancelBinding>inflateInternal(inflater, R.layout.activity_order_cancel, null, false, component);
    }

    public static ActivityOrderCancelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderCancelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_order_cancel layout, so that the
        // binding found or created for it is of this type.
        return (ActivityOrderCancelBinding) bind(component, view, R.layout.activity_order_cancel);
    }
}
