/*
 * Declares the typed holder for the order-detail QR-code dialog layout and the static ways to
 * create one. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource id, and each bind overload ends in ViewDataBinding.bind. The one-argument forms fill in
 * DataBindingUtil's default component, and the concrete subclass supplies the single drawee view.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

/**
 * Typed handle to the views with ids in fragment_dialog_order_detail_qrcode. Fields are final and
 * are set once by the subclass constructor.
 */
public abstract class FragmentDialogOrderDetailQrcodeBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView simpleDraweeView;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The concrete subclass passes 0 because
     * it observes no fields.
     */
    protected FragmentDialogOrderDetailQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleDraweeView simpleDraweeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.simpleDraweeView = simpleDraweeView;
    }

    @NonNull
    public static FragmentDialogOrderDetailQrcodeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater. If true, the new view is added to root; if false,
        // root only supplies layout params and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogOrderDetailQrcodeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogOrderDetailQrcodeBinding) ViewDataBinding.<FragmentDialogOrderDetailQrcodeBinding>inflateInternal(inflater, R.layout.fragment_dialog_order_detail_qrcode, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogOrderDetailQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Use this form when no parent exists yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogOrderDetailQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is created detached and without
        // parent layout params, so the caller must place it.
        return (FragmentDialogOrderDetailQrcodeBinding) ViewDataBinding.<FragmentDialogOrderDetailQrcodeBinding>inflateInternal(inflater, R.layout.fragment_dialog_order_detail_qrcode, null, false, component);
    }

    /**
     * For a view tree already inflated from this layout without data binding; the layout id passed
     * below selects the binding class.
     */
    public static FragmentDialogOrderDetailQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogOrderDetailQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view has to be the root of
        // fragment_dialog_order_detail_qrcode.
        return (FragmentDialogOrderDetailQrcodeBinding) bind(component, view, R.layout.fragment_dialog_order_detail_qrcode);
    }
}
