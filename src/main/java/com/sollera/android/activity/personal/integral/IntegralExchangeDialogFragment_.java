/*
 * Adds runtime wiring to the integral exchange dialog fragment. During onCreate it registers
 * itself for view-change callbacks, copies the sale id, address and exchange count from the
 * argument bundle into inherited fields, and obtains the integral service. onCreateView supplies
 * the view, and onViewCreated then fires the notifier, which calls onViewChanged to look up four
 * views and attach click listeners to the submit and cancel views. Each click calls the parent's
 * handler and then reports to the AspectJ listener. The nested builder writes the same three
 * arguments into a bundle and attaches it to a new instance.
 */
package com.sollera.android.activity.personal.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.ReceiverAddressListEntity;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class IntegralExchangeDialogFragment_ extends IntegralExchangeDialogFragment implements HasViews, OnViewChangedListener
{

    /**
     * The builder and injectFragmentArguments_ both use these keys, so if one side renames a key
     * the matching field is silently left unset.
     */
    public final static String ADDRESS_BEAN_ARG = "addressBean";

    public final static String EXCHANGE_NUM_ARG = "exchangeNum";

    public final static String SALE_ID_ARG = "sale_id";

    /**
     * Belongs to this instance, so listeners registered in init_ are notified only when this
     * fragment's view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ runs while this instance's notifier is the static current one, so
        // registerOnViewChangedListener adds the listener to onViewChangedNotifier_. The previous
        // notifier is restored after super.onCreate so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so a lookup at those times
        // leaves the view fields null and onViewChanged attaches no listeners.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence, and the dialog layout is inflated only
        // when the parent returns null. attachToRoot is false because the fragment manager
        // attaches the view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_integral_exchange, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the view references lets the destroyed view tree be released. The references
        // are looked up again on the next onViewCreated.
        super.onDestroyView();
        contentView_ = null;
        cancel_tv = null;
        submit_tv = null;
        icon_iv = null;
        content_tv = null;
    }

    private void init_(Bundle savedInstanceState) {
        // This registers on whatever notifier is current, so it must run only from onCreate, while
        // replaceNotifier has installed this instance's notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        IntegralExchangeDialogFragment_ .this.integralService = IntegralService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound only after the parent's onViewCreated has run. This call triggers
        // onViewChanged, with this fragment acting as the HasViews source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntegralExchangeDialogFragment_ .FragmentBuilder_ builder() {
        return new IntegralExchangeDialogFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The generic return type of internalFindViewById is inferred from the field, so no cast
        // is written here, while the other three lookups cast explicitly.
        cancel_tv = hasViews.internalFindViewById(R.id.cancel_tv);
        submit_tv = ((TextView) hasViews.internalFindViewById(R.id.submit_tv));
        icon_iv = ((ImageView) hasViews.internalFindViewById(R.id.icon_iv));
        content_tv = ((TextView) hasViews.internalFindViewById(R.id.content_tv));
        // If the layout lacks one of these ids, that view stays null and gets no listener.
        if (submit_tv!= null) {
            submit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The join point is built before the handler runs, and the finally block makes
                    // sure afterOnClick is reported even if submit_tv throws.
                    JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        IntegralExchangeDialogFragment_ .this.submit_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(jp);
                    }
                }
            });
        }
        if (cancel_tv!= null) {
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, view);
                    try {
                        IntegralExchangeDialogFragment_ .this.cancel_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(jp);
                    }
                }
            });
        }
    }

    /**
     * Only keys present in the bundle overwrite fields. With builder().sale_id("x").build(), only
     * sale_id is set, and addressBean and exchangeNum keep whatever values the parent gave them.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(SALE_ID_ARG)) {
                sale_id = args.getString(SALE_ID_ARG);
            }
            if (args.containsKey(ADDRESS_BEAN_ARG)) {
                // getSerializable returns a Serializable, and the cast holds because the builder's
                // addressBean method stores only a ResultBean under this key.
                addressBean = ((ReceiverAddressListEntity.ResultBean) args.getSerializable(ADDRESS_BEAN_ARG));
            }
            if (args.containsKey(EXCHANGE_NUM_ARG)) {
                exchangeNum = args.getInt(EXCHANGE_NUM_ARG);
            }
        }
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Runs once when the class loads, so both descriptors exist before any click listener can
        // fire.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each static part created below describes execution of the onClick method of one of the
        // two anonymous listeners.
        Factory factory = new Factory("IntegralExchangeDialogFragment_.java", IntegralExchangeDialogFragment_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.integral.IntegralExchangeDialogFragment_$1", "android.view.View", "view", "", "void"), 92);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.integral.IntegralExchangeDialogFragment_$2", "android.view.View", "view", "", "void"), 102);
    }

    /**
     * Chained setters fill the bundle provided by FragmentBuilder, and a later call with the same
     * key replaces the earlier value.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<IntegralExchangeDialogFragment_ .FragmentBuilder_ , IntegralExchangeDialogFragment> {


        @Override
        public IntegralExchangeDialogFragment build() {
            // Creates the subclass even though the declared return type is the parent, so the
            // argument injection and view wiring above apply to the shown dialog.
            IntegralExchangeDialogFragment_ fragment = new IntegralExchangeDialogFragment_();
            fragment.setArguments(args);
            return fragment;
        }

        public IntegralExchangeDialogFragment_ .FragmentBuilder_ sale_id(String sale_id) {
            args.putString(IntegralExchangeDialogFragment_.SALE_ID_ARG, sale_id);
            return this;
        }

        public IntegralExchangeDialogFragment_ .FragmentBuilder_ addressBean(ReceiverAddressListEntity.ResultBean addressBean) {
            args.putSerializable(IntegralExchangeDialogFragment_.ADDRESS_BEAN_ARG, addressBean);
            return this;
        }

        public IntegralExchangeDialogFragment_ .FragmentBuilder_ exchangeNum(int exchangeNum) {
            args.putInt(IntegralExchangeDialogFragment_.EXCHANGE_NUM_ARG, exchangeNum);
            return this;
        }

    }

}
