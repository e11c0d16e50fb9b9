/*
 * Subclass of the password dialog that fills its dialogContent argument, inflates its layout and
 * binds its views. onCreate registers the subclass as a view listener and copies the fragment
 * arguments into fields. onViewCreated then looks up the text view and both buttons and attaches
 * click listeners, each reported to an AspectJ aspect after it runs. Finally it calls afterViews.
 * FragmentBuilder_ creates this subclass with the argument bundle, so the injection steps always
 * run.
 */
package com.sollera.android.activity.personal.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class BalanceWithoutPasswordDialogFragment_ extends BalanceWithoutPasswordDialogFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by the builder, which writes it, and injectFragmentArguments_, which reads
     * it back.
     */
    public final static String DIALOG_CONTENT_ARG = "dialogContent";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null until onCreateView has run and again after onDestroyView, so lookups made
     * outside that window find nothing.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout only when super supplied no view. The view is not attached to the
        // container, which is the standard for fragments.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_balance_without_password_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view references on destroy so the fragment does not hold the old view hierarchy
        // past its lifetime.
        content_tv = null;
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied in onCreate, before super.onCreate, so dialogContent is ready
        // before any view is built.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers view binding once the view exists. onViewChanged then runs, followed by
        // afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BalanceWithoutPasswordDialogFragment_.FragmentBuilder_ builder() {
        return new BalanceWithoutPasswordDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        content_tv = ((TextView) hasViews.internalFindViewById(R.id.content_tv));
        View view_cancel_tv = hasViews.internalFindViewById(R.id.cancel_tv);
        View view_submit_tv = hasViews.internalFindViewById(R.id.submit_tv);
        // A click listener is attached only when the id exists in the inflated layout, and a
        // missing button is skipped.
        if (view_cancel_tv!= null) {
            view_cancel_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Builds the join point for this click. The finally block passes it to the
                    // aspect even if the handler throws.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        BalanceWithoutPasswordDialogFragment_.this.cancel_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            }
            );
        }
        if (view_submit_tv!= null) {
            view_submit_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
                    try {
                        BalanceWithoutPasswordDialogFragment_.this.submit_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            }
            );
        }
        // Called last, so content_tv is already bound when afterViews sets its text.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // When the key is absent, dialogContent keeps its current value, which is null for a
            // new fragment.
            if (args_.containsKey(DIALOG_CONTENT_ARG)) {
                dialogContent = args_.getString(DIALOG_CONTENT_ARG);
            }
        }
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Fills both join point descriptors once, when the class loads, before any listener can
        // use them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BalanceWithoutPasswordDialogFragment_.java", BalanceWithoutPasswordDialogFragment_.class);
        // The $1 and $2 names are the anonymous listener classes in declaration order: cancel
        // first, submit second.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.balance.BalanceWithoutPasswordDialogFragment_$1", "android.view.View", "view", "", "void"), 84);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.balance.BalanceWithoutPasswordDialogFragment_$2", "android.view.View", "view", "", "void"), 94);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BalanceWithoutPasswordDialogFragment_.FragmentBuilder_, BalanceWithoutPasswordDialogFragment> {

        @Override
        public BalanceWithoutPasswordDialogFragment build() {
            // Creates the subclass, not the base class, so argument injection and view binding
            // take place.
            BalanceWithoutPasswordDialogFragment_ fragment_ = new BalanceWithoutPasswordDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BalanceWithoutPasswordDialogFragment_.FragmentBuilder_ dialogContent(String dialogContent) {
            // A null value is stored as-is, and the dialog then keeps its layout text.
            args.putString(DIALOG_CONTENT_ARG, dialogContent);
            return this;
        }

    }

}
