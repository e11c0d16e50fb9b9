/*
 * Declares the typed view fields of the order-discount layout, two recycler views and one text
 * view, plus static factories that inflate or bind R.layout.activity_order_discount. Each overload
 * without a component argument supplies DataBindingUtil's default component and delegates to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or bind and casts the
 * result to this type. A subclass sets the three fields once through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

public abstract class ActivityOrderDiscountBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView couponRv;
    @NonNull
    public final TextView infoTv;
    @NonNull
    public final RecyclerView promotionRv;

    /**
     * Parameters come in alphabetical field order. couponRv and promotionRv share the RecyclerView
     * type, so swapping them would compile but bind the wrong lists.
     */
    protected ActivityOrderDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView couponRv
            , TextView infoTv
            , RecyclerView promotionRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponRv = couponRv;
        this.infoTv = infoTv;
        this.promotionRv = promotionRv;
    }

    @NonNull
    public static ActivityOrderDiscountBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDiscountBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root; false only uses root for layout
        // params.
        return (ActivityOrderDiscountBinding) ViewDataBinding.<ActivityOrderDiscountBinding>inflateInternal(inflater, R.layout.activity_order_discount, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityOrderDiscountBinding) ViewDataBinding.<ActivityOrderDiscountBinding>inflateInternal(inflater, R.layout.activity_order_discount, null, false, component);
    }

    public static ActivityOrderDiscountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDiscountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_order_discount layout, so the binding
        // returned for it is of this type.
        return (ActivityOrderDiscountBinding) bind(component, view, R.layout.activity_order_discount);
    }
}
