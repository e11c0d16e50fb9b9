/*
 * Exposes the six id-bearing views of activity_easy_rent_upgrade as typed fields: two images, two
 * texts, a TabLayout and a ViewPager. Static factories inflate the layout or bind a root that is
 * already inflated, always through ViewDataBinding. That class creates the concrete subclass for
 * this layout id and calls the protected constructor with the found views. Factories without a
 * component use DataBindingUtil's default one.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_easy_rent_upgrade. Fields are final and are set
 * once by the subclass constructor.
 */
public abstract class ActivityEasyRentUpgradeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView easyRentCardIv;
    @NonNull
    public final ImageView isCurrentLevelIv;
    @NonNull
    public final TextView longTermMortgageTv;
    /**
     * A TabLayout reference only; this class does not link it to viewPager.
     */
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView termEndAtTv;
    /**
     * A ViewPager with no adapter set by this class.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * The views arrive already cast in field order; _localFieldCount is the number of observable
     * fields tracked.
     */
    protected ActivityEasyRentUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView easyRentCardIv
            , ImageView isCurrentLevelIv
            , TextView longTermMortgageTv
            , TabLayout tabLayout
            , TextView termEndAtTv
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.easyRentCardIv = easyRentCardIv;
        this.isCurrentLevelIv = isCurrentLevelIv;
        this.longTermMortgageTv = longTermMortgageTv;
        this.tabLayout = tabLayout;
        this.termEndAtTv = termEndAtTv;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree joins root; the cast is valid because this layout id
        // maps to this type's subclass.
        return (ActivityEasyRentUpgradeBinding) ViewDataBinding.<ActivityEasyRentUpgradeBinding>inflateInternal(inflater, R.layout.activity_easy_rent_upgrade, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEasyRentUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attach false, so a detached tree is returned.
        return (ActivityEasyRentUpgradeBinding) ViewDataBinding.<ActivityEasyRentUpgradeBinding>inflateInternal(inflater, R.layout.activity_easy_rent_upgrade, null, false, component);
    }

    public static ActivityEasyRentUpgradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEasyRentUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_easy_rent_upgrade, since lookup goes by that layout
        // id.
        return (ActivityEasyRentUpgradeBinding) bind(component, view, R.layout.activity_easy_rent_upgrade);
    }
}
