/*
 * Declares one public final field for each of the twenty-eight id-bearing views in the
 * order-confirm layout, plus static factories that inflate or bind that layout. The factory
 * overloads without a component argument pass DataBindingUtil's default component on to deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_order_confirm and cast the result. Subclasses build the instance through the
 * protected constructor, which takes the already-located views in alphabetical field order and
 * stores each in its field.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {

    /**
     * This is one of four RecyclerView fields, with couponRv, insuranceRecommandRv and
     * promotionRv. This binding sets no adapter on any of them, so callers must attach one for
     * items to appear.
     */
    @NonNull
    public final RecyclerView additionServicesRv;
    @NonNull
    public final TextView authDescTv;
    @NonNull
    public final TextView authNameTv;
    @NonNull
    public final TextView authOperationTv;
    @NonNull
    public final TextView carDescTv;
    /**
     * A Fresco SimpleDraweeView, so Fresco has to be initialized before this layout is inflated.
     */
    @NonNull
    public final SimpleDraweeView carImageSdr;
    @NonNull
    public final TextView categoryNameTv;
    @NonNull
    public final ImageView checkRulesIv;
    @NonNull
    public final RecyclerView couponRv;
    @NonNull
    public final LinearLayout discountLl;
    @NonNull
    public final TextView discountPriceTv;
    @NonNull
    public final TextView discountSelectedSizeTv;
    @NonNull
    public final TextView easyRentContent;
    @NonNull
    public final TextView easyRentTitle;
    @NonNull
    public final RecyclerView insuranceRecommandRv;
    @NonNull
    public final TextView insuranceRulesTv;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View lineV;
    @NonNull
    public final TextView moreDiscountTv;
    @NonNull
    public final TextView orderRemarkTv;
    @NonNull
    public final TextView orderRulesTv;
    @NonNull
    public final RecyclerView promotionRv;
    @NonNull
    public final TextView returnAtTv;
    @NonNull
    public final TextView returnStoreTv;
    @NonNull
    public final LinearLayout rulesLl;
    @NonNull
    public final ConstraintLayout selectPreAuthCl;
    @NonNull
    public final TextView takeAtTv;
    @NonNull
    public final TextView takeStoreTv;
    @NonNull
    public final TextView trafficRestrictionTv;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the concrete subclass supplies 0.
     * Argument order must match the field list exactly, since many adjacent parameters share a
     * type and a swap would still compile but wire the wrong view.
     */
    protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView additionServicesRv
            , TextView authDescTv
            , TextView authNameTv
            , TextView authOperationTv
            , TextView carDescTv
            , SimpleDraweeView carImageSdr
            , TextView categoryNameTv
            , ImageView checkRulesIv
            , RecyclerView couponRv
            , LinearLayout discountLl
            , TextView discountPriceTv
            , TextView discountSelectedSizeTv
            , TextView easyRentContent
            , TextView easyRentTitle
            , RecyclerView insuranceRecommandRv
            , TextView insuranceRulesTv
            , View lineV
            , TextView moreDiscountTv
            , TextView orderRemarkTv
            , TextView orderRulesTv
            , RecyclerView promotionRv
            , TextView returnAtTv
            , TextView returnStoreTv
            , LinearLayout rulesLl
            , ConstraintLayout selectPreAuthCl
            , TextView takeAtTv
            , TextView takeStoreTv
            , TextView trafficRestrictionTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionServicesRv = additionServicesRv;
        this.authDescTv = authDescTv;
        this.authNameTv = authNameTv;
        this.authOperationTv = authOperationTv;
        this.carDescTv = carDescTv;
        this.carImageSdr = carImageSdr;
        this.categoryNameTv = categoryNameTv;
        this.checkRulesIv = checkRulesIv;
        this.couponRv = couponRv;
        this.discountLl = discountLl;
        this.discountPriceTv = discountPriceTv;
        this.discountSelectedSizeTv = discountSelectedSizeTv;
        this.easyRentContent = easyRentContent;
        this.easyRentTitle = easyRentTitle;
        this.insuranceRecommandRv = insuranceRecommandRv;
        this.insuranceRulesTv = insuranceRulesTv;
        this.lineV = lineV;
        this.moreDiscountTv = moreDiscountTv;
        this.orderRemarkTv = orderRemarkTv;
        this.orderRulesTv = orderRulesTv;
        this.promotionRv = promotionRv;
        this.returnAtTv = returnAtTv;
        this.returnStoreTv = returnStoreTv;
        this.rulesLl = rulesLl;
        this.selectPreAuthCl = selectPreAuthCl;
        this.takeAtTv = takeAtTv;
        this.takeStoreTv = takeStoreTv;
        this.trafficRestrictionTv = trafficRestrictionTv;
    }

    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params and the inflated view is returned
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class is created, so the cast holds only while
        // activity_order_confirm maps to a subclass of this type.
        return (ActivityOrderConfirmBinding) ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached view with no parent layout params, ready for
        // setContentView on the binding's root.
        return (ActivityOrderConfirmBinding) ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, null, false, component);
    }

    public static ActivityOrderConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // DataBindingUtil returns the binding already attached to view if there is one, otherwise
        // it creates one. view must be the root of an activity_order_confirm layout.
        return (ActivityOrderConfirmBinding) bind(component, view, R.layout.activity_order_confirm);
    }
}
