/*
 * Holds the two id-bearing views of item_easy_rent_benetfit, a text view and a SimpleDraweeView
 * image view, as final fields. inflate builds the item from the layout resource and bind wraps an
 * existing item view. Both go through ViewDataBinding, which returns the concrete subclass.
 * Overloads with no component forward DataBindingUtil.getDefaultComponent().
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

/**
 * Typed handle to the views with ids in item_easy_rent_benetfit. Fields are final and are set once
 * by the subclass constructor.
 */
public abstract class ItemEasyRentBenetfitBinding extends ViewDataBinding {

    @NonNull
    public final TextView benefitsKeyTv;
    @NonNull
    public final SimpleDraweeView picSdr;

    /**
     * Argument order matters: benefitsKeyTv and picSdr are assigned by position, matching the
     * subclass passing slots 1 and 2.
     */
    protected ItemEasyRentBenetfitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView benefitsKeyTv
            , SimpleDraweeView picSdr
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsKeyTv = benefitsKeyTv;
        this.picSdr = picSdr;
    }

    @NonNull
    public static ItemEasyRentBenetfitBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false gives the item the parent's layout parameters
        // without adding it; adding is then left to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEasyRentBenetfitBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemEasyRentBenetfitBinding) ViewDataBinding.<ItemEasyRentBenetfitBinding>inflateInternal(inflater, R.layout.item_easy_rent_benetfit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEasyRentBenetfitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item root has no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEasyRentBenetfitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemEasyRentBenetfitBinding) ViewDataBinding.<ItemEasyRentBenetfitBinding>inflateInternal(inflater, R.layout.item_easy_rent_benetfit, null, false, component);
    }

    public static ItemEasyRentBenetfitBinding bind(@NonNull View view) {
        // view must be the root of an item_easy_rent_benetfit tree, because the lookup is keyed by
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEasyRentBenetfitBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEasyRentBenetfitBinding) bind(component, view, R.layout.item_easy_rent_benetfit);
    }
}
