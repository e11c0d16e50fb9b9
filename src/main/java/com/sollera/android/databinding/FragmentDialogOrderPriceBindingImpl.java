/*
 * Builds the order-price dialog binding, which owns one child binding for the included
 * layout_order_confirm_create. mapBindings fills seventeen slots and builds the child in slot 5 as
 * described by sIncludes. The constructor casts the slots into the base fields and registers the
 * child with setContainedBinding. The overrides of invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to the child, so the two bindings
 * behave as one.
 */
package com.sollera.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Concrete binding for fragment_dialog_order_price. The layout declares no variables of its own;
 * the included layout binds with it.
 */
public class FragmentDialogOrderPriceBindingImpl extends FragmentDialogOrderPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root LinearLayout; the views with ids take slots 1 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Under the root at index 0, slot 5 gets a binding of layout_order_confirm_create. That is
        // why the id table below skips from 4 to 6.
        sIncludes.setIncludes(0
                , new String[]{"layout_order_confirm_create"}
                , new int[]{5}
                , new int[]{R.layout.layout_order_confirm_create});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_price_ll, 1);
        sViewsWithIds.put(R.id.car_auth_desc_tv, 2);
        sViewsWithIds.put(R.id.car_auth_name_tv, 3);
        sViewsWithIds.put(R.id.car_auth_price_tv, 4);
        sViewsWithIds.put(R.id.desc_rv, 6);
        sViewsWithIds.put(R.id.desc_tv, 7);
        sViewsWithIds.put(R.id.detail_rv, 8);
        sViewsWithIds.put(R.id.detail_tv, 9);
        sViewsWithIds.put(R.id.finis_iv, 10);
        sViewsWithIds.put(R.id.line_desc_v, 11);
        sViewsWithIds.put(R.id.line_detail_v, 12);
        sViewsWithIds.put(R.id.peccancy_auth_desc_tv, 13);
        sViewsWithIds.put(R.id.peccancy_auth_name_tv, 14);
        sViewsWithIds.put(R.id.peccancy_auth_price_tv, 15);
        sViewsWithIds.put(R.id.transparent_v, 16);
    }

    public FragmentDialogOrderPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the root, fifteen views with ids and the one include, so the reads up to
        // bindings[16] stay in bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentDialogOrderPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LayoutOrderConfirmCreateBinding) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
                , (View) bindings[11]
                , (View) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (View) bindings[16]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers createLayout as this binding's child, so the child's rebinds go through this
        // binding and run in its pass.
        setContainedBinding(this.createLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well means a full refresh reaches both layouts and not only
        // this one.
        createLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending too, even when its own flag is already 0.
        if (createLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes with the same lifecycle as this one.
        createLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pass inside this one. Because setContainedBinding routes the child's
        // rebinds here, the included layout is refreshed only through this call.
        executeBindingsOn(createLayout);
    }
}
