/*
 * Builds typed view references for ActivityInvoiceDetailBinding from an inflated
 * activity_invoice_detail tree. The static table maps each view id to an array slot. The public
 * constructor has mapBindings fill a 39-entry array by walking the tree, and the private
 * constructor casts each slot to the superclass field it belongs to. The only mutable state is
 * mDirtyFlags. It starts with every bit set, invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings clears it. hasPendingBindings reads nothing else, and every access to the flags
 * happens under the instance lock.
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
 * Concrete binding for activity_invoice_detail. The layout declares no variables, so there is
 * nothing to bind after lookup.
 */
public class ActivityInvoiceDetailBindingImpl extends ActivityInvoiceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All 64 bits start set, so a new binding already counts as having pending work. invalidateAll
     * in the constructor then narrows the flags to the single bit 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout, taken from slot 0 of the array that mapBindings fills.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root LinearLayout; the views with ids take slots 1 to 38.
        sIncludes = null;
        // The key is the R.id value and the value is the array slot. mapBindings looks up each
        // view it finds here to decide where the view goes in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_tel_line_v, 1);
        sViewsWithIds.put(R.id.address_tel_ll, 2);
        sViewsWithIds.put(R.id.address_tel_tv, 3);
        sViewsWithIds.put(R.id.amount_tv, 4);
        sViewsWithIds.put(R.id.apply_at_tv, 5);
        sViewsWithIds.put(R.id.bank_info_line_v, 6);
        sViewsWithIds.put(R.id.bank_info_ll, 7);
        sViewsWithIds.put(R.id.bank_info_tv, 8);
        sViewsWithIds.put(R.id.buyer_name_tv, 9);
        sViewsWithIds.put(R.id.buyer_tax_code_ll, 10);
        sViewsWithIds.put(R.id.buyer_tax_code_tv, 11);
        sViewsWithIds.put(R.id.buyer_typer_tv, 12);
        sViewsWithIds.put(R.id.copy_tv, 13);
        sViewsWithIds.put(R.id.create_at_tv, 14);
        sViewsWithIds.put(R.id.deposit_account_line_v, 15);
        sViewsWithIds.put(R.id.deposit_account_ll, 16);
        sViewsWithIds.put(R.id.deposit_account_tv, 17);
        sViewsWithIds.put(R.id.deposit_bank_line_v, 18);
        sViewsWithIds.put(R.id.deposit_bank_ll, 19);
        sViewsWithIds.put(R.id.deposit_bank_tv, 20);
        sViewsWithIds.put(R.id.desc_tv, 21);
        sViewsWithIds.put(R.id.email_ll, 22);
        sViewsWithIds.put(R.id.email_tv, 23);
        sViewsWithIds.put(R.id.line1, 24);
        sViewsWithIds.put(R.id.order_rv, 25);
        sViewsWithIds.put(R.id.receive_type_tv, 26);
        sViewsWithIds.put(R.id.receiver_ll, 27);
        sViewsWithIds.put(R.id.receiver_tv, 28);
        sViewsWithIds.put(R.id.registered_address_line_v, 29);
        sViewsWithIds.put(R.id.registered_address_ll, 30);
        sViewsWithIds.put(R.id.registered_address_tv, 31);
        sViewsWithIds.put(R.id.registered_tel_line_v, 32);
        sViewsWithIds.put(R.id.registered_tel_ll, 33);
        sViewsWithIds.put(R.id.registered_tel_tv, 34);
        sViewsWithIds.put(R.id.remark_line_v, 35);
        sViewsWithIds.put(R.id.remark_ll, 36);
        sViewsWithIds.put(R.id.remark_tv, 37);
        sViewsWithIds.put(R.id.view_tv, 38);
    }

    public ActivityInvoiceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array size: slot 0 for the root plus 38 views with ids. Every slot in
        // sViewsWithIds must stay below it, so adding a view with an id means growing both the
        // table and this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private ActivityInvoiceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order and must match the superclass constructor's parameter order
        // and types. If a view's type in the layout differs from its cast, a ClassCastException is
        // thrown here. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (View) bindings[15]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[17]
                , (View) bindings[18]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[23]
                , (View) bindings[24]
                , (RecyclerView) bindings[25]
                , (TextView) bindings[26]
                , (LinearLayout) bindings[27]
                , (TextView) bindings[28]
                , (View) bindings[29]
                , (LinearLayout) bindings[30]
                , (TextView) bindings[31]
                , (View) bindings[32]
                , (LinearLayout) bindings[33]
                , (TextView) bindings[34]
                , (View) bindings[35]
                , (LinearLayout) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root view so it
        // can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing under the lock orders this store with the locked read-and-clear in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. This call is made after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so this reports that no change needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the clear happen in one locked step. An invalidateAll that runs before
            // it is consumed here, and one that runs after it leaves a new pending bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
