/*
 * Exposes the five views with ids in fragment_dialog_accident_express as public final fields on a
 * binding typed as this class. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The library uses
 * that id to construct the concrete binding, which passes the found views into the protected
 * constructor. Overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in fragment_dialog_accident_express. Fields are final and are
 * set once by the subclass constructor.
 */
public abstract class FragmentDialogAccidentExpressBinding extends ViewDataBinding {

    @NonNull
    public final TextView deliverExpressTv;
    @NonNull
    public final TextView deliverSelfTv;
    @NonNull
    public final EditText expressNoEt;
    /**
     * Typed only as View, so callers get no widget methods without a cast.
     */
    @NonNull
    public final View lineV;
    @NonNull
    public final Button submitBtn;

    /**
     * Parameters follow the field order, and the concrete class passes its bindings slots 1 to 5
     * in that same order. Reordering here without a matching change there would hand views to the
     * wrong fields or fail the casts.
     */
    protected FragmentDialogAccidentExpressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView deliverExpressTv
            , TextView deliverSelfTv
            , EditText expressNoEt
            , View lineV
            , Button submitBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deliverExpressTv = deliverExpressTv;
        this.deliverSelfTv = deliverSelfTv;
        this.expressNoEt = expressNoEt;
        this.lineV = lineV;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public static FragmentDialogAccidentExpressBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogAccidentExpressBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must not be null and receives the inflated view.
        return (FragmentDialogAccidentExpressBinding) ViewDataBinding.<FragmentDialogAccidentExpressBinding>inflateInternal(inflater, R.layout.fragment_dialog_accident_express, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogAccidentExpressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogAccidentExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDialogAccidentExpressBinding) ViewDataBinding.<FragmentDialogAccidentExpressBinding>inflateInternal(inflater, R.layout.fragment_dialog_accident_express, null, false, component);
    }

    public static FragmentDialogAccidentExpressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogAccidentExpressBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class by this layout id, so the cast holds only for a view
        // inflated from fragment_dialog_accident_express.
        return (FragmentDialogAccidentExpressBinding) bind(component, view, R.layout.fragment_dialog_accident_express);
    }
}
