/*
 * Exposes the nine views with ids in activity_real_name as typed final fields. These include two
 * EditText inputs, a LinearLayout and a Button. Static inflate and bind overloads produce the
 * binding, each ending in a base-class call keyed by R.layout.activity_real_name. The overloads
 * without a component forward DataBindingUtil's default component to the deprecated overloads that
 * take one. ActivityRealNameBindingImpl passes the views in this constructor's parameter order,
 * cast from slots 1 to 9.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_real_name. Fields are final and are set once by
 * the subclass constructor.
 */
public abstract class ActivityRealNameBinding extends ViewDataBinding {

    @NonNull
    public final TextView certificationExpirationDateBeginTv;
    @NonNull
    public final TextView certificationExpirationDateEndTv;
    @NonNull
    public final TextView certificationTypeTv;
    @NonNull
    public final EditText idNumberEt;
    @NonNull
    public final EditText nameEt;
    @NonNull
    public final LinearLayout noteLl;
    @NonNull
    public final TextView noteTv;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final TextView verifyTv;

    /**
     * The subclass passes slots 1 to 9 in exactly this order. Reordering the parameters or
     * changing a type here alone puts views into the wrong fields or fails a cast there.
     */
    protected ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView certificationExpirationDateBeginTv
            , TextView certificationExpirationDateEndTv
            , TextView certificationTypeTv
            , EditText idNumberEt
            , EditText nameEt
            , LinearLayout noteLl
            , TextView noteTv
            , Button submitBtn
            , TextView verifyTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certificationExpirationDateBeginTv = certificationExpirationDateBeginTv;
        this.certificationExpirationDateEndTv = certificationExpirationDateEndTv;
        this.certificationTypeTv = certificationTypeTv;
        this.idNumberEt = idNumberEt;
        this.nameEt = nameEt;
        this.noteLl = noteLl;
        this.noteTv = noteTv;
        this.submitBtn = submitBtn;
        this.verifyTv = verifyTv;
    }

    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root. False uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and casts the result to this binding type.
        return (ActivityRealNameBinding) ViewDataBinding.<ActivityRealNameBinding>inflateInternal(inflater, R.layout.activity_real_name, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the root's layout parameters are not
        // resolved against a parent.
        return (ActivityRealNameBinding) ViewDataBinding.<ActivityRealNameBinding>inflateInternal(inflater, R.layout.activity_real_name, null, false, component);
    }

    public static ActivityRealNameBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRealNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which layout the view is expected to have come from.
        return (ActivityRealNameBinding) bind(component, view, R.layout.activity_real_name);
    }
}
