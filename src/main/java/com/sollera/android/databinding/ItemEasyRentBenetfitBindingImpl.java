/*
 * Supplies the concrete item_easy_rent_benetfit binding. The static block numbers the two
 * id-bearing views, mapBindings fills a three-slot array from the inflated item, and the private
 * constructor casts slots 1 and 2 into the text and image fields. invalidateAll, called at the end
 * of construction, sets the single dirty bit under the lock and requests a rebind. executeBindings
 * clears that bit again.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

/**
 * Concrete binding for item_easy_rent_benetfit. The layout declares no variables, so there is
 * nothing to bind after lookup.
 */
public class ItemEasyRentBenetfitBindingImpl extends ItemEasyRentBenetfitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first; the constructor's invalidateAll resets the value to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root LinearLayout; the views with ids take slots 1 to 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.benefits_key_tv, 1);
        sViewsWithIds.put(R.id.pic_sdr, 2);
    }

    public ItemEasyRentBenetfitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 3 covers index 2, the pic_sdr slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemEasyRentBenetfitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (SimpleDraweeView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The plain tag is cleared after lookup; setRootTag then stores this binding on root.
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
            // True from construction or from invalidateAll until executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
