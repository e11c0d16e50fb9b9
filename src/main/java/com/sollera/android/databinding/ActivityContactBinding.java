/*
 * Exposes four views with ids from activity_contact as public final fields: three text inputs for
 * email and emergency contact details and a phone text. It also provides static inflate and bind
 * factories that return the concrete binding. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which hand
 * R.layout.activity_contact to ViewDataBinding so the framework can create the binding class that
 * matches the layout.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_contact. Fields are final and are set once by the
 * subclass constructor.
 */
public abstract class ActivityContactBinding extends ViewDataBinding {

    @NonNull
    public final EditText emailEt;
    @NonNull
    public final EditText emergencyContactsEt;
    @NonNull
    public final EditText emergencyMobileEt;
    @NonNull
    public final TextView phoneTv;

    protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText emailEt
            , EditText emergencyContactsEt
            , EditText emergencyMobileEt
            , TextView phoneTv
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEt = emailEt;
        this.emergencyContactsEt = emergencyContactsEt;
        this.emergencyMobileEt = emergencyMobileEt;
        this.phoneTv = phoneTv;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root contributes only layout params, and the returned tree
        // is left detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The downcast holds because the framework returns the binding class registered for this
        // layout id.
        return (ActivityContactBinding) ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root has no parent layout params until the caller attaches
        // it.
        return (ActivityContactBinding) ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, null, false, component);
    }

    public static ActivityContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContactBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_contact, and the layout id selects which
        // binding class is built.
        return (ActivityContactBinding) bind(component, view, R.layout.activity_contact);
    }
}
