/*
 * Exposes the two note text views of activity_easy_rent_refund_apply as typed fields. Static
 * factories inflate the layout or bind an existing root, all through ViewDataBinding. That base
 * class instantiates the concrete subclass for this layout id and calls the protected constructor
 * with the found views. Overloads without a component argument use DataBindingUtil's default
 * component.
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

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_easy_rent_refund_apply. Fields are final and are
 * set once by the subclass constructor.
 */
public abstract class ActivityEasyRentRefundApplyBinding extends ViewDataBinding {

    @NonNull
    public final TextView importantNoteTv;
    @NonNull
    public final TextView warningNoteTv;

    /**
     * Both views arrive already cast; _localFieldCount is the number of observable fields the
     * binding tracks.
     */
    protected ActivityEasyRentRefundApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView importantNoteTv
            , TextView warningNoteTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.importantNoteTv = importantNoteTv;
        this.warningNoteTv = warningNoteTv;
    }

    @NonNull
    public static ActivityEasyRentRefundApplyBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyRentRefundApplyBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated tree is added to root; the cast is valid because
        // this layout id maps to this type's subclass.
        return (ActivityEasyRentRefundApplyBinding) ViewDataBinding.<ActivityEasyRentRefundApplyBinding>inflateInternal(inflater, R.layout.activity_easy_rent_refund_apply, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEasyRentRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyRentRefundApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, leaving a detached tree.
        return (ActivityEasyRentRefundApplyBinding) ViewDataBinding.<ActivityEasyRentRefundApplyBinding>inflateInternal(inflater, R.layout.activity_easy_rent_refund_apply, null, false, component);
    }

    public static ActivityEasyRentRefundApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEasyRentRefundApplyBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_easy_rent_refund_apply, as the binding is chosen by
        // that layout id.
        return (ActivityEasyRentRefundApplyBinding) bind(component, view, R.layout.activity_easy_rent_refund_apply);
    }
}
