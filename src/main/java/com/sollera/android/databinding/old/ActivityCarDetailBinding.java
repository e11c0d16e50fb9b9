/*
 * Exposes three views of old_activity_car_detail, an image banner, a recycler view and a scroll
 * view, plus one data variable, the car entity. The view fields are fixed at construction. The car
 * is passed in later through setCar, which the concrete subclass implements, and getCar reads it
 * back from mCar. inflate and bind both go through ViewDataBinding; overloads without a component
 * forward DataBindingUtil.getDefaultComponent().
 */
package com.sollera.android.databinding.old;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.model.CarDetail;
import com.sollera.android.widget.SimpleImageBanner;

/**
 * Typed handle to the views with ids in old_activity_car_detail. Fields are final and are set once
 * by the subclass constructor.
 */
public abstract class ActivityCarDetailBinding extends ViewDataBinding {

    @NonNull
    public final SimpleImageBanner banner;
    @NonNull
    public final RecyclerView carTagRv;
    @NonNull
    public final ScrollView layout;

    @Bindable
    protected CarDetail.ResultEntity mCar;

    /**
     * Only views go through the constructor; mCar starts null and is left to setCar.
     */
    protected ActivityCarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleImageBanner banner
            , RecyclerView carTagRv
            , ScrollView layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.carTagRv = carTagRv;
        this.layout = layout;
    }

    /**
     * The concrete subclass writes the category's labelled specs into the layout.
     */
    public abstract void setCar(@Nullable CarDetail.ResultEntity car);

    @Nullable
    public CarDetail.ResultEntity getCar() {
        // Returns null until a value has been stored in mCar.
        return mCar;
    }

    @NonNull
    public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCarDetailBinding) ViewDataBinding.<ActivityCarDetailBinding>inflateInternal(inflater, R.layout.old_activity_car_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so this returns a detached tree without container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityCarDetailBinding) ViewDataBinding.<ActivityCarDetailBinding>inflateInternal(inflater, R.layout.old_activity_car_detail, null, false, component);
    }

    public static ActivityCarDetailBinding bind(@NonNull View view) {
        // view must be the root of an old_activity_car_detail tree, because the lookup is keyed by
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCarDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCarDetailBinding) bind(component, view, R.layout.old_activity_car_detail);
    }
}
