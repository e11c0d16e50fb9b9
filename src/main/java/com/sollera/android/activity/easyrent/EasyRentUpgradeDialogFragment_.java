/*
 * Subclass of EasyRentUpgradeDialogFragment that does the AndroidAnnotations wiring for the
 * dialog. In onCreate it installs its own view-change notifier, registers itself, copies the
 * amount and level arguments into base-class fields, and fetches the order and deposit service
 * singletons. After the base class inflates the view, onViewCreated fires onViewChanged. That
 * method binds the text, edit and image fields, routes five clicks through AspectJ join points to
 * base-class handlers, and then calls afterViews. The nested builder packs the arguments into a
 * Bundle that the next onCreate reads back.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class EasyRentUpgradeDialogFragment_
    extends EasyRentUpgradeDialogFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by FragmentBuilder_.mAmount and injectFragmentArguments_, so a change here
     * changes both the writer and the reader.
     */
    public final static String M_AMOUNT_ARG = "mAmount";
    public final static String EASY_RENT_LEVEL_ARG = "easy_rent_level";
    /**
     * Root view from the base class's onCreateView. It is null before that call and after
     * onDestroyView, and internalFindViewById returns null in both states.
     */
    private View contentView_;
    /**
     * This notifier belongs to this instance; onCreate installs it briefly so that registration
     * lands here and not on another component's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the one it replaced, which
        // is restored afterwards so outer components keep their own registrations.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and services are already set when the
        // base class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the base class's inflated view so that internalFindViewById can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping view references lets the old view hierarchy be released while the fragment
        // instance outlives its view; onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        alipay_tv = null;
        weixin_tv = null;
        amount_tv = null;
        title_tv = null;
        recommand_user_et = null;
        agreement_tv = null;
        agreement_check_iv = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is this instance's own because
        // onCreate installed it just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        orderService = OrderService_.getInstance_(getActivity());
        // Both services come from getInstance_ with the host activity as context, so getActivity
        // must already be non-null when onCreate runs.
        depositService = ShareDepositService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class's onViewCreated runs first; only then are fields bound and listeners
        // attached through onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EasyRentUpgradeDialogFragment_.FragmentBuilder_ builder() {
        return new EasyRentUpgradeDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        alipay_tv = ((TextView) hasViews.internalFindViewById(R.id.alipay_tv));
        weixin_tv = ((TextView) hasViews.internalFindViewById(R.id.weixin_tv));
        amount_tv = ((TextView) hasViews.internalFindViewById(R.id.amount_tv));
        title_tv = ((TextView) hasViews.internalFindViewById(R.id.title_tv));
        recommand_user_et = ((EditText) hasViews.internalFindViewById(R.id.recommand_user_et));
        agreement_tv = ((TextView) hasViews.internalFindViewById(R.id.agreement_tv));
        agreement_check_iv = ((ImageView) hasViews.internalFindViewById(R.id.agreement_check_iv));
        // The agreement row and submit button are looked up only to attach listeners; neither is
        // kept in a field.
        View view_agreement_ll = hasViews.internalFindViewById(R.id.agreement_ll);
        View view_submit = hasViews.internalFindViewById(R.id.submit_btn);
        if (weixin_tv!= null) {
            weixin_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener builds a join point from its static part, calls the base-class
                    // handler, and runs afterOnClick in finally, so the aspect still runs when the
                    // handler throws.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        EasyRentUpgradeDialogFragment_.this.weixin_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (alipay_tv!= null) {
            alipay_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
                    try {
                        EasyRentUpgradeDialogFragment_.this.alipay_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (view_agreement_ll!= null) {
            view_agreement_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, view);
                    try {
                        EasyRentUpgradeDialogFragment_.this.agreement_ll();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (agreement_tv!= null) {
            agreement_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, view);
                    try {
                        EasyRentUpgradeDialogFragment_.this.agreement_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, view);
                    try {
                        EasyRentUpgradeDialogFragment_.this.submit_btn();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        // Runs last, after every field is bound and every listener is attached.
        afterViews();
    }

    /**
     * Only keys present in the Bundle overwrite fields. With no arguments, or a missing key, the
     * field keeps its initial value.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_AMOUNT_ARG)) {
                mAmount = args_.getFloat(M_AMOUNT_ARG);
            }
            if (args_.containsKey(EASY_RENT_LEVEL_ARG)) {
                easy_rent_level = args_.getString(EASY_RENT_LEVEL_ARG);
            }
        }
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        // Runs in the static initializer, so every static part exists before any listener can be
        // clicked.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each static part describes execution of onClick in one anonymous listener class. Classes
        // $1 to $5 follow the source order in onViewChanged: weixin, alipay, agreement row,
        // agreement text, submit.
        Factory factory = new Factory("EasyRentUpgradeDialogFragment_.java", EasyRentUpgradeDialogFragment_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.easyrent.EasyRentUpgradeDialogFragment_$1", "android.view.View", "view", "", "void"), 98);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.easyrent.EasyRentUpgradeDialogFragment_$2", "android.view.View", "view", "", "void"), 108);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.easyrent.EasyRentUpgradeDialogFragment_$3", "android.view.View", "view", "", "void"), 118);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.easyrent.EasyRentUpgradeDialogFragment_$4", "android.view.View", "view", "", "void"), 128);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.easyrent.EasyRentUpgradeDialogFragment_$5", "android.view.View", "view", "", "void"), 138);
    }

    /**
     * Collects arguments in the inherited args Bundle. build creates this subclass but returns it
     * as the base type, so callers get the wired instance.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<EasyRentUpgradeDialogFragment_.FragmentBuilder_, EasyRentUpgradeDialogFragment>
    {


        @Override
        public EasyRentUpgradeDialogFragment build() {
            EasyRentUpgradeDialogFragment_ fragment_ = new EasyRentUpgradeDialogFragment_();
            // The arguments are attached at construction, and injectFragmentArguments_ reads them
            // back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * For example, mAmount(12.5f) stores 12.5f under "mAmount", which becomes the mAmount
         * field when the fragment is created.
         */
        public EasyRentUpgradeDialogFragment_.FragmentBuilder_ mAmount(float mAmount) {
            args.putFloat(M_AMOUNT_ARG, mAmount);
            return this;
        }

        /**
         * Stores the level string under the shared key for injectFragmentArguments_ to read back.
         */
        public EasyRentUpgradeDialogFragment_.FragmentBuilder_ easy_rent_level(String easy_rent_level) {
            args.putString(EASY_RENT_LEVEL_ARG, easy_rent_level);
            return this;
        }

    }
}
