/*
 * Adds the view and argument wiring to PayRentDepositDialog. FragmentBuilder_ puts the order id
 * and amount into the arguments bundle. During onCreate, init_ registers this instance with its
 * own OnViewChangedNotifier and copies those arguments and the two services into the inherited
 * fields. After the view exists, onViewCreated fires the notifier, and onViewChanged looks up the
 * views, attaches click listeners that report to the AspectJ aspect, and then runs afterViews.
 * onDestroyView drops the view references.
 */
package com.sollera.android.activity.personal.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.ShareDepositService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PayRentDepositDialog_
        extends PayRentDepositDialog
        implements HasViews, OnViewChangedListener {

    public static final String M_AMOUNT_ARG = "mAmount";
    public static final String M_ORDER_ID_ARG = "mOrderId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public static PayRentDepositDialog_.FragmentBuilder_ builder() {
        return new PayRentDepositDialog_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance's notifier is made current while init_ runs, so
        // registerOnViewChangedListener attaches to it; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the arguments and services are already set when the
        // base class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This returns null before onCreateView or after onDestroyView, and onViewChanged
        // null-checks each lookup for that reason.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields stops the fragment holding the destroyed view hierarchy while the
        // instance itself lives on.
        contentView_ = null;
        amount_tv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both services are obtained with getActivity(), so this relies on the fragment already
        // being attached during onCreate.
        orderService = OrderService_.getInstance_(getActivity());
        depositService = ShareDepositService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification calls onViewChanged on this instance, because init_ registered it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        amount_tv = hasViews.internalFindViewById(R.id.amount_tv);
        View view_alipay_tv = hasViews.internalFindViewById(R.id.alipay_tv);
        View view_wechat_tv = hasViews.internalFindViewById(R.id.wechat_tv);
        // A listener is attached only when the layout contains the view, so a layout without one
        // of the buttons just leaves that action unwired.
        if (view_alipay_tv != null) {
            view_alipay_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A join point is built for each click, and afterOnClick runs in finally, so
                    // the aspect is told even when the click handler throws.
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        PayRentDepositDialog_.this.alipay_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (view_wechat_tv != null) {
            view_wechat_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, view);
                    try {
                        PayRentDepositDialog_.this.wechat_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // afterViews runs last because it writes to amount_tv, which is only assigned at the start
        // of this method.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Missing arguments or missing keys leave the fields untouched, which keeps them null on a
        // fresh instance.
        if (args != null) {
            if (args.containsKey(M_ORDER_ID_ARG)) {
                mOrderId = args.getString(M_ORDER_ID_ARG);
            }
            if (args.containsKey(M_AMOUNT_ARG)) {
                mAmount = args.getString(M_AMOUNT_ARG);
            }
        }
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PayRentDepositDialog_.java", PayRentDepositDialog_.class);
        // This descriptor belongs to the first anonymous listener ($1), the Alipay button's
        // listener, and the next belongs to the WeChat one.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.deposit.PayRentDepositDialog_$1", "android.view.View", "view", "", "void"), 86);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.deposit.PayRentDepositDialog_$2", "android.view.View", "view", "", "void"), 96);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<PayRentDepositDialog_.FragmentBuilder_, PayRentDepositDialog> {

        @Override
        public PayRentDepositDialog build() {
            // Building the subclass, not the base dialog, is what gets the view wiring and
            // argument injection above.
            PayRentDepositDialog_ fragment_ = new PayRentDepositDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PayRentDepositDialog_.FragmentBuilder_ mOrderId(String mOrderId) {
            // The key is the same constant injectFragmentArguments_ reads, which links the builder
            // to the injected field.
            args.putString(M_ORDER_ID_ARG, mOrderId);
            return this;
        }

        public PayRentDepositDialog_.FragmentBuilder_ mAmount(String mAmount) {
            args.putString(M_AMOUNT_ARG, mAmount);
            return this;
        }
    }
}
