/*
 * Declares the typed holder for the rent_select_hour dialog layout: two buttons, a title text and
 * a WheelView from the com.contrarywind library. The concrete subclass fills the four fields
 * through the protected constructor. The static inflate and bind overloads create an instance
 * through ViewDataBinding with this layout's resource id, and the shorter ones add
 * DataBindingUtil's default component.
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

import com.contrarywind.view.WheelView;
import com.sollera.android.R;

/**
 * Typed handle to the views with ids in fragment_dialog_rent_select_hour. Fields are final and are
 * set once by the subclass constructor.
 */
public abstract class FragmentDialogRentSelectHourBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelBtn;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final TextView titleTv;
    /**
     * Typed as the library's WheelView, so its own methods can be called with no cast.
     */
    @NonNull
    public final WheelView wheelview;

    /**
     * cancelBtn and submitBtn have the same type, so swapping them in the subclass call would
     * compile but wire the wrong buttons.
     */
    protected FragmentDialogRentSelectHourBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button cancelBtn
            , Button submitBtn
            , TextView titleTv
            , WheelView wheelview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.submitBtn = submitBtn;
        this.titleTv = titleTv;
        this.wheelview = wheelview;
    }

    @NonNull
    public static FragmentDialogRentSelectHourBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater. If true, the view is added to root; if false, root
        // only provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogRentSelectHourBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogRentSelectHourBinding) ViewDataBinding.<FragmentDialogRentSelectHourBinding>inflateInternal(inflater, R.layout.fragment_dialog_rent_select_hour, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogRentSelectHourBinding inflate(@NonNull LayoutInflater inflater) {
        // Use this form when no parent is known.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogRentSelectHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the result is detached and has no parent layout params.
        return (FragmentDialogRentSelectHourBinding) ViewDataBinding.<FragmentDialogRentSelectHourBinding>inflateInternal(inflater, R.layout.fragment_dialog_rent_select_hour, null, false, component);
    }

    /**
     * For a view already inflated from this layout; the call below uses DataBindingUtil's default
     * component.
     */
    public static FragmentDialogRentSelectHourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogRentSelectHourBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of fragment_dialog_rent_select_hour.
        return (FragmentDialogRentSelectHourBinding) bind(component, view, R.layout.fragment_dialog_rent_select_hour);
    }
}
