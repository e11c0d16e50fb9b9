/*
 * Exposes the three id-bearing views of layout_order_confirm_create, a button and two text views,
 * as final fields. Callers get an instance from inflate, which builds the tree from the layout
 * resource, or from bind, which wraps an existing tree. Both go through ViewDataBinding, which
 * yields the concrete subclass that assigns the fields. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in layout_order_confirm_create. Fields are final and are set
 * once by the subclass constructor.
 */
public abstract class LayoutOrderConfirmCreateBinding extends ViewDataBinding {

    @NonNull
    public final Button createOrderBtn;
    @NonNull
    public final TextView priceDetailTv;
    @NonNull
    public final TextView totalPriceTv;

    /**
     * priceDetailTv and totalPriceTv are both TextView, so only argument order keeps them apart. A
     * swapped call would compile and wire each field to the other's view.
     */
    protected LayoutOrderConfirmCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button createOrderBtn
            , TextView priceDetailTv
            , TextView totalPriceTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createOrderBtn = createOrderBtn;
        this.priceDetailTv = priceDetailTv;
        this.totalPriceTv = totalPriceTv;
    }

    @NonNull
    public static LayoutOrderConfirmCreateBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOrderConfirmCreateBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutOrderConfirmCreateBinding) ViewDataBinding.<LayoutOrderConfirmCreateBinding>inflateInternal(inflater, R.layout.layout_order_confirm_create, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutOrderConfirmCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned tree is detached and has no container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOrderConfirmCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutOrderConfirmCreateBinding) ViewDataBinding.<LayoutOrderConfirmCreateBinding>inflateInternal(inflater, R.layout.layout_order_confirm_create, null, false, component);
    }

    public static LayoutOrderConfirmCreateBinding bind(@NonNull View view) {
        // view must be the root of a layout_order_confirm_create tree, since the lookup uses that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOrderConfirmCreateBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutOrderConfirmCreateBinding) bind(component, view, R.layout.layout_order_confirm_create);
    }
}
