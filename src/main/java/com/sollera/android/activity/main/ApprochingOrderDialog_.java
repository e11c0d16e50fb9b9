/*
 * Extends ApprochingOrderDialog with the wiring its annotated fields need. During onCreate it
 * registers itself for view-change callbacks, reads the serialized model argument and obtains the
 * login and order services. Once super.onCreateView has produced the content view and
 * onViewCreated runs, the notifier calls onViewChanged. That method looks up the thirteen text
 * views, attaches click handlers to cancel and ok, and only then calls afterViews. onDestroyView
 * drops every view reference, so the next view creation repeats the lookup. Instances come from
 * builder(), which packs the model into the fragment arguments.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.ApprochingOrder;
import com.sollera.android.service.LoginService_;
import com.sollera.android.service.OrderService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ApprochingOrderDialog_
        extends ApprochingOrderDialog
        implements HasViews, OnViewChangedListener {

    /**
     * Argument key written by FragmentBuilder_.model and read by injectFragmentArguments_;
     * changing it on one side alone loses the model.
     */
    public static final String MODEL_ARG = "model";

    /**
     * Root view returned by super.onCreateView. It is null before that call and after
     * onDestroyView, and while it is null every lookup through internalFindViewById yields null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static register call inside init_ attaches this listener to whichever notifier is
        // current. So this instance's notifier is swapped in first and the previous one is
        // restored after super.onCreate, which keeps the registration from going to another
        // component's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the model and both services are already set when the
        // parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback inflation here. If the parent returns null, contentView_ stays
        // null, onViewChanged finds no views, and cancel and ok get no handlers.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;

        // Clearing the bound views lets the destroyed view tree be released while the fragment
        // instance itself lives on.
        title = null;
        storeName = null;
        storeTime = null;
        storePhone = null;
        storeAddress = null;
        expectedTakeAt1 = null;
        expectedTakeAt2 = null;
        rentingData = null;
        expectedReturnAt1 = null;
        expectedReturnAt2 = null;
        orderNo = null;
        cancel = null;
        ok = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        loginService = LoginService_.getInstance_(getActivity());
        orderService = OrderService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only now because contentView_ has been set by onCreateView before
        // this point; lookups made earlier would all return null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        storeName = (TextView) hasViews.internalFindViewById(R.id.storeName);
        storeTime = (TextView) hasViews.internalFindViewById(R.id.storeTime);
        storePhone = (TextView) hasViews.internalFindViewById(R.id.storePhone);
        storeAddress = (TextView) hasViews.internalFindViewById(R.id.storeAddress);
        expectedTakeAt1 = (TextView) hasViews.internalFindViewById(R.id.expectedTakeAt1);
        expectedTakeAt2 = (TextView) hasViews.internalFindViewById(R.id.expectedTakeAt2);
        rentingData = (TextView) hasViews.internalFindViewById(R.id.rentingData);
        expectedReturnAt1 = (TextView) hasViews.internalFindViewById(R.id.expectedReturnAt1);
        expectedReturnAt2 = (TextView) hasViews.internalFindViewById(R.id.expectedReturnAt2);
        orderNo = (TextView) hasViews.internalFindViewById(R.id.orderNo);
        cancel = (TextView) hasViews.internalFindViewById(R.id.cancel);
        ok = (TextView) hasViews.internalFindViewById(R.id.ok);
        // Each handler is attached only when its view exists in the inflated layout.
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                // join point reported to the click-tracking aspect after each click
                private final JoinPoint.StaticPart onClickStaticPart;

                {
                    Factory factory = new Factory("ApprochingOrderDialog_.java", getClass());
                    onClickStaticPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick",
                                    "com.sollera.android.activity.main.ApprochingOrderDialog_$1", "android.view.View", "view",
                                    "", "void"), 107);
                }

                @Override
                public void onClick(View view) {
                    // Builds a join point for this onClick, with the clicked view as its argument.
                    JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
                    try {
                        ApprochingOrderDialog_.this.cancel();
                    } finally {
                        // Placed in finally so the click is reported to the aspect even when
                        // cancel() throws.
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (ok != null) {
            ok.setOnClickListener(new View.OnClickListener() {
                // join point reported to the click-tracking aspect after each click
                private final JoinPoint.StaticPart onClickStaticPart;

                {
                    Factory factory = new Factory("ApprochingOrderDialog_.java", getClass());
                    onClickStaticPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick",
                                    "com.sollera.android.activity.main.ApprochingOrderDialog_$2", "android.view.View", "view",
                                    "", "void"), 117);
                }

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
                    try {
                        ApprochingOrderDialog_.this.ok();
                    } finally {
                        // Placed in finally so the aspect sees the click even if ok() throws.
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // Called last so afterViews can rely on all thirteen fields and both click handlers being
        // in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without the key, model is left untouched.
            if (args_.containsKey(MODEL_ARG)) {
                model = (ApprochingOrder) args_.getSerializable(MODEL_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ApprochingOrderDialog> {

        @Override
        public ApprochingOrderDialog build() {
            ApprochingOrderDialog_ fragment_ = new ApprochingOrderDialog_();
            // args holds whatever was put in through model(). If model() was never called,
            // injection leaves the fragment's model as it is.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ model(ApprochingOrder model) {
            args.putSerializable(MODEL_ARG, model);
            return this;
        }

    }

}
