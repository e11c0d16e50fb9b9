/*
 * Exposes the ten views with ids in fragment_dialog_easy_rent_continue_dialog as public final
 * fields on a binding typed as this class. Callers get an instance through the inflate overloads,
 * or through bind on an already inflated view. Each path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's id, from which the library builds the concrete
 * binding whose constructor passes the found views here. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Typed handle to the views with ids in fragment_dialog_easy_rent_continue_dialog. Fields are
 * final and are set once by the subclass constructor.
 */
public abstract class FragmentDialogEasyRentContinueDialogBinding extends ViewDataBinding {

    /**
     * Each field holds the view whose id is the snake_case form of its name, as mapped in the
     * concrete binding; for example, agreementCheckIv holds agreement_check_iv.
     */
    @NonNull
    public final ImageView agreementCheckIv;
    @NonNull
    public final LinearLayout agreementLl;
    @NonNull
    public final TextView agreementTv;
    @NonNull
    public final TextView continueDurationNameTv;
    @NonNull
    public final TextView continueTermEndAtTv;
    /**
     * lineV is a plain View, so size or background changes work without a cast but widget methods
     * do not.
     */
    @NonNull
    public final View lineV;
    @NonNull
    public final TextView needRecommandUserTv;
    @NonNull
    public final EditText recommandUserEt;
    @NonNull
    public final LinearLayout recommandUserLl;
    @NonNull
    public final Button submitBtn;

    /**
     * Arguments arrive in field order from slots 1 to 10 of the concrete binding's array, so
     * adding or reordering a parameter needs the same change in that call.
     */
    protected FragmentDialogEasyRentContinueDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView agreementCheckIv
            , LinearLayout agreementLl
            , TextView agreementTv
            , TextView continueDurationNameTv
            , TextView continueTermEndAtTv
            , View lineV
            , TextView needRecommandUserTv
            , EditText recommandUserEt
            , LinearLayout recommandUserLl
            , Button submitBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementCheckIv = agreementCheckIv;
        this.agreementLl = agreementLl;
        this.agreementTv = agreementTv;
        this.continueDurationNameTv = continueDurationNameTv;
        this.continueTermEndAtTv = continueTermEndAtTv;
        this.lineV = lineV;
        this.needRecommandUserTv = needRecommandUserTv;
        this.recommandUserEt = recommandUserEt;
        this.recommandUserLl = recommandUserLl;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public static FragmentDialogEasyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component keeps this overload and the deprecated four-argument one
        // on the same inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogEasyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogEasyRentContinueDialogBinding) ViewDataBinding.<FragmentDialogEasyRentContinueDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_easy_rent_continue_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogEasyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogEasyRentContinueDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDialogEasyRentContinueDialogBinding) ViewDataBinding.<FragmentDialogEasyRentContinueDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog_easy_rent_continue_dialog, null, false, component);
    }

    public static FragmentDialogEasyRentContinueDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogEasyRentContinueDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class for view, so the cast holds only for views
        // inflated from this layout.
        return (FragmentDialogEasyRentContinueDialogBinding) bind(component, view, R.layout.fragment_dialog_easy_rent_continue_dialog);
    }
}
