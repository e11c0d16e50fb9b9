/*
 * Lets callers inflate the activity_respect_doctor_easy_rent_apply_status layout, or adopt a view
 * already inflated from it, and get back a binding typed as this class. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the data
 * binding library uses that id to build the concrete binding. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). No view fields are declared, so callers reach the
 * views only through getRoot() and the other ViewDataBinding members.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_respect_doctor_easy_rent_apply_status. Fields are
 * final and are set once by the subclass constructor.
 */
public abstract class ActivityRespectDoctorEasyRentApplyStatusBinding extends ViewDataBinding {


    /**
     * The field count goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it; a subclass with nothing to observe passes 0.
     */
    protected ActivityRespectDoctorEasyRentApplyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentApplyStatusBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRespectDoctorEasyRentApplyStatusBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root, and root must not be null; with
        // false, root only supplies layout parameters.
        return (ActivityRespectDoctorEasyRentApplyStatusBinding) ViewDataBinding.<ActivityRespectDoctorEasyRentApplyStatusBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_apply_status, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentApplyStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRespectDoctorEasyRentApplyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a container
        // itself.
        return (ActivityRespectDoctorEasyRentApplyStatusBinding) ViewDataBinding.<ActivityRespectDoctorEasyRentApplyStatusBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_apply_status, null, false, component);
    }

    public static ActivityRespectDoctorEasyRentApplyStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRespectDoctorEasyRentApplyStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class by the layout id passed here, so the cast holds only
        // when the view was inflated from this layout.
        return (ActivityRespectDoctorEasyRentApplyStatusBinding) bind(component, view, R.layout.activity_respect_doctor_easy_rent_apply_status);
    }
}
