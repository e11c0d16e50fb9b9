/*
 * Exposes the twenty-six id-bearing views of old_activity_invoice as final fields: eight EditText
 * inputs, one AutoCompleteTextView, seven plain TextViews and ten LinearLayout containers.
 * Instances come from inflate, which builds the tree from the layout resource, or from bind, which
 * wraps an existing tree. Both defer to ViewDataBinding for the concrete subclass that assigns
 * every field. Only views are held here, with no data variables, so reading and writing form
 * contents is left to whoever holds the binding. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.sollera.android.databinding.old;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in old_activity_invoice. Fields are final and are set once by
 * the subclass constructor.
 */
public abstract class ActivityInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final EditText amountEt;
    /**
     * AutoCompleteTextView is an EditText subclass, so this field also works where an EditText is
     * expected, while the suggestion methods need this exact type.
     */
    @NonNull
    public final AutoCompleteTextView buyerNameAct;
    @NonNull
    public final EditText buyerTaxCodeEt;
    /**
     * The ten LinearLayout fields are held apart from the EditText fields, so code can act on a
     * container and an input as separate views.
     */
    @NonNull
    public final LinearLayout buyerTaxCodeLl;
    /**
     * buyerTypeEnterpriseTv and buyerTypePersonalTv share a type and sit side by side in the
     * constructor, so their order there is the only thing keeping them apart.
     */
    @NonNull
    public final TextView buyerTypeEnterpriseTv;
    @NonNull
    public final TextView buyerTypePersonalTv;
    @NonNull
    public final EditText depositAccountEt;
    @NonNull
    public final LinearLayout depositAccountLl;
    @NonNull
    public final EditText depositBankEt;
    @NonNull
    public final LinearLayout depositBankLl;
    @NonNull
    public final LinearLayout eInvoiceLl;
    @NonNull
    public final TextView eInvoiceNameTv;
    @NonNull
    public final EditText emailEt;
    @NonNull
    public final LinearLayout emailLl;
    @NonNull
    public final LinearLayout expressAddressLl;
    @NonNull
    public final TextView expressAddressTv;
    @NonNull
    public final TextView lawfulContentTv;
    @NonNull
    public final TextView numNoticeTv;
    @NonNull
    public final EditText registeredAddressEt;
    @NonNull
    public final LinearLayout registeredAddressLl;
    @NonNull
    public final EditText registeredTelEt;
    @NonNull
    public final LinearLayout registeredTelLl;
    @NonNull
    public final EditText remarkEt;
    @NonNull
    public final LinearLayout remarkLl;
    @NonNull
    public final LinearLayout specialInvoiceLl;
    @NonNull
    public final TextView specialInvoiceNameTv;

    /**
     * Twenty-six view parameters follow the three binding ones, in exactly the field order.
     * EditText and AutoCompleteTextView both extend TextView, so even a TextView slot accepts an
     * input view, and a misordered subclass call can compile while wiring fields to the wrong
     * views.
     */
    protected ActivityInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText amountEt
            , AutoCompleteTextView buyerNameAct
            , EditText buyerTaxCodeEt
            , LinearLayout buyerTaxCodeLl
            , TextView buyerTypeEnterpriseTv
            , TextView buyerTypePersonalTv
            , EditText depositAccountEt
            , LinearLayout depositAccountLl
            , EditText depositBankEt
            , LinearLayout depositBankLl
            , LinearLayout eInvoiceLl
            , TextView eInvoiceNameTv
            , EditText emailEt
            , LinearLayout emailLl
            , LinearLayout expressAddressLl
            , TextView expressAddressTv
            , TextView lawfulContentTv
            , TextView numNoticeTv
            , EditText registeredAddressEt
            , LinearLayout registeredAddressLl
            , EditText registeredTelEt
            , LinearLayout registeredTelLl
            , EditText remarkEt
            , LinearLayout remarkLl
            , LinearLayout specialInvoiceLl
            , TextView specialInvoiceNameTv
    ) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its observer tracking
        // before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEt = amountEt;
        this.buyerNameAct = buyerNameAct;
        this.buyerTaxCodeEt = buyerTaxCodeEt;
        this.buyerTaxCodeLl = buyerTaxCodeLl;
        this.buyerTypeEnterpriseTv = buyerTypeEnterpriseTv;
        this.buyerTypePersonalTv = buyerTypePersonalTv;
        this.depositAccountEt = depositAccountEt;
        this.depositAccountLl = depositAccountLl;
        this.depositBankEt = depositBankEt;
        this.depositBankLl = depositBankLl;
        this.eInvoiceLl = eInvoiceLl;
        this.eInvoiceNameTv = eInvoiceNameTv;
        this.emailEt = emailEt;
        this.emailLl = emailLl;
        this.expressAddressLl = expressAddressLl;
        this.expressAddressTv = expressAddressTv;
        this.lawfulContentTv = lawfulContentTv;
        this.numNoticeTv = numNoticeTv;
        this.registeredAddressEt = registeredAddressEt;
        this.registeredAddressLl = registeredAddressLl;
        this.registeredTelEt = registeredTelEt;
        this.registeredTelLl = registeredTelLl;
        this.remarkEt = remarkEt;
        this.remarkLl = remarkLl;
        this.specialInvoiceLl = specialInvoiceLl;
        this.specialInvoiceNameTv = specialInvoiceNameTv;
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters for the new root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityInvoiceBinding) ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.old_activity_invoice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the form comes back detached and without container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityInvoiceBinding) ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.old_activity_invoice, null, false, component);
    }

    public static ActivityInvoiceBinding bind(@NonNull View view) {
        // view must be the root of an old_activity_invoice tree, because the binding is found by
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInvoiceBinding) bind(component, view, R.layout.old_activity_invoice);
    }
}
