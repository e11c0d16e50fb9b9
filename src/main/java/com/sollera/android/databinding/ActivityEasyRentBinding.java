/*
 * Exposes the nine id-bearing views of activity_easy_rent, two lists and seven text views, as
 * typed fields. Static factories either inflate the layout or wrap an existing root. Each factory
 * route reaches ViewDataBinding, which builds the concrete subclass for this layout id and feeds
 * the found views into the protected constructor. Overloads without a component argument use
 * DataBindingUtil's default component, which may be null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_easy_rent. Fields are final and are set once by
 * the subclass constructor.
 */
public abstract class ActivityEasyRentBinding extends ViewDataBinding {

    /**
     * A plain RecyclerView reference; no adapter or layout manager is set by this class.
     */
    @NonNull
    public final RecyclerView benefitsRv;
    @NonNull
    public final RecyclerView functionsRv;
    @NonNull
    public final TextView gradeDescriptionTv;
    @NonNull
    public final TextView levelNameTv;
    @NonNull
    public final TextView longTermMortgageTv;
    @NonNull
    public final TextView nextGradeTv;
    @NonNull
    public final TextView refundTv;
    @NonNull
    public final TextView shareAccountTv;
    @NonNull
    public final TextView tipsTv;

    /**
     * The views arrive already cast, in the same order as the fields; _localFieldCount is the
     * number of observable fields the binding tracks.
     */
    protected ActivityEasyRentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView benefitsRv
            , RecyclerView functionsRv
            , TextView gradeDescriptionTv
            , TextView levelNameTv
            , TextView longTermMortgageTv
            , TextView nextGradeTv
            , TextView refundTv
            , TextView shareAccountTv
            , TextView tipsTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsRv = benefitsRv;
        this.functionsRv = functionsRv;
        this.gradeDescriptionTv = gradeDescriptionTv;
        this.levelNameTv = levelNameTv;
        this.longTermMortgageTv = longTermMortgageTv;
        this.nextGradeTv = nextGradeTv;
        this.refundTv = refundTv;
        this.shareAccountTv = shareAccountTv;
        this.tipsTv = tipsTv;
    }

    @NonNull
    public static ActivityEasyRentBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyRentBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the result is added to root; the cast holds because
        // R.layout.activity_easy_rent maps to this type's subclass.
        return (ActivityEasyRentBinding) ViewDataBinding.<ActivityEasyRentBinding>inflateInternal(inflater, R.layout.activity_easy_rent, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEasyRentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false yields a detached tree whose root layout params are not
        // resolved against a container.
        return (ActivityEasyRentBinding) ViewDataBinding.<ActivityEasyRentBinding>inflateInternal(inflater, R.layout.activity_easy_rent, null, false, component);
    }

    public static ActivityEasyRentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEasyRentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_easy_rent, because lookup goes by that layout id.
        return (ActivityEasyRentBinding) bind(component, view, R.layout.activity_easy_rent);
    }
}
