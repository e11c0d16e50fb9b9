/*
 * Exposes nine views with ids in fragment_dialog_monthly_rent_continue_dialog as public final
 * fields on a binding typed as this class. An instance comes from the inflate overloads, or from
 * bind on a view already inflated from this layout. Each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout's id; the library builds
 * the concrete binding from it and supplies the views to the protected constructor. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in fragment_dialog_monthly_rent_continue_dialog. Fields are
 * final and are set once by the subclass constructor.
 */
public abstract class FragmentDialogMonthlyRentContinueDialogBinding extends ViewDataBinding {

    /**
     * Fields are listed in alphabetical order of name, which is also the order of the
     * constructor's parameters.
     */
    @NonNull
    public final ImageView agreementCheckIv;
    @NonNull
    public final LinearLayout agreementLl;
    @NonNull
    public final TextView agreementTv;
    @NonNull
    public final TextView alipayTv;
    @NonNull
    public final TextView continueDurationNameTv;
    @NonNull
    public final TextView continueTermEndAtTv;
    @NonNull
    public final EditText recommandUserEt;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final TextView weixinTv;

    /**
     * Each argument is stored in the field of the same name with no check, so a subclass must pass
     * views in exactly this order; a swap of two TextViews would compile and bind the wrong views.
     */
    protected FragmentDialogMonthlyRentContinueDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView agreementCheckIv
            , LinearLayout agreementLl
            , TextView agreementTv
            , TextView alipayTv
            , TextView continueDurationNameTv
            , TextView continueTermEndAtTv
            , EditText recommandUserEt
            , Button submitBtn
            , TextView weixinTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckIv = agreementCheckIv;
        this.agreementLl = agreementLl;
        this.agreementTv = agreementTv;
        this.alipayTv = alipayTv;
        this.continueDurationNameTv = continueDurationNameTv;
        this.continueTermEndAtTv = continueTermEndAtTv;
        this.recommandUserEt = recommandUserEt;
        this.submitBtn = submitBtn;
        this.weixinTv = weixinTv;
    }

    @NonNull
    public static FragmentDialogMonthlyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogMonthlyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root, which must then be non-null; false leaves
        // attaching to the caller.
        return (FragmentDialogMonthlyRentContinueDialogBinding) ViewDataBinding.<FragmentDialogMonthlyRentContinueDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_monthly_rent_continue_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogMonthlyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogMonthlyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Builds the tree with no parent, so the caller adds getRoot() to a container.
        return (FragmentDialogMonthlyRentContinueDialogBinding) ViewDataBinding.<FragmentDialogMonthlyRentContinueDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_monthly_rent_continue_dialog, null, false, component);
    }

    public static FragmentDialogMonthlyRentContinueDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogMonthlyRentContinueDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class by this id, so the cast holds only for a view from
        // fragment_dialog_monthly_rent_continue_dialog.
        return (FragmentDialogMonthlyRentContinueDialogBinding) bind(component, view, R.layout.fragment_dialog_monthly_rent_continue_dialog);
    }
}
