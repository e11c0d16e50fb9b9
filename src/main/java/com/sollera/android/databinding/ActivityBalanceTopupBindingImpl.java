/*
 * Wires the views of activity_balance_topup into the typed fields declared by
 * ActivityBalanceTopupBinding. Construction proceeds in four steps: mapBindings fills a five-slot
 * array, slots 1 to 4 go to the superclass, the root LinearLayout stays in slot 0, and
 * invalidateAll schedules a first pass. Because the layout has no variables, the dirty flags are
 * the only state, and executeBindings simply resets them.
 */
package com.sollera.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Concrete binding for activity_balance_topup. The layout declares no variables, so there is
 * nothing to bind after lookup.
 */
public class ActivityBalanceTopupBindingImpl extends ActivityBalanceTopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll narrows this to 0x1, and each executeBindings pass then
     * returns it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root LinearLayout; the views with ids take slots 1 to 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alipay_tv, 1);
        sViewsWithIds.put(R.id.cus_amount_et, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.wxpay_tv, 4);
    }

    public ActivityBalanceTopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views with ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityBalanceTopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (EditText) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's lookup tag now that its slot has been read.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run after every field is set, because it requests a rebind that may read this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as the reads in hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id without storing anything, since no variables exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the result is always false and nothing is marked
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock, so a dirty mark set afterwards is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
