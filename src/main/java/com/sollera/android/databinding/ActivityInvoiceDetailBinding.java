/*
 * Gives typed access to the 38 id-carrying views of activity_invoice_detail: TextView labels,
 * LinearLayout rows, several plain View fields and a RecyclerView for orders. Callers get an
 * instance from an inflate overload, which inflates the layout, or from bind, which wraps a tree
 * already inflated from it. Each path ends in the data binding library, which creates the concrete
 * subclass, and that subclass passes the views to the protected constructor in declaration order.
 * The overloads without a component fill in DataBindingUtil's default.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_invoice_detail. Fields are final and are set once
 * by the subclass constructor.
 */
public abstract class ActivityInvoiceDetailBinding extends ViewDataBinding {

    /**
     * The fields ending in LineV are typed as plain View, so only View methods such as
     * setVisibility work on them without a cast. Each one shares its prefix with a LinearLayout
     * field and a TextView field, for example addressTelLineV with addressTelLl and addressTelTv.
     */
    @NonNull
    public final View addressTelLineV;
    @NonNull
    public final LinearLayout addressTelLl;
    @NonNull
    public final TextView addressTelTv;
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final TextView applyAtTv;
    @NonNull
    public final View bankInfoLineV;
    @NonNull
    public final LinearLayout bankInfoLl;
    @NonNull
    public final TextView bankInfoTv;
    @NonNull
    public final TextView buyerNameTv;
    @NonNull
    public final LinearLayout buyerTaxCodeLl;
    @NonNull
    public final TextView buyerTaxCodeTv;
    @NonNull
    public final TextView buyerTyperTv;
    @NonNull
    public final TextView copyTv;
    @NonNull
    public final TextView createAtTv;
    @NonNull
    public final View depositAccountLineV;
    @NonNull
    public final LinearLayout depositAccountLl;
    @NonNull
    public final TextView depositAccountTv;
    @NonNull
    public final View depositBankLineV;
    @NonNull
    public final LinearLayout depositBankLl;
    @NonNull
    public final TextView depositBankTv;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final LinearLayout emailLl;
    @NonNull
    public final TextView emailTv;
    /**
     * Also typed as plain View, but it has no matching row fields.
     */
    @NonNull
    public final View line1;
    /**
     * The only list in the layout. This class gives it no adapter.
     */
    @NonNull
    public final RecyclerView orderRv;
    @NonNull
    public final TextView receiveTypeTv;
    @NonNull
    public final LinearLayout receiverLl;
    @NonNull
    public final TextView receiverTv;
    @NonNull
    public final View registeredAddressLineV;
    @NonNull
    public final LinearLayout registeredAddressLl;
    @NonNull
    public final TextView registeredAddressTv;
    @NonNull
    public final View registeredTelLineV;
    @NonNull
    public final LinearLayout registeredTelLl;
    @NonNull
    public final TextView registeredTelTv;
    @NonNull
    public final View remarkLineV;
    @NonNull
    public final LinearLayout remarkLl;
    @NonNull
    public final TextView remarkTv;
    @NonNull
    public final TextView viewTv;

    /**
     * Parameter order matches field order and must stay in step with the subclass, which fills it
     * from its slot array. Swapping two parameters of the same type would still compile, but it
     * would put views in the wrong fields.
     */
    protected ActivityInvoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View addressTelLineV
            , LinearLayout addressTelLl
            , TextView addressTelTv
            , TextView amountTv
            , TextView applyAtTv
            , View bankInfoLineV
            , LinearLayout bankInfoLl
            , TextView bankInfoTv
            , TextView buyerNameTv
            , LinearLayout buyerTaxCodeLl
            , TextView buyerTaxCodeTv
            , TextView buyerTyperTv
            , TextView copyTv
            , TextView createAtTv
            , View depositAccountLineV
            , LinearLayout depositAccountLl
            , TextView depositAccountTv
            , View depositBankLineV
            , LinearLayout depositBankLl
            , TextView depositBankTv
            , TextView descTv
            , LinearLayout emailLl
            , TextView emailTv
            , View line1
            , RecyclerView orderRv
            , TextView receiveTypeTv
            , LinearLayout receiverLl
            , TextView receiverTv
            , View registeredAddressLineV
            , LinearLayout registeredAddressLl
            , TextView registeredAddressTv
            , View registeredTelLineV
            , LinearLayout registeredTelLl
            , TextView registeredTelTv
            , View remarkLineV
            , LinearLayout remarkLl
            , TextView remarkTv
            , TextView viewTv
    ) {
        // The base class is set up first, with the component, the root view and the subclass's
        // count of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTelLineV = addressTelLineV;
        this.addressTelLl = addressTelLl;
        this.addressTelTv = addressTelTv;
        this.amountTv = amountTv;
        this.applyAtTv = applyAtTv;
        this.bankInfoLineV = bankInfoLineV;
        this.bankInfoLl = bankInfoLl;
        this.bankInfoTv = bankInfoTv;
        this.buyerNameTv = buyerNameTv;
        this.buyerTaxCodeLl = buyerTaxCodeLl;
        this.buyerTaxCodeTv = buyerTaxCodeTv;
        this.buyerTyperTv = buyerTyperTv;
        this.copyTv = copyTv;
        this.createAtTv = createAtTv;
        this.depositAccountLineV = depositAccountLineV;
        this.depositAccountLl = depositAccountLl;
        this.depositAccountTv = depositAccountTv;
        this.depositBankLineV = depositBankLineV;
        this.depositBankLl = depositBankLl;
        this.depositBankTv = depositBankTv;
        this.descTv = descTv;
        this.emailLl = emailLl;
        this.emailTv = emailTv;
        this.line1 = line1;
        this.orderRv = orderRv;
        this.receiveTypeTv = receiveTypeTv;
        this.receiverLl = receiverLl;
        this.receiverTv = receiverTv;
        this.registeredAddressLineV = registeredAddressLineV;
        this.registeredAddressLl = registeredAddressLl;
        this.registeredAddressTv = registeredAddressTv;
        this.registeredTelLineV = registeredTelLineV;
        this.registeredTelLl = registeredTelLl;
        this.registeredTelTv = registeredTelTv;
        this.remarkLineV = remarkLineV;
        this.remarkLl = remarkLl;
        this.remarkTv = remarkTv;
        this.viewTv = viewTv;
    }

    @NonNull
    public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_invoice_detail and adds it to root when attachToRoot is true.
        // The cast relies on this layout id mapping to this binding type.
        return (ActivityInvoiceDetailBinding) ViewDataBinding.<ActivityInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form that uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Root is null and attachToRoot is false, so the caller must add the returned root view
        // itself.
        return (ActivityInvoiceDetailBinding) ViewDataBinding.<ActivityInvoiceDetailBinding>inflateInternal(inflater, R.layout.activity_invoice_detail, null, false, component);
    }

    public static ActivityInvoiceDetailBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from activity_invoice_detail, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, or the cast to this type fails.
        return (ActivityInvoiceDetailBinding) bind(component, view, R.layout.activity_invoice_detail);
    }
}
