/*
 * Gives callers a binding typed as this class for the dialog_coupon_gift layout, either by
 * inflating it or by adopting a view already inflated from it. The two overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the dialog_coupon_gift id, from
 * which the library builds the concrete binding. With no view fields declared, the views are
 * reached through getRoot().
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in dialog_coupon_gift. Fields are final and are set once by
 * the subclass constructor.
 */
public abstract class DialogCouponGiftBinding extends ViewDataBinding {


    protected DialogCouponGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogCouponGiftBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCouponGiftBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null only when attachToRoot is false; otherwise the inflated view is added
        // to it before the binding is returned.
        return (DialogCouponGiftBinding) ViewDataBinding.<DialogCouponGiftBinding>inflateInternal(inflater, R.layout.dialog_coupon_gift, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCouponGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCouponGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogCouponGiftBinding) ViewDataBinding.<DialogCouponGiftBinding>inflateInternal(inflater, R.layout.dialog_coupon_gift, null, false, component);
    }

    public static DialogCouponGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCouponGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for view, so the cast holds
        // only for views from dialog_coupon_gift.
        return (DialogCouponGiftBinding) bind(component, view, R.layout.dialog_coupon_gift);
    }
}
