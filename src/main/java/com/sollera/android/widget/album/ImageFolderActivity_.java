/*
 * Subclass that carries out the wiring declared by ImageFolderActivity's annotations. It loads two
 * inherited string fields from resources, creates the adapter and copies the folderIndex extra.
 * After each setContentView it looks up the list, hooks up the layout click, and runs initToolbar
 * and then afterViews. IntentBuilder_ starts the activity from a Context or from either fragment
 * type. The order in onCreate matters: init_ runs before super.onCreate and the layout is set
 * last, because afterViews needs both the adapter and the views found in onViewChanged.
 */
package com.sollera.android.widget.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageFolderActivity_ extends ImageFolderActivity
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The same key is used when building the intent and when injecting the extra, so the two sides
     * always agree.
     */
    public static final String FOLDER_INDEX_EXTRA = "folderIndex";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration in init_ lands on
        // onViewChangedNotifier_, then restores the previous notifier once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which reaches onViewChanged and so
        // afterViews. By this point init_ has already created the adapter that afterViews fills.
        setContentView(R.layout.activity_image_folder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // getInstance_ makes a new adapter on each call, so each activity instance gets its own
        // adapter bound to this context.
        adapter = ImageFolderAdapter_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies listeners, so any change of content repeats the
        // view lookup, the click wiring and afterViews.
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

    public static ImageFolderActivity_.IntentBuilder_ intent(Context context) {
        return new ImageFolderActivity_.IntentBuilder_(context);
    }

    public static ImageFolderActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ImageFolderActivity_.IntentBuilder_(fragment);
    }

    public static ImageFolderActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ImageFolderActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        list = hasViews.internalFindViewById(R.id.list);
        View view_layout = hasViews.internalFindViewById(R.id.layout);
        // If the inflated content has no view with this id, no click handler is attached and
        // nothing closes the activity on click.
        if (view_layout != null) {
            view_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageFolderActivity_.this.layout();
                }
            });
        }
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // Extras are copied only when present, so a missing bundle or key leaves folderIndex
        // unchanged, which is 0 on a fresh instance.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(FOLDER_INDEX_EXTRA)) {
                folderIndex = extras_.getInt(FOLDER_INDEX_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads the extras, so folderIndex follows the newest intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<ImageFolderActivity_.IntentBuilder_> {
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ImageFolderActivity_.class);
        }

        /**
         * Takes the fragment's activity as the context, so the fragment must already be attached
         * or getActivity() returns null.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ImageFolderActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ImageFolderActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

        public ImageFolderActivity_.IntentBuilder_ folderIndex(int folderIndex) {
            return super.extra(FOLDER_INDEX_EXTRA, folderIndex);
        }
    }
}
