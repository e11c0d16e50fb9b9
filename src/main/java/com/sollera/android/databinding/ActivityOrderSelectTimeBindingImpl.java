/*
 * Fills ActivityOrderSelectTimeBinding's eight view fields from an inflated
 * activity_order_select_time tree. mapBindings places the views into a 9-entry array using the
 * id-to-slot table, and the private constructor casts slots 1 to 8 into the superclass fields in
 * order. Pending work is tracked by one long under the instance lock. invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it without binding any values.
 */
package com.sollera.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Concrete binding for activity_order_select_time. The layout declares no variables, so there is
 * nothing to bind after lookup.
 */
public class ActivityOrderSelectTimeBindingImpl extends ActivityOrderSelectTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets all bits, so the binding reports pending work before anything else touches it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root LinearLayout; the views with ids take slots 1 to 8.
        sIncludes = null;
        // The key is the R.id value and the value is the array slot that mapBindings fills for
        // that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hhmm_cv, 1);
        sViewsWithIds.put(R.id.lease_tv, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.return_day_tv, 4);
        sViewsWithIds.put(R.id.return_hour_tv, 5);
        sViewsWithIds.put(R.id.submit_btn, 6);
        sViewsWithIds.put(R.id.take_day_tv, 7);
        sViewsWithIds.put(R.id.take_hour_tv, 8);
    }

    public ActivityOrderSelectTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight views with ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityOrderSelectTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast types and their order must line up with the superclass constructor. A view
        // whose layout type differs from its cast fails here. The 0 means no observable fields.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (Button) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag becomes 1 and a first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded so it cannot interleave with executeBindings' read-and-clear.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed in the same locked step as the read, so hasPendingBindings turns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
