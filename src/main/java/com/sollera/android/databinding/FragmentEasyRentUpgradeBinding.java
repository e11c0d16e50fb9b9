/*
 * Exposes the six id-bearing views of fragment_easy_rent_upgrade as final fields: two recycler
 * views, two text views, a linear layout and a button. Instances come from inflate, which builds
 * the tree from the layout resource, or from bind, which wraps a tree already built. Both defer to
 * ViewDataBinding to pick the concrete subclass that assigns the fields. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent(), so each entry style has a
 * single working body.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in fragment_easy_rent_upgrade. Fields are final and are set
 * once by the subclass constructor.
 */
public abstract class FragmentEasyRentUpgradeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView benetfisRv;
    @NonNull
    public final RecyclerView integralRv;
    @NonNull
    public final TextView integralTitleTv;
    @NonNull
    public final LinearLayout parentLl;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final TextView upgradeTitleTv;

    /**
     * The two RecyclerView parameters come first and share a type, so which one becomes benetfisRv
     * and which becomes integralRv depends only on argument position in the subclass's super call.
     */
    protected FragmentEasyRentUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView benetfisRv
            , RecyclerView integralRv
            , TextView integralTitleTv
            , LinearLayout parentLl
            , Button submitBtn
            , TextView upgradeTitleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benetfisRv = benetfisRv;
        this.integralRv = integralRv;
        this.integralTitleTv = integralTitleTv;
        this.parentLl = parentLl;
        this.submitBtn = submitBtn;
        this.upgradeTitleTv = upgradeTitleTv;
    }

    @NonNull
    public static FragmentEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root only informs
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEasyRentUpgradeBinding) ViewDataBinding.<FragmentEasyRentUpgradeBinding>inflateInternal(inflater, R.layout.fragment_easy_rent_upgrade, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the result is a detached tree without container
        // layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentEasyRentUpgradeBinding) ViewDataBinding.<FragmentEasyRentUpgradeBinding>inflateInternal(inflater, R.layout.fragment_easy_rent_upgrade, null, false, component);
    }

    public static FragmentEasyRentUpgradeBinding bind(@NonNull View view) {
        // view must be the root of a fragment_easy_rent_upgrade tree, since the lookup is keyed by
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEasyRentUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEasyRentUpgradeBinding) bind(component, view, R.layout.fragment_easy_rent_upgrade);
    }
}
