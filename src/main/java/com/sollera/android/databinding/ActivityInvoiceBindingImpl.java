/*
 * Concrete binding for the invoice form layout. mapBindings walks the inflated tree into a 27-slot
 * array: slot 0 holds the root LinearLayout, and slots 1 to 26 hold the edit fields, the
 * autocomplete buyer name, the labels and the row containers listed in sViewsWithIds. The
 * constructor casts those slots in order and passes them to the ActivityInvoiceBinding
 * constructor. It then registers itself on the root and schedules a first rebind. With no
 * variables or observed fields, the rebind cycle only marks and clears mDirtyFlags.
 */
package com.sollera.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;
import com.sollera.android.databinding.old.ActivityInvoiceBinding;

/**
 * Concrete binding for old_activity_invoice. The layout declares no variables, so there is nothing
 * to bind after lookup.
 */
public class ActivityInvoiceBindingImpl extends ActivityInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are layout ids and values are slots. The constructor passes slot n as the nth view
     * argument, so both must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root LinearLayout; the views with ids take slots 1 to 26.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: amount_et is slot 1 and becomes the first view argument, cast to EditText.
        // buyer_name_act in slot 2 is cast to AutoCompleteTextView.
        sViewsWithIds.put(R.id.amount_et, 1);
        sViewsWithIds.put(R.id.buyer_name_act, 2);
        sViewsWithIds.put(R.id.buyer_tax_code_et, 3);
        sViewsWithIds.put(R.id.buyer_tax_code_ll, 4);
        sViewsWithIds.put(R.id.buyer_type_enterprise_tv, 5);
        sViewsWithIds.put(R.id.buyer_type_personal_tv, 6);
        sViewsWithIds.put(R.id.deposit_account_et, 7);
        sViewsWithIds.put(R.id.deposit_account_ll, 8);
        sViewsWithIds.put(R.id.deposit_bank_et, 9);
        sViewsWithIds.put(R.id.deposit_bank_ll, 10);
        sViewsWithIds.put(R.id.e_invoice_ll, 11);
        sViewsWithIds.put(R.id.e_invoice_name_tv, 12);
        sViewsWithIds.put(R.id.email_et, 13);
        sViewsWithIds.put(R.id.email_ll, 14);
        sViewsWithIds.put(R.id.express_address_ll, 15);
        sViewsWithIds.put(R.id.express_address_tv, 16);
        sViewsWithIds.put(R.id.lawful_content_tv, 17);
        sViewsWithIds.put(R.id.num_notice_tv, 18);
        sViewsWithIds.put(R.id.registered_address_et, 19);
        sViewsWithIds.put(R.id.registered_address_ll, 20);
        sViewsWithIds.put(R.id.registered_tel_et, 21);
        sViewsWithIds.put(R.id.registered_tel_ll, 22);
        sViewsWithIds.put(R.id.remark_et, 23);
        sViewsWithIds.put(R.id.remark_ll, 24);
        sViewsWithIds.put(R.id.special_invoice_ll, 25);
        sViewsWithIds.put(R.id.special_invoice_name_tv, 26);
    }

    public ActivityInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root plus 26 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed field count, then the 26 views in slot order. A cast fails if
        // the layout's view under an id has another type.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (AutoCompleteTextView) bindings[2]
                , (EditText) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (EditText) bindings[7]
                , (LinearLayout) bindings[8]
                , (EditText) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[12]
                , (EditText) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (EditText) bindings[19]
                , (LinearLayout) bindings[20]
                , (EditText) bindings[21]
                , (LinearLayout) bindings[22]
                , (EditText) bindings[23]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[25]
                , (TextView) bindings[26]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation. setRootTag then attaches this binding to
        // the root so that DataBindingUtil.getBinding finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass finds nothing to bind and just clears the flags.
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
        // No variables exist in this layout, so the arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0, nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapped under the same lock as invalidateAll. Afterwards hasPendingBindings returns
        // false until the next invalidate.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
