/*
 * Builds the activity_easy_rent_benifit_detail binding, where one array slot holds a nested
 * binding for an included layout instead of a view. The constructor adopts that nested binding, so
 * its rebind requests go through this one. Invalidation, the pending check, the lifecycle owner
 * and the binding pass are all forwarded to it. This layout's own flag only records that a pass is
 * due.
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
import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.R;

/**
 * Concrete binding for activity_easy_rent_benifit_detail. The layout declares no variables of its
 * own; the included layout binds with it.
 */
public class ActivityEasyRentBenifitDetailBindingImpl extends ActivityEasyRentBenifitDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root LinearLayout; the views with ids take slots 1 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view in slot 0 and is given slot 3, so mapBindings builds an
        // item_easy_rent_benetfit binding there; that is why slot 3 has no id entry below.
        sIncludes.setIncludes(0
                , new String[]{"item_easy_rent_benetfit"}
                , new int[]{3}
                , new int[]{R.layout.item_easy_rent_benetfit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.desc_tv, 1);
        sViewsWithIds.put(R.id.detail_tv, 2);
        sViewsWithIds.put(R.id.use_range, 4);
    }

    public ActivityEasyRentBenifitDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root, the id slots 1, 2 and 4, and the include in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityEasyRentBenifitDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ItemEasyRentBenetfitBinding) bindings[3]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of info, so a rebind that info requests is scheduled on
        // this binding.
        setContainedBinding(this.info);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates info before scheduling, so the single pass also reruns the included binding.
        info.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if the included binding still has work, even when this binding's own
        // flag is zero.
        if (info.hasPendingBindings()) {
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
        // Passes the same owner down so the included binding observes with the same lifecycle.
        info.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pass inside this one, after the local flag is cleared under
        // the lock.
        executeBindingsOn(info);
    }
}
