/*
 * Declares the typed holder for the order-price dialog layout. It has fifteen view fields plus
 * createLayout, which is the binding of the included layout_order_confirm_create rather than a
 * view. The concrete subclass supplies all sixteen through the protected constructor in one fixed
 * positional order. The static inflate and bind overloads create an instance through
 * ViewDataBinding with this layout's resource id, and the shorter forms add DataBindingUtil's
 * default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in fragment_dialog_order_price. Fields are final and are set
 * once by the subclass constructor.
 */
public abstract class FragmentDialogOrderPriceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout authPriceLl;
    @NonNull
    public final TextView carAuthDescTv;
    @NonNull
    public final TextView carAuthNameTv;
    @NonNull
    public final TextView carAuthPriceTv;
    /**
     * This is a nested binding, not a view, so reach the included views through its own fields.
     * The subclass forwards invalidation, pending checks and the lifecycle owner to it.
     */
    @NonNull
    public final LayoutOrderConfirmCreateBinding createLayout;
    /**
     * descRv and detailRv are typed as RecyclerView, so an adapter can be set on them directly
     * with no cast.
     */
    @NonNull
    public final RecyclerView descRv;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final RecyclerView detailRv;
    @NonNull
    public final TextView detailTv;
    @NonNull
    public final ImageView finisIv;
    /**
     * lineDescV, lineDetailV and transparentV are typed only as View, so nothing here depends on
     * their concrete class in the layout.
     */
    @NonNull
    public final View lineDescV;
    @NonNull
    public final View lineDetailV;
    @NonNull
    public final TextView peccancyAuthDescTv;
    @NonNull
    public final TextView peccancyAuthNameTv;
    @NonNull
    public final TextView peccancyAuthPriceTv;
    @NonNull
    public final View transparentV;

    /**
     * The parameters are positional, and eleven of them are TextView or View. Swapping two of them
     * in the subclass call would still compile but wire the wrong views, so the order must match
     * the subclass's slot order.
     */
    protected FragmentDialogOrderPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout authPriceLl
            , TextView carAuthDescTv
            , TextView carAuthNameTv
            , TextView carAuthPriceTv
            , LayoutOrderConfirmCreateBinding createLayout
            , RecyclerView descRv
            , TextView descTv
            , RecyclerView detailRv
            , TextView detailTv
            , ImageView finisIv
            , View lineDescV
            , View lineDetailV
            , TextView peccancyAuthDescTv
            , TextView peccancyAuthNameTv
            , TextView peccancyAuthPriceTv
            , View transparentV
    ) {
        // _localFieldCount passes straight to ViewDataBinding; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.authPriceLl = authPriceLl;
        this.carAuthDescTv = carAuthDescTv;
        this.carAuthNameTv = carAuthNameTv;
        this.carAuthPriceTv = carAuthPriceTv;
        this.createLayout = createLayout;
        this.descRv = descRv;
        this.descTv = descTv;
        this.detailRv = detailRv;
        this.detailTv = detailTv;
        this.finisIv = finisIv;
        this.lineDescV = lineDescV;
        this.lineDetailV = lineDetailV;
        this.peccancyAuthDescTv = peccancyAuthDescTv;
        this.peccancyAuthNameTv = peccancyAuthNameTv;
        this.peccancyAuthPriceTv = peccancyAuthPriceTv;
        this.transparentV = transparentV;
    }

    @NonNull
    public static FragmentDialogOrderPriceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; the four-argument form below is deprecated, so this is the
        // one to call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogOrderPriceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the subclass, and the cast relies on it matching this layout.
        return (FragmentDialogOrderPriceBinding) ViewDataBinding.<FragmentDialogOrderPriceBinding>inflateInternal(inflater, R.layout.fragment_dialog_order_price, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogOrderPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the view is created detached, without parent layout params,
        // and the caller must attach it.
        return (FragmentDialogOrderPriceBinding) ViewDataBinding.<FragmentDialogOrderPriceBinding>inflateInternal(inflater, R.layout.fragment_dialog_order_price, null, false, component);
    }

    /**
     * Binds a view tree already inflated from this layout, for example a dialog's content view.
     */
    public static FragmentDialogOrderPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogOrderPriceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_dialog_order_price, or the cast to this type does
        // not hold.
        return (FragmentDialogOrderPriceBinding) bind(component, view, R.layout.fragment_dialog_order_price);
    }
}
