/*
 * Wires DepositToEasyRentDialogFragment into the AndroidAnnotations lifecycle. onCreate reads the
 * fragment arguments and looks up the three services before the parent's onCreate runs.
 * onCreateView keeps the root view so internalFindViewById can search it, and onViewCreated
 * triggers onViewChanged. onViewChanged binds the seven view fields, attaches the four click
 * handlers and then calls afterViews. onDestroyView clears those references, and FragmentBuilder_
 * creates instances whose arguments use the keys that injectFragmentArguments_ reads.
 */
package com.sollera.android.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DepositToEasyRentDialogFragment_ extends DepositToEasyRentDialogFragment implements HasViews, OnViewChangedListener {

    /**
     * Argument keys. injectFragmentArguments_ and FragmentBuilder_ repeat these literal strings,
     * so renaming a key here means changing it there too.
     */
    public static final String ORDER_DEPOSIT_TO_EASYRENT_ORDER_ID_ARG = "order_deposit_to_easyrent_order_id";
    public static final String PRICE_ARG = "price";
    public static final String TYPE_ARG = "type";

    /**
     * Per-instance notifier. It receives this fragment's registration during init_ and later
     * drives onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Root view of the current layout. It is null before onCreateView and after onDestroyView.
     */
    private View contentView_;

    /**
     * Entry point for creating the dialog with its arguments; the chained setters are on
     * FragmentBuilder_.
     */
    public static DepositToEasyRentDialogFragment_.FragmentBuilder_ builder() {
        return new DepositToEasyRentDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Temporarily installs this instance's notifier as the current one, so the registration
        // inside init_ lands on it. The previous notifier is put back afterwards, so other
        // components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and services are in place before the parent's onCreate and before any view
        // exists.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no view is attached. That is why onViewChanged
        // checks each click target for null.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view. Only when it returns null is the dialog layout
        // inflated here, without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_deposit_to_easyrent, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root and every bound view after the parent's teardown stops the fragment
        // from holding views of a destroyed layout. onViewChanged binds them again the next time
        // the view is created.
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        parent_ll = null;
        expected_term_end_msg = null;
        recommand_user_ll = null;
        recommand_user_et = null;
        agreement_tv = null;
        agreement_check_iv = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier onCreate installed, which is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Services are obtained through the hosting activity, so getActivity() must be non-null
        // when onCreate runs.
        personalCenterService = PersonalCenterService_.getInstance_(getActivity());
        easyRentService = EasyRentService_.getInstance_(getActivity());
        baseDataService = BaseDataService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as the view source, once per view creation.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById on contentView_. An id that is absent from
        // the layout leaves its field null.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        parent_ll = (View) hasViews.internalFindViewById(R.id.parent_ll);
        expected_term_end_msg = (TextView) hasViews.internalFindViewById(R.id.expected_term_end_msg);
        recommand_user_ll = (View) hasViews.internalFindViewById(R.id.recommand_user_ll);
        recommand_user_et = (EditText) hasViews.internalFindViewById(R.id.recommand_user_et);
        agreement_tv = (TextView) hasViews.internalFindViewById(R.id.agreement_tv);
        agreement_check_iv = (ImageView) hasViews.internalFindViewById(R.id.agreement_check_iv);
        View view_need_recommand_user_tv = hasViews.internalFindViewById(R.id.need_recommand_user_tv);
        View view_agreement_ll = hasViews.internalFindViewById(R.id.agreement_ll);
        View view_submit_btn = hasViews.internalFindViewById(R.id.submit_btn);
        if (view_need_recommand_user_tv!= null) {
            view_need_recommand_user_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each handler builds a join point for the click and reports it to
                    // AspectJListener in finally, so the report also happens when the handler
                    // throws.
                    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        DepositToEasyRentDialogFragment_.this.need_recommand_user_tv(view);
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (view_agreement_ll!= null) {
            view_agreement_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, view);
                    try {
                        DepositToEasyRentDialogFragment_.this.agreement_ll();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // agreement_tv is both a bound field and a click target, so the bound field is reused
        // instead of being looked up again.
        if (agreement_tv!= null) {
            agreement_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, view);
                    try {
                        DepositToEasyRentDialogFragment_.this.agreement_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (view_submit_btn!= null) {
            view_submit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, view);
                    try {
                        DepositToEasyRentDialogFragment_.this.submit_btn();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // afterViews runs last, after every view and listener is set. It runs again each time the
        // view is recreated, which re-issues its requests.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Only keys that are present overwrite fields, so a missing type keeps the default 4 and a
        // missing price keeps 0.
        if (args_!= null) {
            if (args_.containsKey("order_deposit_to_easyrent_order_id")) {
                order_deposit_to_easyrent_order_id = args_.getString("order_deposit_to_easyrent_order_id");
            }
            if (args_.containsKey("price")) {
                price = args_.getFloat("price");
            }
            if (args_.containsKey("type")) {
                type = args_.getInt("type");
            }
        }
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // The descriptors are built once, when the class is first loaded, before any click can use
        // them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // ajc$tjp_0 to ajc$tjp_3 belong to the four listeners in onViewChanged, in the order they
        // are attached there.
        Factory factory = new Factory("DepositToEasyRentDialogFragment_.java", DepositToEasyRentDialogFragment_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.order.DepositToEasyRentDialogFragment_$1", "android.view.View", "view", "", "void"), 105);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.order.DepositToEasyRentDialogFragment_$2", "android.view.View", "view", "", "void"), 115);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.order.DepositToEasyRentDialogFragment_$3", "android.view.View", "view", "", "void"), 125);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.order.DepositToEasyRentDialogFragment_$4", "android.view.View", "view", "", "void"), 135);
    }

    /**
     * Collects arguments into the builder's bundle. build always returns the subclass, so argument
     * injection and view binding take effect.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<DepositToEasyRentDialogFragment_.FragmentBuilder_, DepositToEasyRentDialogFragment> {


        @Override
        public DepositToEasyRentDialogFragment build() {
            DepositToEasyRentDialogFragment_ fragment_ = new DepositToEasyRentDialogFragment_();
            // This bundle becomes the fragment arguments, which injectFragmentArguments_ reads
            // back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public DepositToEasyRentDialogFragment_.FragmentBuilder_ order_deposit_to_easyrent_order_id(String order_deposit_to_easyrent_order_id) {
            args.putString("order_deposit_to_easyrent_order_id", order_deposit_to_easyrent_order_id);
            return this;
        }

        public DepositToEasyRentDialogFragment_.FragmentBuilder_ price(float price) {
            args.putFloat("price", price);
            return this;
        }

        public DepositToEasyRentDialogFragment_.FragmentBuilder_ type(int type) {
            args.putInt("type", type);
            return this;
        }

    }

}
