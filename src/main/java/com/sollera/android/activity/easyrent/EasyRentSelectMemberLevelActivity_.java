/*
 * Generated subclass of the selection screen that is the activity actually launched. onCreate
 * swaps in its own view notifier, runs init_ (registers itself as listener, loads two strings into
 * inherited fields, injects the intent extras), calls the base onCreate, restores the previous
 * notifier and only then sets the layout. Each setContentView override notifies listeners, which
 * calls onViewChanged: it binds recyclerView, sets up the toolbar and runs afterViews.
 * IntentBuilder_ builds an intent carrying the two extras and starts the screen for a result from
 * a support fragment, a platform fragment or a context.
 */
package com.sollera.android.activity.easyrent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.model.EasyRentPayContent;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EasyRentSelectMemberLevelActivity_
    extends EasyRentSelectMemberLevelActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys equal the field names; the builder methods and injectExtras_ both use these
     * constants, so writer and reader agree.
     */
    public static final String EASY_RENT_PAY_CONTENT_RESULT_ENTITY_EXTRA = "easyRentPayContentResultEntity";
    public static final String SELECTED_MEMBER_LEVEL_EXTRA = "selectedMemberLevel";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this activity's notifier makes the registration in init_ attach to it; the
        // previous notifier is put back once the base onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the base onCreate, so views are bound and afterViews runs only
        // after extras are injected.
        setContentView(R.layout.activity_easy_rent_select_member_level);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // invalidToken and comRequestError are inherited fields, filled from string resources
        // before the base onCreate runs.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change notifies the listener, so setting content again binds the views and
        // runs afterViews again.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast assumes the layout holds a RecyclerView with id recyclerView.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // Only keys that are present are copied; a missing extra leaves its field as it was, which
        // is null on first creation.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EasyRentSelectMemberLevelActivity_.EASY_RENT_PAY_CONTENT_RESULT_ENTITY_EXTRA)) {
                easyRentPayContentResultEntity = ((EasyRentPayContent.ResultEntity) extras_.getSerializable(EasyRentSelectMemberLevelActivity_.EASY_RENT_PAY_CONTENT_RESULT_ENTITY_EXTRA));
            }
            if (extras_.containsKey(EasyRentSelectMemberLevelActivity_.SELECTED_MEMBER_LEVEL_EXTRA)) {
                selectedMemberLevel = ((EasyRentPayContent.ResultEntity.TopUpOptionsEntity) extras_.getSerializable(EasyRentSelectMemberLevelActivity_.SELECTED_MEMBER_LEVEL_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent re-reads the extras into the fields; the views and list are not
        // rebuilt by this.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<EasyRentSelectMemberLevelActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        /**
         * The constructor used sets at most one fragment field; startForResult prefers the support
         * fragment, then the platform fragment, then the context.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EasyRentSelectMemberLevelActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // The builder's context is the fragment's activity, while the fragment itself is kept
            // to start the screen so the result is delivered to it.
            super(fragment.getActivity(), EasyRentSelectMemberLevelActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), EasyRentSelectMemberLevelActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // The platform fragment call passes lastOptions; the support fragment call
                    // above passes none.
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an activity cannot get a result, so it starts the
                        // screen plainly and the request code is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public EasyRentSelectMemberLevelActivity_.IntentBuilder_ easyRentPayContentResultEntity(EasyRentPayContent.ResultEntity easyRentPayContentResultEntity) {
            // Stores the pay content under its key, e.g.
            // intent(ctx).easyRentPayContentResultEntity(content).selectedMemberLevel(option).startForResult(code).
            return ((EasyRentSelectMemberLevelActivity_.IntentBuilder_) super.extra(EasyRentSelectMemberLevelActivity_.EASY_RENT_PAY_CONTENT_RESULT_ENTITY_EXTRA, easyRentPayContentResultEntity));
        }

        public EasyRentSelectMemberLevelActivity_.IntentBuilder_ selectedMemberLevel(EasyRentPayContent.ResultEntity.TopUpOptionsEntity selectedMemberLevel) {
            // Stores the current choice; if omitted, the screen's selectedMemberLevel stays null.
            return ((EasyRentSelectMemberLevelActivity_.IntentBuilder_) super.extra(EasyRentSelectMemberLevelActivity_.SELECTED_MEMBER_LEVEL_EXTRA, selectedMemberLevel));
        }

    }

}
