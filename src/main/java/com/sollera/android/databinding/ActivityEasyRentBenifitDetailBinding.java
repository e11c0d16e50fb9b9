/*
 * Exposes the id-bearing views of activity_easy_rent_benifit_detail, plus the included item layout
 * as a nested binding. Static factories either inflate the layout or wrap a root that is already
 * inflated. Every factory ends in ViewDataBinding, which creates the concrete subclass for this
 * layout id and passes the found views to the protected constructor. Overloads without a component
 * argument supply DataBindingUtil's default component.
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

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_easy_rent_benifit_detail. Fields are final and
 * are set once by the subclass constructor.
 */
public abstract class ActivityEasyRentBenifitDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView descTv;
    @NonNull
    public final TextView detailTv;
    /**
     * This is a nested binding for the included item_easy_rent_benetfit layout, not a plain view;
     * that layout's own views are reached through it.
     */
    @NonNull
    public final ItemEasyRentBenetfitBinding info;
    @NonNull
    public final TextView useRange;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the other arguments
     * arrive already cast, in field order.
     */
    protected ActivityEasyRentBenifitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView descTv
            , TextView detailTv
            , ItemEasyRentBenetfitBinding info
            , TextView useRange
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descTv = descTv;
        this.detailTv = detailTv;
        this.info = info;
        this.useRange = useRange;
    }

    @NonNull
    public static ActivityEasyRentBenifitDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set on DataBindingUtil and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyRentBenifitDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; the cast holds because this
        // layout id maps to this type's subclass.
        return (ActivityEasyRentBenifitDetailBinding) ViewDataBinding.<ActivityEasyRentBenifitDetailBinding>inflateInternal(inflater, R.layout.activity_easy_rent_benifit_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEasyRentBenifitDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyRentBenifitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root's XML layout params are not resolved
        // against any container.
        return (ActivityEasyRentBenifitDetailBinding) ViewDataBinding.<ActivityEasyRentBenifitDetailBinding>inflateInternal(inflater, R.layout.activity_easy_rent_benifit_detail, null, false, component);
    }

    public static ActivityEasyRentBenifitDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEasyRentBenifitDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this layout, because the binding is resolved by the layout id
        // passed here.
        return (ActivityEasyRentBenifitDetailBinding) bind(component, view, R.layout.activity_easy_rent_benifit_detail);
    }
}
