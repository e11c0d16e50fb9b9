/*
 * Provides the static inflate and bind entry points for activity_respect_doctor_easy_rent_apply,
 * whose binding holds no view fields because the layout has no views with ids. Each overload
 * reaches a base-class call keyed by R.layout.activity_respect_doctor_easy_rent_apply. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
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
 * Typed handle to the views with ids in activity_respect_doctor_easy_rent_apply. Fields are final
 * and are set once by the subclass constructor.
 */
public abstract class ActivityRespectDoctorEasyRentApplyBinding extends ViewDataBinding {


    /**
     * Takes no views, only the component, the root and the observed-field count. The subclass
     * passes 0 for that count.
     */
    protected ActivityRespectDoctorEasyRentApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentApplyBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. False uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRespectDoctorEasyRentApplyBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and casts the result to this type.
        return (ActivityRespectDoctorEasyRentApplyBinding) ViewDataBinding.<ActivityRespectDoctorEasyRentApplyBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_apply, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRespectDoctorEasyRentApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRespectDoctorEasyRentApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the root's layout parameters unresolved
        // against any parent.
        return (ActivityRespectDoctorEasyRentApplyBinding) ViewDataBinding.<ActivityRespectDoctorEasyRentApplyBinding>inflateInternal(inflater, R.layout.activity_respect_doctor_easy_rent_apply, null, false, component);
    }

    public static ActivityRespectDoctorEasyRentApplyBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRespectDoctorEasyRentApplyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which layout the view should come from.
        return (ActivityRespectDoctorEasyRentApplyBinding) bind(component, view, R.layout.activity_respect_doctor_easy_rent_apply);
    }
}
