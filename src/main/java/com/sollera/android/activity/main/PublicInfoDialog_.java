/*
 * Extends PublicInfoDialog so that its model argument, its view fields and its two button clicks
 * are filled in without hand-written lookups. During onCreate this instance registers itself as a
 * view listener and reads the model from the arguments bundle. onCreateView keeps the root view
 * that the parent returns. onViewCreated then fires onViewChanged, which finds the widgets by id,
 * attaches click listeners that report each click to AspectJListener, and calls afterViews.
 * onDestroyView drops the view references, and FragmentBuilder_ creates instances that carry the
 * model argument.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.event.PublicInfoEvent;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PublicInfoDialog_ extends PublicInfoDialog
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle key that both FragmentBuilder_.model and injectFragmentArguments_ use, so writing and
     * reading the model always agree.
     */
    public static final String MODEL_ARG = "model";
    /**
     * Holds the listeners registered during onCreate and is told about the view once onViewCreated
     * runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view kept from onCreateView. It is null before the view exists and again after
     * onDestroyView, and in those periods internalFindViewById returns null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the previous
        // one. registerOnViewChangedListener in init_ adds to whichever notifier is current, so
        // the swap must come before init_, and the old notifier is restored once super.onCreate
        // finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of failing when there is no view yet. The unchecked cast relies on
        // the caller asking for the widget type that the layout really holds.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root view and widget fields keeps the destroyed view hierarchy from being
        // held by a fragment instance that outlives it.
        contentView_ = null;
        message = null;
        submit = null;
        off = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this object as the HasViews, so the lookups in onViewChanged go through
        // contentView_, which onCreateView has already set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is missing from the layout leaves its field null, and the null checks below
        // then skip the listener for that button.
        message = hasViews.internalFindViewById(R.id.message);
        submit = hasViews.internalFindViewById(R.id.submit);
        off = hasViews.internalFindViewById(R.id.off);
        if (submit!= null) {
            submit.setOnClickListener(new View.OnClickListener() {
                // Join point metadata reported to the click aspect
                private final Factory factory = new Factory("PublicInfoDialog_.java", getClass());
                // Static join point describing this listener's onClick. It is built once per
                // listener, and every click makes a fresh JoinPoint from it.
                private final JoinPoint.StaticPart onClickPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.sollera.android.activity.main.PublicInfoDialog_$1", "android.view.View", "view",
                                "", "void"), 83);

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
                    // Because of the finally block the aspect hears about the click even when
                    // submit throws, and the exception still propagates afterwards.
                    try {
                        PublicInfoDialog_.this.submit();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (off!= null) {
            off.setOnClickListener(new View.OnClickListener() {
                // Join point metadata reported to the click aspect
                private final Factory factory = new Factory("PublicInfoDialog_.java", getClass());
                private final JoinPoint.StaticPart onClickPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.sollera.android.activity.main.PublicInfoDialog_$2", "android.view.View", "view",
                                "", "void"), 93);

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
                    try {
                        PublicInfoDialog_.this.off();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // Runs last, so afterViews can rely on every widget field and click listener already being
        // in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // When there are no arguments, or the key is absent, model is left as it was.
        if (args!= null) {
            if (args.containsKey(MODEL_ARG)) {
                model = ((PublicInfoEvent) args.getSerializable(MODEL_ARG));
            }
        }
    }

    /**
     * model() puts the model into the arguments bundle and build() creates the dialog; build()
     * returns the subclass under its parent type.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, PublicInfoDialog> {


        @Override
        public PublicInfoDialog build() {
            PublicInfoDialog_ fragment = new PublicInfoDialog_();
            // Arguments are attached before the fragment is shown, so onCreate can read the model
            // from them.
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder_ model(PublicInfoEvent model) {
            args.putSerializable(MODEL_ARG, model);
            return this;
        }
    }
}
