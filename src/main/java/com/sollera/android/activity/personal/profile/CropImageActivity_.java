/*
 * Activity that wires up `CropImageActivity` and builds intents to start it. `onCreate` installs
 * its own view notifier, injects resources and `AvatarService`, and then sets the layout. Each
 * `setContentView` override fires the notifier, which calls `onViewChanged` to bind
 * `cropImageView`, set up the toolbar and run `afterViews`. Because of this order, `afterViews`
 * and its image loading run only after the layout exists. `IntentBuilder_` starts the screen from
 * a context, a platform fragment or a support fragment.
 */
package com.sollera.android.activity.personal.profile;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.isseiaoki.simplecropview.CropImageView;
import com.sollera.android.R;
import com.sollera.android.service.AvatarService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CropImageActivity_
    extends CropImageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that turns each `setContentView` call into an `onViewChanged` callback on this
     * activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier while injecting and running `super.onCreate`, so the
        // listener registered in `init_` lands on it. The previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers view binding and `afterViews`; without this call the
        // crop view is never bound or loaded.
        setContentView(R.layout.activity_crop_image);
    }

    @Override
    public void setContentView(int layoutResID) {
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

    /**
     * Registers this activity as view listener, fills the inherited `invalidToken` and
     * `comRequestError` strings, and obtains the avatar service.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        avatarService = AvatarService_.getInstance_(this);
    }

    public static CropImageActivity_.IntentBuilder_ intent(Context context) {
        return new CropImageActivity_.IntentBuilder_(context);
    }

    public static CropImageActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CropImageActivity_.IntentBuilder_(fragment);
    }

    public static CropImageActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new CropImageActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds the crop view before `afterViews` uses it; a layout without `R.id.cropImageView`
        // leaves it null.
        cropImageView = hasViews.internalFindViewById(R.id.cropImageView);
        initToolbar();
        afterViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Fluent intent builder that remembers which kind of caller started it, so results go back to
     * that caller.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<CropImageActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CropImageActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), CropImageActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CropImageActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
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
            return new PostActivityStarter(context);
        }

    }

}
