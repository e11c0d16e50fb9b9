/*
 * Subclass that wires ShareDialogFragment at runtime. onCreate injects the wechatModel argument
 * and the two service beans, and registers this object for view-change notification. onCreateView
 * keeps the root view so lookups can run against it. onViewCreated then triggers onViewChanged,
 * which binds share_title and attaches click listeners to the two share buttons. Each listener
 * calls the matching handler inside an AspectJ join point, and afterViews runs last.
 * FragmentBuilder_ puts the share model into the arguments Bundle, which is where injection later
 * reads it from.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.GuangGao;
import com.sollera.android.service.GuangGaoService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ShareDialogFragment_ extends ShareDialogFragment
    implements HasViews, OnViewChangedListener {

    /**
     * The builder writes and injectFragmentArguments_ reads this same key, so both must keep it.
     */
    public static final String WECHAT_MODEL_ARG = "wechatModel";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, and restores
        // the previous notifier after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed, and onViewChanged then
        // skips wiring that view.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the base class's view if it returns one; otherwise it inflates the share layout
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_fragment_share, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references when the view tree is destroyed, while the fragment instance
        // itself may live on.
        contentView_ = null;
        share_title = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected before super.onCreate, so wechatModel is ready before any view
        // code runs.
        injectFragmentArguments_();
        aDService = GuangGaoService_.getInstance_(getActivity());
        loginService = LoginService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment now that the view exists, which binds views and
        // then calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    // Builds the AspectJ join point metadata for a click listener's onClick.
    private static JoinPoint.StaticPart makeClickStaticPart(Class<?> listenerClass, int line) {
        Factory factory = new Factory("ShareDialogFragment_.java", listenerClass);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", listenerClass.getName(), "android.view.View", "view", "",
                        "void"), line);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        share_title = (TextView) hasViews.internalFindViewById(R.id.share_title);
        View view_wx_timeline = hasViews.internalFindViewById(R.id.wx_timeline);
        View view_wx_session = hasViews.internalFindViewById(R.id.wx_session);
        if (view_wx_timeline != null) {
            view_wx_timeline.setOnClickListener(new View.OnClickListener() {
                // The static part is created once per listener; each click only creates a new join
                // point from it.
                private final JoinPoint.StaticPart clickStaticPart = makeClickStaticPart(getClass(), 89);

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
                    try {
                        ShareDialogFragment_.this.wx_timeline();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (view_wx_session != null) {
            view_wx_session.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickStaticPart = makeClickStaticPart(getClass(), 99);

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
                    try {
                        ShareDialogFragment_.this.wx_session();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // Called after every listener is attached, so the WeChat registration happens once per
        // created view.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing Bundle or key leaves wechatModel null, which selects the default share
        // content.
        if (args_ != null) {
            if (args_.containsKey(WECHAT_MODEL_ARG)) {
                wechatModel = ((GuangGao.ResultEntity.WechatShare) args_.getSerializable(WECHAT_MODEL_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ShareDialogFragment> {

        @Override
        public ShareDialogFragment build() {
            // Instantiates this subclass, not the base class, so injection and view binding take
            // place.
            ShareDialogFragment_ fragment_ = new ShareDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ wechatModel(GuangGao.ResultEntity.WechatShare wechatModel) {
            // The share model is stored as Serializable in the arguments, so it survives fragment
            // recreation.
            args.putSerializable(WECHAT_MODEL_ARG, wechatModel);
            return this;
        }
    }
}
