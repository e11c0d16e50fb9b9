/*
 * Finds the root LinearLayout and ten views with ids in a
 * fragment_dialog_easy_rent_continue_dialog tree, and hands the ten to the parent's fields. The
 * static sViewsWithIds table gives each id a slot, and mapBindings walks the tree into an
 * eleven-slot array. The private constructor casts slots 1 to 10 into the super call in field
 * order, then tags the root and calls invalidateAll. With no variables or observed fields, the
 * single dirty bit only marks a pending pass, which executeBindings clears without touching any
 * view.
 */
package com.sollera.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Concrete binding for fragment_dialog_easy_rent_continue_dialog. The layout declares no
 * variables, so there is nothing to bind after lookup.
 */
public class FragmentDialogEasyRentContinueDialogBindingImpl extends FragmentDialogEasyRentContinueDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root LinearLayout; the views with ids take slots 1 to 10.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agreement_check_iv, 1);
        sViewsWithIds.put(R.id.agreement_ll, 2);
        sViewsWithIds.put(R.id.agreement_tv, 3);
        sViewsWithIds.put(R.id.continue_duration_name_tv, 4);
        sViewsWithIds.put(R.id.continue_term_end_at_tv, 5);
        // The id line_v also appears in fragment_dialog_accident_express, but each binding class
        // keeps its own static table, so here it maps to slot 6.
        sViewsWithIds.put(R.id.line_v, 6);
        sViewsWithIds.put(R.id.need_recommand_user_tv, 7);
        sViewsWithIds.put(R.id.recommand_user_et, 8);
        sViewsWithIds.put(R.id.recommand_user_ll, 9);
        sViewsWithIds.put(R.id.submit_btn, 10);
    }

    public FragmentDialogEasyRentContinueDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at 0 plus ten ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDialogEasyRentContinueDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: agreement_ll maps to slot 2, so bindings[2] is cast to LinearLayout and becomes
        // agreementLl; a view of another type under that id would throw ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[7]
                , (EditText) bindings[8]
                , (LinearLayout) bindings[9]
                , (Button) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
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
            mDirtyFlags = 0;
        }
    }
}
