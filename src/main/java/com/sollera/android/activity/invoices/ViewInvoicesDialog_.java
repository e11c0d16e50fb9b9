/*
 * Extends ViewInvoicesDialog to fill in its collaborators, its argument and its views. onCreate
 * registers this fragment on its own notifier and, in init_, reads mPdfUrl from the arguments and
 * fetches InvoicesService and PermissionsChecker. onViewCreated fires the notifier, so
 * onViewChanged binds title_lv and attaches the view_tv click listener, which wraps each call in
 * an AspectJ join point. FragmentBuilder_ stores the URL under M_PDF_URL_ARG, and onDestroyView
 * drops the view references.
 */
package com.sollera.android.activity.invoices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.service.InvoicesService_;
import com.sollera.android.utils.AspectJListener;
import com.sollera.android.utils.permissions.PermissionsChecker_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ViewInvoicesDialog_ extends ViewInvoicesDialog implements HasViews, OnViewChangedListener {

    /**
     * The Bundle key shared by the builder's mPdfUrl setter and injectFragmentArguments_, so both
     * must use this same constant.
     */
    public static final String M_PDF_URL_ARG = "mPdfUrl";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same notifier swap as in the remark fragment: registration in init_ goes to this
        // fragment's notifier, and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No fallback inflation is needed here, because the parent's onCreateView always inflates
        // and returns its layout.
        contentView_  = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        title_lv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both objects are obtained with the host activity during onCreate, before any click
        // handler can use them.
        invoicesService = InvoicesService_.getInstance_(getActivity());
        permissionsChecker = PermissionsChecker_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ViewInvoicesDialog_.FragmentBuilder_ builder() {
        return new ViewInvoicesDialog_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title_lv = ((TextView) hasViews.internalFindViewById(R.id.title_lv));
        View view_view_tv = hasViews.internalFindViewById(R.id.view_tv);

        // If the layout lacks view_tv, no listener is attached and the download can't be started.
        if (view_view_tv != null) {
            view_view_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A join point is built on each click, and afterOnClick runs in finally even
                    // if view_tv throws.
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        ViewInvoicesDialog_.this.view_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        Bundle bundle = getArguments();
        if (bundle!= null) {
            // mPdfUrl keeps its current value when there are no arguments or the key is absent.
            if (bundle.containsKey(M_PDF_URL_ARG)) {
                mPdfUrl = bundle.getString(M_PDF_URL_ARG);
            }
        }
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ViewInvoicesDialog_.java", ViewInvoicesDialog_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.invoices.ViewInvoicesDialog_$1", "android.view.View", "view", "", "void"), 84);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ViewInvoicesDialog_.FragmentBuilder_, ViewInvoicesDialog> {


        @Override
        public ViewInvoicesDialog build() {
            ViewInvoicesDialog_ fragment_ = new ViewInvoicesDialog_();
            // Arguments set through mPdfUrl become the new fragment's Bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ViewInvoicesDialog_.FragmentBuilder_ mPdfUrl(String mPdfUrl) {
            args.putString(M_PDF_URL_ARG, mPdfUrl);
            return this;
        }

    }

}
