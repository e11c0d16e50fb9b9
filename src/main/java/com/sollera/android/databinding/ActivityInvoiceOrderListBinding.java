/*
 * Exposes the seven views with ids in activity_invoice_order_list as typed final fields and offers
 * static ways to obtain them. Each inflate and bind overload ends in a base-class call keyed by
 * R.layout.activity_invoice_order_list. The overloads without a component pass DataBindingUtil's
 * default component into the deprecated overloads that take one.
 * ActivityInvoiceOrderListBindingImpl supplies the views, cast from its mapped slots, in this
 * constructor's parameter order.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_invoice_order_list. Fields are final and are set
 * once by the subclass constructor.
 */
public abstract class ActivityInvoiceOrderListBinding extends ViewDataBinding {

    @NonNull
    public final TextView checkAllTv;
    @NonNull
    public final ImageView checkIv;
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final TextView orderCountTv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView totalAmountTv;

    /**
     * The parameter order is the contract with the subclass, which passes slots 1 to 7 in this
     * order. Reordering the parameters here alone would put views into the wrong fields or fail a
     * cast.
     */
    protected ActivityInvoiceOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView checkAllTv
            , ImageView checkIv
            , TextView emptyTv
            , TextView orderCountTv
            , TextView priceTv
            , RecyclerView recyclerView
            , TextView totalAmountTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkAllTv = checkAllTv;
        this.checkIv = checkIv;
        this.emptyTv = emptyTv;
        this.orderCountTv = orderCountTv;
        this.priceTv = priceTv;
        this.recyclerView = recyclerView;
        this.totalAmountTv = totalAmountTv;
    }

    @NonNull
    public static ActivityInvoiceOrderListBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
        // supplies layout parameters, and a null root means neither happens.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvoiceOrderListBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its id and returns the binding cast to this type.
        return (ActivityInvoiceOrderListBinding) ViewDataBinding.<ActivityInvoiceOrderListBinding>inflateInternal(inflater, R.layout.activity_invoice_order_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInvoiceOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvoiceOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the root's layout parameters are not
        // resolved against any parent.
        return (ActivityInvoiceOrderListBinding) ViewDataBinding.<ActivityInvoiceOrderListBinding>inflateInternal(inflater, R.layout.activity_invoice_order_list, null, false, component);
    }

    public static ActivityInvoiceOrderListBinding bind(@NonNull View view) {
        // For a view that is already inflated. This overload adds only the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which layout the view is expected to come from.
        return (ActivityInvoiceOrderListBinding) bind(component, view, R.layout.activity_invoice_order_list);
    }
}
