/*
 * Runs ZhimaDispatcherActivity's afterViews: it registers itself for view changes and sets the
 * dispatcher layout, which calls afterViews to handle the callback and finish. No fields are
 * injected. IntentBuilder_ lets callers start it from a context or from either fragment type.
 */
package com.sollera.android.activity.zhimacredit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.sollera.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZhimaDispatcherActivity_
    extends ZhimaDispatcherActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier while init_ registers keeps the listener on
        // onViewChangedNotifier_; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // afterViews runs inside this call, via the setContentView override and onViewChanged, so
        // the activity may already be finishing when onCreate returns.
        setContentView(R.layout.activity_dispatcher);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Only registers this activity as a view-change listener; there are no resources, services or
     * extras to fill in.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload notifies after the superclass sets the view, so whichever overload is used,
     * afterViews runs once per setContentView call.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ZhimaDispatcherActivity_.IntentBuilder_ intent(Context context) {
        return new ZhimaDispatcherActivity_.IntentBuilder_(context);
    }

    public static ZhimaDispatcherActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ZhimaDispatcherActivity_.IntentBuilder_(supportFragment);
    }

    public static ZhimaDispatcherActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ZhimaDispatcherActivity_.IntentBuilder_(fragment);
    }

    /**
     * afterViews needs no bound views, so this only forwards to it.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ZhimaDispatcherActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ZhimaDispatcherActivity_.class);
        }

        /**
         * Uses the fragment's activity as the intent's context and keeps the fragment so that
         * startForResult goes through it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ZhimaDispatcherActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ZhimaDispatcherActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Start order: support fragment, platform fragment, Activity context, then a plain
         * startActivity for any other context, which ignores requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_ .startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_ .startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
