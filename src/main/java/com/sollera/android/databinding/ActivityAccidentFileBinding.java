/*
 * Abstract data binding for activity_accident_file that exposes its six id'd views as public final
 * fields. The static factories either inflate the layout or wrap an existing view, passing
 * DataBindingUtil's default component unless one is given. The library then builds the layout's
 * concrete binding, ActivityAccidentFileBindingImpl, which fills the fields through the protected
 * constructor.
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
 * Typed handle to the views with ids in activity_accident_file. Fields are final and are set once
 * by the subclass constructor.
 */
public abstract class ActivityAccidentFileBinding extends ViewDataBinding {

    @NonNull
    public final TextView descTitleTv;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final RecyclerView exampleRv;
    @NonNull
    public final TextView exampleTv;
    @NonNull
    public final TextView noteTv;
    @NonNull
    public final RecyclerView photoRv;

    /**
     * Parameter order matches the Impl's slot numbers, from descTitleTv as 1 through photoRv as 6.
     * A view added to the layout needs a matching position in both places.
     */
    protected ActivityAccidentFileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView descTitleTv
            , TextView descTv
            , RecyclerView exampleRv
            , TextView exampleTv
            , TextView noteTv
            , RecyclerView photoRv
    ) {
        // The base class must be constructed first. _localFieldCount tells it how many observable
        // fields to track, and the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.descTitleTv = descTitleTv;
        this.descTv = descTv;
        this.exampleRv = exampleRv;
        this.exampleTv = exampleTv;
        this.noteTv = noteTv;
        this.photoRv = photoRv;
    }

    @NonNull
    public static ActivityAccidentFileBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil, and it is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccidentFileBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAccidentFileBinding) ViewDataBinding.<ActivityAccidentFileBinding>inflateInternal(inflater, R.layout.activity_accident_file, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccidentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccidentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller is responsible for adding the returned root to a
        // view tree.
        return (ActivityAccidentFileBinding) ViewDataBinding.<ActivityAccidentFileBinding>inflateInternal(inflater, R.layout.activity_accident_file, null, false, component);
    }

    public static ActivityAccidentFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccidentFileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccidentFileBinding) bind(component, view, R.layout.activity_accident_file);
    }
}
