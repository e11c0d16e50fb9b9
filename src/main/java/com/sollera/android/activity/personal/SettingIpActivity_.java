/*
 * Subclass that wires SettingIpActivity at runtime: onCreate fills the bean and string fields in
 * init_, then sets the layout. Every setContentView overload notifies onViewChangedNotifier_,
 * which calls onViewChanged. onViewChanged binds the three views and the submit click, then runs
 * initToolbar and afterViews. The static intent methods return an IntentBuilder_ that can start
 * the screen from a Context, a platform Fragment or a support Fragment. Click handling is wrapped
 * so AspectJListener sees each submit click after it runs.
 */
package com.sollera.android.activity.personal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.db.snappydb.dao.PreferenceDao_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SettingIpActivity_ extends SettingIpActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaces. With ours installed, the
        // registerOnViewChangedListener call in init_ attaches this activity to
        // onViewChangedNotifier_. Restoring the previous one after super.onCreate leaves the
        // shared notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the beans and strings are already set when the base
        // class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because the override below notifies listeners, onViewChanged, and with it afterViews,
        // runs here, after super.onCreate has finished.
        setContentView(R.layout.setting_ip_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // invalidToken and comRequestError are inherited fields, filled here from string
        // resources.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // These instances fill the fields that SettingIpActivity marks with @Bean.
        baseService = BaseService_.getInstance_(this);
        preferenceDao = PreferenceDao_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notification comes after the layout is set, so that onViewChanged can find the
        // views.
        super.setContentView(layoutResID);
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

    public static SettingIpActivity_ .IntentBuilder_ intent(Context context) {
        return new SettingIpActivity_ .IntentBuilder_(context);
    }

    public static SettingIpActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SettingIpActivity_ .IntentBuilder_(fragment);
    }

    public static SettingIpActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SettingIpActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view is looked up by the id that matches its field name; findViewById gives null
        // for an id that is not in the layout.
        mainUrl = hasViews.internalFindViewById(R.id.mainUrl);
        mstandUrl = hasViews.internalFindViewById(R.id.mstandUrl);
        recyclerView = hasViews.internalFindViewById(R.id.recyclerView);
        {
            View view = hasViews.internalFindViewById(R.id.submit);
            // The submit listener is attached only when the layout has a submit view.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A join point is built for each click. submit runs inside try, so
                        // afterOnClick still runs when submit throws.
                        org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                        try {
                            SettingIpActivity_.this.submit();
                        } finally {
                            AspectJListener.aspectOf().afterOnClick(joinPoint);
                        }
                    }
                });
            }
        }
        // The views are bound before initToolbar and afterViews run, so afterViews can fill
        // mainUrl and mstandUrl.
        initToolbar();
        afterViews();
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SettingIpActivity_.java", SettingIpActivity_.class);
        // Describes the onClick of the anonymous submit listener, a public method that takes one
        // View and returns void.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.personal.SettingIpActivity_$1", "android.view.View", "view", "", "void"), 99);
    }

    /**
     * Builds the intent for SettingIpActivity_ and remembers which kind of caller created it, so
     * startForResult can route the result back to that caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SettingIpActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on the constructor used; both stay
         * null when the builder is made from a Context.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SettingIpActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SettingIpActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SettingIpActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
