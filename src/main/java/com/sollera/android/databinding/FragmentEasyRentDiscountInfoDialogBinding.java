/*
 * Gives callers typed, final references to the seven id-bearing views of the
 * fragment_easy_rent_discount_info_dialog layout: five text views, one recycler view and one
 * button. An instance comes from inflate, which builds the view tree from the layout resource, or
 * from bind, which wraps a tree that is already inflated. Both go through ViewDataBinding, which
 * supplies the concrete subclass that fills the fields. Each overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its twin, so each entry style has one working
 * body.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in fragment_easy_rent_discount_info_dialog. Fields are final
 * and are set once by the subclass constructor.
 */
public abstract class FragmentEasyRentDiscountInfoDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView easyRentDiscountAmountTv;
    @NonNull
    public final TextView easyRentDiscountCountTv;
    @NonNull
    public final TextView easyRentDiscountNameTv;
    @NonNull
    public final RecyclerView rvDiscountInfo;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final TextView totalDiscountTv;
    @NonNull
    public final TextView totalNameTv;

    /**
     * Views arrive in the order the fields are declared, and the subclass passes them in that
     * order from its slot array. Five parameters are TextView, so swapping two of them would still
     * compile but would point a field at the wrong view.
     */
    protected FragmentEasyRentDiscountInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView easyRentDiscountAmountTv
            , TextView easyRentDiscountCountTv
            , TextView easyRentDiscountNameTv
            , RecyclerView rvDiscountInfo
            , Button submitBtn
            , TextView totalDiscountTv
            , TextView totalNameTv
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.easyRentDiscountAmountTv = easyRentDiscountAmountTv;
        this.easyRentDiscountCountTv = easyRentDiscountCountTv;
        this.easyRentDiscountNameTv = easyRentDiscountNameTv;
        this.rvDiscountInfo = rvDiscountInfo;
        this.submitBtn = submitBtn;
        this.totalDiscountTv = totalDiscountTv;
        this.totalNameTv = totalNameTv;
    }

    @NonNull
    public static FragmentEasyRentDiscountInfoDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated view;
        // when it is true, the new view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEasyRentDiscountInfoDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEasyRentDiscountInfoDialogBinding) ViewDataBinding.<FragmentEasyRentDiscountInfoDialogBinding>inflateInternal(inflater, R.layout.fragment_easy_rent_discount_info_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEasyRentDiscountInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout parameters from a container
        // until something adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEasyRentDiscountInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEasyRentDiscountInfoDialogBinding) ViewDataBinding.<FragmentEasyRentDiscountInfoDialogBinding>inflateInternal(inflater, R.layout.fragment_easy_rent_discount_info_dialog, null, false, component);
    }

    public static FragmentEasyRentDiscountInfoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEasyRentDiscountInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEasyRentDiscountInfoDialogBinding) bind(component, view, R.layout.fragment_easy_rent_discount_info_dialog);
    }
}
