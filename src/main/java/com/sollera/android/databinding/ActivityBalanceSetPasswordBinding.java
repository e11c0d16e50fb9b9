/*
 * Abstract data binding for activity_balance_set_password, exposing three TextViews and a
 * GridPasswordView as public final fields. Static inflate overloads create the view tree and
 * static bind overloads wrap an existing one. Each resolves the component and layout id and relies
 * on the library to return the concrete binding that fills the fields.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jungly.gridpasswordview.GridPasswordView;
import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_balance_set_password. Fields are final and are
 * set once by the subclass constructor.
 */
public abstract class ActivityBalanceSetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextView continuousNumberTv;
    @NonNull
    public final TextView notEqualsTv;
    @NonNull
    public final TextView noteTv;
    @NonNull
    public final GridPasswordView passwordGpv;

    /**
     * The three TextView parameters come before passwordGpv and match the Impl's slots 1 to 3, so
     * reordering them would still compile but bind the wrong views.
     */
    protected ActivityBalanceSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView continuousNumberTv
            , TextView notEqualsTv
            , TextView noteTv
            , GridPasswordView passwordGpv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continuousNumberTv = continuousNumberTv;
        this.notEqualsTv = notEqualsTv;
        this.noteTv = noteTv;
        this.passwordGpv = passwordGpv;
    }

    @NonNull
    public static ActivityBalanceSetPasswordBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalanceSetPasswordBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated view to root only when root is non-null and attachToRoot is true.
        return (ActivityBalanceSetPasswordBinding) ViewDataBinding.<ActivityBalanceSetPasswordBinding>inflateInternal(inflater, R.layout.activity_balance_set_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBalanceSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the deprecated component overload with DataBindingUtil's default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBalanceSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBalanceSetPasswordBinding) ViewDataBinding.<ActivityBalanceSetPasswordBinding>inflateInternal(inflater, R.layout.activity_balance_set_password, null, false, component);
    }

    public static ActivityBalanceSetPasswordBinding bind(@NonNull View view) {
        // Use this for a view already inflated from activity_balance_set_password; the layout id
        // decides which binding the library creates.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBalanceSetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBalanceSetPasswordBinding) bind(component, view, R.layout.activity_balance_set_password);
    }
}
