/*
 * Extends InvoiceRemarkDialogFragment to bind its three EditTexts and submit button from the
 * remark layout, route submit clicks through an AspectJ join point, and create instances through
 * FragmentBuilder_. onCreate registers this fragment on its own notifier, and onCreateView keeps
 * the root view. onViewCreated then fires the notifier, so onViewChanged looks up the views and
 * finally calls afterViews. onDestroyView clears every view reference so none outlives its view.
 */
package com.sollera.android.activity.invoices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sollera.android.R;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class InvoiceRemarkDialogFragment_ extends InvoiceRemarkDialogFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared notifier is swapped in around init_ so the registration there lands on this
        // fragment's own notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made then bind
        // nothing.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater , container, savedInstanceState);
        // If the base class supplies no view, the remark layout is inflated here instead.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_invoice_remark_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        remark_et = null;
        address_tel_et = null;
        bank_info_et = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InvoiceRemarkDialogFragment_.FragmentBuilder_ builder() {
        return new InvoiceRemarkDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        remark_et = ((EditText) hasViews.internalFindViewById(R.id.remark_et));
        address_tel_et = ((EditText) hasViews.internalFindViewById(R.id.address_tel_et));
        bank_info_et = ((EditText) hasViews.internalFindViewById(R.id.bank_info_et));
        View view_submit_btn = hasViews.internalFindViewById(R.id.submit_btn);

        // If the layout has no submit button, no listener is attached and submit_btn is never
        // called.
        if (view_submit_btn != null) {
            view_submit_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A join point is built on each click, and afterOnClick sits in finally, so it
                    // runs even when submit_btn throws.
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        InvoiceRemarkDialogFragment_.this.submit_btn();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // afterViews must run after the fields are bound, because it writes the activity's values
        // into them.
        afterViews();
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("InvoiceRemarkDialogFragment_.java", InvoiceRemarkDialogFragment_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.invoices.InvoiceRemarkDialogFragment_$1", "android.view.View", "view", "", "void"), 85);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<InvoiceRemarkDialogFragment_.FragmentBuilder_, InvoiceRemarkDialogFragment> {


        @Override
        public InvoiceRemarkDialogFragment build() {
            InvoiceRemarkDialogFragment_ fragment_ = new InvoiceRemarkDialogFragment_();
            // The builder's Bundle becomes the fragment's arguments; this builder adds no keys of
            // its own.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
