/*
 * Builds the activity_easy_rent binding by filling a ten-slot array with mapBindings and casting
 * slots 1 to 9 into the parent's view fields. Dirty state is a single long held under the instance
 * lock. invalidateAll sets it and schedules a pass, hasPendingBindings tests it, and
 * executeBindings clears it. With no observed fields, a pass only resets the flag.
 */
package com.sollera.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Concrete binding for activity_easy_rent. The layout declares no variables, so there is nothing
 * to bind after lookup.
 */
public class ActivityEasyRentBindingImpl extends ActivityEasyRentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first, so the binding reads as pending until invalidateAll sets the flag
     * to 0x1 and a pass clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root LinearLayout; the views with ids take slots 1 to 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parent constructor's argument order; for example, benefits_rv in
        // slot 1 becomes benefitsRv and tips_tv in slot 9 becomes tipsTv.
        sViewsWithIds.put(R.id.benefits_rv, 1);
        sViewsWithIds.put(R.id.functions_rv, 2);
        sViewsWithIds.put(R.id.grade_description_tv, 3);
        sViewsWithIds.put(R.id.level_name_tv, 4);
        sViewsWithIds.put(R.id.long_term_mortgage_tv, 5);
        sViewsWithIds.put(R.id.next_grade_tv, 6);
        sViewsWithIds.put(R.id.refund_tv, 7);
        sViewsWithIds.put(R.id.share_account_tv, 8);
        sViewsWithIds.put(R.id.tips_tv, 9);
    }

    public ActivityEasyRentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine id slots; the array is complete before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityEasyRentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's plain lookup tag; the binding itself is stored on the root by
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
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
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
