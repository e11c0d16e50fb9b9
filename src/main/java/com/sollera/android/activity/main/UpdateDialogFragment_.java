/*
 * Subclass that wires UpdateDialogFragment at runtime. onCreate injects the UpdateInfo argument
 * and the two beans, and registers this object for view-change notification. onCreateView keeps
 * the inflated root view for lookups. onViewCreated then triggers onViewChanged, which binds all
 * eleven views and attaches join-point-wrapped click listeners to the submit, store and close
 * buttons. afterViews runs last, once every view is bound. FragmentBuilder_ stores the model in
 * the arguments Bundle, and injection reads it back from there.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.db.snappydb.dao.UpdateDao_;
import com.sollera.android.model.UpdateInfo;
import com.sollera.android.utils.AspectJListener;
import com.sollera.android.utils.permissions.PermissionsChecker_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class UpdateDialogFragment_ extends UpdateDialogFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Shared by the builder and injectFragmentArguments_, so both must use the same key.
     */
    public static final String MODEL_ARG = "model";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ attaches to it, and
        // restores the previous notifier afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before the view exists or after it is destroyed, and onViewChanged then
        // skips wiring for that view.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No fallback inflation is needed, because the parent always inflates the update layout.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference when the view is destroyed, so the fragment instance does
        // not keep the old view tree.
        contentView_ = null;
        versionText = null;
        sizeText = null;
        message = null;
        ignore = null;
        progressLayout = null;
        progressBar = null;
        progressValue = null;
        layout1 = null;
        submit = null;
        off = null;
        toAppStore = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The model is injected before super.onCreate, so afterViews can read it when the views
        // are bound.
        injectFragmentArguments_();
        // The beans are obtained from the hosting activity, so getActivity must be available
        // during onCreate.
        updateDao = UpdateDao_.getInstance_(getActivity());
        permissionsChecker = PermissionsChecker_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged now that the root view is created and searchable.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    // Builds the AspectJ join point metadata for a click listener's onClick.
    private static JoinPoint.StaticPart makeClickStaticPart(Class<?> listenerClass, int line) {
        Factory factory = new Factory("UpdateDialogFragment_.java", listenerClass);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", listenerClass.getName(), "android.view.View", "view", "",
                        "void"), line);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds views by id; any view missing from the layout stays null, and its listener is not
        // attached.
        versionText = (TextView) hasViews.internalFindViewById(R.id.versionText);
        sizeText = (TextView) hasViews.internalFindViewById(R.id.sizeText);
        message = (TextView) hasViews.internalFindViewById(R.id.message);
        ignore = (CheckBox) hasViews.internalFindViewById(R.id.ignore);
        progressLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.progressLayout);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        progressValue = (TextView) hasViews.internalFindViewById(R.id.progressValue);
        layout1 = (LinearLayout) hasViews.internalFindViewById(R.id.layout1);
        submit = (Button) hasViews.internalFindViewById(R.id.submit);
        off = (Button) hasViews.internalFindViewById(R.id.off);
        toAppStore = (Button) hasViews.internalFindViewById(R.id.toAppStore);
        if (submit != null) {
            submit.setOnClickListener(new View.OnClickListener() {
                // The static part is built once per listener; each click only creates a new join
                // point.
                private final JoinPoint.StaticPart clickStaticPart = makeClickStaticPart(getClass(), 103);

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
                    try {
                        UpdateDialogFragment_.this.submit();
                    } finally {
                        // The finally block makes the aspect's after-click hook run even if submit
                        // throws.
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // Same wrapping as submit, routed to the store handler.
        if (toAppStore != null) {
            toAppStore.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickStaticPart = makeClickStaticPart(getClass(), 113);

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
                    try {
                        UpdateDialogFragment_.this.toAppStore();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // Same wrapping, routed to the close handler that may record the ignore flag.
        if (off != null) {
            off.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickStaticPart = makeClickStaticPart(getClass(), 123);

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
                    try {
                        UpdateDialogFragment_.this.off();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // Runs last because it writes to the bound text views and toggles the ignore and close
        // views.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without a Bundle or key, model stays null.
        if (args_ != null) {
            if (args_.containsKey(MODEL_ARG)) {
                model = ((UpdateInfo) args_.getSerializable(MODEL_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, UpdateDialogFragment> {

        @Override
        public UpdateDialogFragment build() {
            // Builds the subclass so argument injection and view binding happen.
            UpdateDialogFragment_ fragment_ = new UpdateDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ model(UpdateInfo model) {
            // The model is stored as Serializable, so it is restored with the arguments when the
            // fragment is recreated.
            args.putSerializable(MODEL_ARG, model);
            return this;
        }
    }
}
