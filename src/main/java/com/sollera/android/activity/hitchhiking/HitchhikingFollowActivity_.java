/*
 * Wires HitchhikingFollowActivity to the framework. init_ injects string resources and services
 * before the parent onCreate runs. onViewChanged binds views and click listeners after each
 * setContentView, then calls initToolbar and afterViews. Each click listener wraps its handler in
 * an AspectJ join point and reports to AspectJListener after the handler finishes. IntentBuilder_
 * starts this activity from a Context, a support Fragment or a platform Fragment, routing a result
 * request to whichever caller it was built with.
 */
package com.sollera.android.activity.hitchhiking;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollera.android.R;
import com.sollera.android.service.HitchhikingService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class HitchhikingFollowActivity_
    extends HitchhikingFollowActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_ and calls them whenever a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes registerOnViewChangedListener in init_ attach to this activity's notifier. The
        // previous notifier is put back right after super.onCreate, so later registrations
        // elsewhere are not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the injected fields are already set when the base class's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This triggers onViewChanged, so views are bound and afterViews runs as the last step of
        // onCreate.
        setContentView(R.layout.activity_hitchhiking_follow);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, and each call runs onViewChanged again,
        // rebinding views and calling afterViews once more.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        // These two fields are declared outside this class and are filled from string resources
        // here.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        hitchhikingService = HitchhikingService_.getInstance_(this);
        loginService = LoginService_.getInstance_(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the id is not in the current layout.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon_iv = hasViews.internalFindViewById(R.id.icon_iv);
        follow_city_btn = hasViews.internalFindViewById(R.id.follow_city_btn);
        my_follow_city_tv = ((TextView) hasViews.internalFindViewById(R.id.my_follow_city_tv));
        my_follow_city_fl = ((FrameLayout) hasViews.internalFindViewById(R.id.my_follow_city_fl));
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeRefreshLayout));
        {
            View view = hasViews.internalFindViewById(R.id.follow_city_btn);
            // If the layout lacks this view, no listener is attached and the click method is never
            // called.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A join point is built for each click. The finally block makes
                        // afterOnClick run even when the handler throws.
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                        try {
                            HitchhikingFollowActivity_.this.follow_city_btn();
                        } finally {
                            AspectJListener.aspectOf().afterOnClick(joinPoint);
                        }
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.my_follow_city_fl);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
                        try {
                            HitchhikingFollowActivity_.this.my_follow_city_fl();
                        } finally {
                            AspectJListener.aspectOf().afterOnClick(joinPoint);
                        }
                    }
                });
            }
        }
        // Runs only after every view field is assigned, so afterViews can use any of them.
        initToolbar();
        afterViews();
    }

    /**
     * Entry point for building a launch Intent from a plain Context.
     */
    public static HitchhikingFollowActivity_.IntentBuilder_ intent(Context context) {
        return new HitchhikingFollowActivity_.IntentBuilder_(context);
    }

    public static HitchhikingFollowActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HitchhikingFollowActivity_.IntentBuilder_(supportFragment);
    }

    public static HitchhikingFollowActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HitchhikingFollowActivity_.IntentBuilder_(fragment);
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Fills the two static join point parts once, when the class is initialised.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HitchhikingFollowActivity_.java", HitchhikingFollowActivity_.class);
        // Describes the onClick of anonymous class $1, which is the first listener created in
        // onViewChanged, the one for follow_city_btn. The next line describes $2, the listener for
        // my_follow_city_fl.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingFollowActivity_$1", "android.view.View", "view", "", "void"), 100);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingFollowActivity_$2", "android.view.View", "view", "", "void"), 110);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HitchhikingFollowActivity_.IntentBuilder_>
    {

        /**
         * Exactly one constructor sets a fragment field, and the other stays null. That null
         * decides where startForResult routes the request.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, HitchhikingFollowActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // Takes its context from fragment.getActivity(), so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), HitchhikingFollowActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HitchhikingFollowActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment caller gets the result in its own onActivityResult. The support-fragment
            // path does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the activity is
                        // started plainly and requestCode has no effect.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
