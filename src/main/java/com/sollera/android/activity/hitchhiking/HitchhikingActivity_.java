/*
 * Subclass of HitchhikingActivity that fills in its injected fields, binds its views and wires its
 * clicks. onCreate makes this instance's OnViewChangedNotifier current while init_ runs, so the
 * activity registers itself there, and init_ also loads string resources and obtains the service
 * and dao beans. It then sets the layout, and every setContentView overload fires the notifier,
 * which calls onViewChanged: this binds the view fields, attaches click listeners wrapped in
 * AspectJ join points, and finally runs initToolbar and afterViews. IntentBuilder_ starts this
 * activity from a Context or from either kind of Fragment.
 */
package com.sollera.android.activity.hitchhiking;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollera.android.R;
import com.sollera.android.db.snappydb.dao.UserDao_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.ComService_;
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

public final class HitchhikingActivity_
    extends HitchhikingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; it only reaches onViewChanged because init_ registers the activity
     * while this notifier is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before; it is put back after
        // super.onCreate, so only this activity's registration lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires the notifier through the override below, so views, clicks and
        // afterViews are all set up before onCreate returns.
        setContentView(R.layout.activity_hitchhiking);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is the lookup that onViewChanged reaches through HasViews when it binds each field.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills string fields inherited from a superclass before super.onCreate runs.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Every bean is assigned here, before any view binding, so afterViews and the click
        // handlers find the services already set.
        baseService = BaseService_.getInstance_(this);
        userDao = UserDao_.getInstance_(this);
        comService = ComService_.getInstance_(this);
        hitchhikingService = HitchhikingService_.getInstance_(this);
        loginService = LoginService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the layout changes, so views are bound whichever form of
        // setContentView is called.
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

    /**
     * Entry points that return a builder targeting this activity; call start or startForResult on
     * the builder to launch it.
     */
    public static HitchhikingActivity_.IntentBuilder_ intent(Context context) {
        return new HitchhikingActivity_.IntentBuilder_(context);
    }

    public static HitchhikingActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HitchhikingActivity_.IntentBuilder_(fragment);
    }

    public static HitchhikingActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HitchhikingActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Binds the view fields first, then the listeners; the null checks skip any clickable
     * container the layout lacks, and afterViews runs last because it needs mRecyclerView and
     * swipeRefreshLayout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        take_city_tv = ((TextView) hasViews.internalFindViewById(R.id.take_city_tv));
        return_city_tv = ((TextView) hasViews.internalFindViewById(R.id.return_city_tv));
        take_date_tv = ((TextView) hasViews.internalFindViewById(R.id.take_date_tv));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeRefreshLayout));
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        View view_take_city_fl = hasViews.internalFindViewById(R.id.take_city_fl);
        View view_return_city_fl = hasViews.internalFindViewById(R.id.return_city_fl);
        View view_take_date_fl = hasViews.internalFindViewById(R.id.take_date_fl);
        View view_reset_tv = hasViews.internalFindViewById(R.id.reset_tv);
        if (view_take_city_fl != null) {
            view_take_city_fl.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Builds the join point for this click from its static descriptor; the finally
                    // block makes afterOnClick run even if take_city_fl throws.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        HitchhikingActivity_.this.take_city_fl();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            }
            );
        }
        if (view_return_city_fl!= null) {
            view_return_city_fl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Same pattern as the pickup-city listener, using the second descriptor and
                    // return_city_fl.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
                    try {
                        HitchhikingActivity_.this.return_city_fl();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            }
            );
        }
        if (view_take_date_fl!= null) {
            view_take_date_fl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Same pattern again, using the third descriptor and take_date_fl.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, view);
                    try {
                        HitchhikingActivity_.this.take_date_fl();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            }
            );
        }
        if (view_reset_tv!= null) {
            view_reset_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Same pattern for the reset button, using the fourth descriptor and reset_tv.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, view);
                    try {
                        HitchhikingActivity_.this.reset_tv();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            }
            );
        }
        // The toolbar is set up before afterViews starts the first data load.
        initToolbar();
        afterViews();
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // Runs when the class loads, so the descriptors exist before any click listener can use
        // them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HitchhikingActivity_.java", HitchhikingActivity_.class);
        // The signature strings name the anonymous listener classes $1 to $4, which follow the
        // order the four listeners are declared in onViewChanged.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingActivity_$1", "android.view.View", "view", "", "void"), 110);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingActivity_$2", "android.view.View", "view", "", "void"), 120);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingActivity_$3", "android.view.View", "view", "", "void"), 130);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingActivity_$4", "android.view.View", "view", "", "void"), 140);
    }

    /**
     * Builds the launch intent for this activity and remembers which fragment, if any, started it,
     * so a result goes back to that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<HitchhikingActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, HitchhikingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, and the fragment itself
            // is kept so startForResult can call through it.
            super(fragment.getActivity(), HitchhikingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HitchhikingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context; a plain Context can't receive results, so it starts the activity without
            // the request code.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so the caller can make further calls on the same context after the launch.
            return new PostActivityStarter(context);
        }

    }

}
