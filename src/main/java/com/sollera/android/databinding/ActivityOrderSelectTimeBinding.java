/*
 * Exposes the eight views with ids in activity_order_select_time, among them a CardView, a
 * RecyclerView and a Button, as typed final fields. It also offers static inflate and bind entry
 * points. Each entry point reaches a base-class call keyed by R.layout.activity_order_select_time.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. ActivityOrderSelectTimeBindingImpl provides the views in this
 * constructor's parameter order, cast from mapped slots 1 to 8.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_order_select_time. Fields are final and are set
 * once by the subclass constructor.
 */
public abstract class ActivityOrderSelectTimeBinding extends ViewDataBinding {

    @NonNull
    public final CardView hhmmCv;
    @NonNull
    public final TextView leaseTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView returnDayTv;
    @NonNull
    public final TextView returnHourTv;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final TextView takeDayTv;
    @NonNull
    public final TextView takeHourTv;

    /**
     * The parameter order matches the subclass's slot order, 1 to 8. Changing one without the
     * other misassigns fields or throws ClassCastException in the subclass.
     */
    protected ActivityOrderSelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView hhmmCv
            , TextView leaseTv
            , RecyclerView recyclerView
            , TextView returnDayTv
            , TextView returnHourTv
            , Button submitBtn
            , TextView takeDayTv
            , TextView takeHourTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hhmmCv = hhmmCv;
        this.leaseTv = leaseTv;
        this.recyclerView = recyclerView;
        this.returnDayTv = returnDayTv;
        this.returnHourTv = returnHourTv;
        this.submitBtn = submitBtn;
        this.takeDayTv = takeDayTv;
        this.takeHourTv = takeHourTv;
    }

    @NonNull
    public static ActivityOrderSelectTimeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderSelectTimeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which layout is inflated. The result is cast to this binding type.
        return (ActivityOrderSelectTimeBinding) ViewDataBinding.<ActivityOrderSelectTimeBinding>inflateInternal(inflater, R.layout.activity_order_select_time, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the root without a parent to resolve its
        // layout parameters against.
        return (ActivityOrderSelectTimeBinding) ViewDataBinding.<ActivityOrderSelectTimeBinding>inflateInternal(inflater, R.layout.activity_order_select_time, null, false, component);
    }

    public static ActivityOrderSelectTimeBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderSelectTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the base class knows which layout the view belongs to.
        return (ActivityOrderSelectTimeBinding) bind(component, view, R.layout.activity_order_select_time);
    }
}
