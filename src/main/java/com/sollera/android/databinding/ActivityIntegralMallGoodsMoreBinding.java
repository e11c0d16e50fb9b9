/*
 * Binding type for activity_integral_mall_goods_more, exposing the layout's single id-carrying
 * view, a RecyclerView. inflate builds the view tree from the layout, and bind wraps a tree
 * already built from it. Both reach the data binding library, which creates the concrete subclass,
 * and that subclass passes the RecyclerView to the constructor. The overloads without a component
 * use DataBindingUtil's default.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_integral_mall_goods_more. Fields are final and
 * are set once by the subclass constructor.
 */
public abstract class ActivityIntegralMallGoodsMoreBinding extends ViewDataBinding {

    /**
     * Filled from slot 1, the view with id recycler_view. This class never sets an adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    protected ActivityIntegralMallGoodsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityIntegralMallGoodsMoreBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIntegralMallGoodsMoreBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the library's result; this holds only because this layout id maps to this binding
        // type.
        return (ActivityIntegralMallGoodsMoreBinding) ViewDataBinding.<ActivityIntegralMallGoodsMoreBinding>inflateInternal(inflater, R.layout.activity_integral_mall_goods_more, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntegralMallGoodsMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIntegralMallGoodsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent: root is null and attachToRoot is false.
        return (ActivityIntegralMallGoodsMoreBinding) ViewDataBinding.<ActivityIntegralMallGoodsMoreBinding>inflateInternal(inflater, R.layout.activity_integral_mall_goods_more, null, false, component);
    }

    public static ActivityIntegralMallGoodsMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIntegralMallGoodsMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from a tree inflated from this layout for the cast to succeed.
        return (ActivityIntegralMallGoodsMoreBinding) bind(component, view, R.layout.activity_integral_mall_goods_more);
    }
}
