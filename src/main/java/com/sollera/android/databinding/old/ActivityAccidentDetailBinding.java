/*
 * Gives typed, final access to the eleven id-bearing views of old_activity_accident_detail: ten
 * text views and one recycler view. inflate creates the tree from that layout resource, and bind
 * wraps a tree already inflated. Each goes through ViewDataBinding, which returns the concrete
 * subclass that fills the fields. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), so there is one working body per entry style.
 */
package com.sollera.android.databinding.old;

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
 * Typed handle to the views with ids in old_activity_accident_detail. Fields are final and are set
 * once by the subclass constructor.
 */
public abstract class ActivityAccidentDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView carNoTv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final TextView expectedReturnAtTv;
    @NonNull
    public final TextView expectedTakeAtTv;
    @NonNull
    public final TextView expressStateTv;
    @NonNull
    public final TextView injuryInfoNoticTv;
    @NonNull
    public final TextView numberTv;
    @NonNull
    public final TextView orderNoTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView remarkTv;
    @NonNull
    public final TextView takeCarStoreTv;

    /**
     * Ten of the eleven view parameters are TextView. The compiler catches a misplaced
     * RecyclerView but not two swapped text views, so the subclass must pass them in this exact
     * order.
     */
    protected ActivityAccidentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView carNoTv
            , TextView dateTv
            , TextView expectedReturnAtTv
            , TextView expectedTakeAtTv
            , TextView expressStateTv
            , TextView injuryInfoNoticTv
            , TextView numberTv
            , TextView orderNoTv
            , RecyclerView recyclerView
            , TextView remarkTv
            , TextView takeCarStoreTv
    ) {
        // _localFieldCount is handed to ViewDataBinding, which uses it to size its observer
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.carNoTv = carNoTv;
        this.dateTv = dateTv;
        this.expectedReturnAtTv = expectedReturnAtTv;
        this.expectedTakeAtTv = expectedTakeAtTv;
        this.expressStateTv = expressStateTv;
        this.injuryInfoNoticTv = injuryInfoNoticTv;
        this.numberTv = numberTv;
        this.orderNoTv = orderNoTv;
        // recyclerView is the only view here that is not a text view; nothing in this class sets
        // its adapter or layout manager.
        this.recyclerView = recyclerView;
        this.remarkTv = remarkTv;
        this.takeCarStoreTv = takeCarStoreTv;
    }

    @NonNull
    public static ActivityAccidentDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout parameters for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccidentDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAccidentDetailBinding) ViewDataBinding.<ActivityAccidentDetailBinding>inflateInternal(inflater, R.layout.old_activity_accident_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccidentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the tree comes back detached, without container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAccidentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAccidentDetailBinding) ViewDataBinding.<ActivityAccidentDetailBinding>inflateInternal(inflater, R.layout.old_activity_accident_detail, null, false, component);
    }

    public static ActivityAccidentDetailBinding bind(@NonNull View view) {
        // view must be the root of an old_activity_accident_detail tree, since the binding is
        // looked up by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccidentDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccidentDetailBinding) bind(component, view, R.layout.old_activity_accident_detail);
    }
}
