/*
 * Subclass of FollowWXActivity that wires up its resources and views. During creation it loads two
 * error strings into inherited fields. After the activity_follow_wx layout is set, it hooks a
 * click on roomLayout and runs initToolbar and afterViews. A per-instance OnViewChangedNotifier
 * connects these steps: init_ registers this activity with it, and each setContentView override
 * fires it, which calls back into onViewChanged. The nested IntentBuilder_ starts this activity
 * from a context, a platform fragment or an androidx fragment.
 */
package com.sollera.android.activity.personal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

public final class FollowWXActivity_ extends FollowWXActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this instance's notifier the current one so the registration in init_ attaches to it;
    // the previous notifier is restored right after super.onCreate, so later registrations go back
    // to it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so invalidToken and comRequestError are already set while the
    // parent's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after super.onCreate, so the overridden setContentView fires the notifier,
    // and view binding, initToolbar and afterViews happen only after the parent's creation has
    // finished.
    setContentView(R.layout.activity_follow_wx);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = this.getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    invalidToken = resources_.getString(R.string.invalidToken);
    comRequestError = resources_.getString(R.string.comRequestError);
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

  public static FollowWXActivity_.IntentBuilder_ intent(Context context) {
    return new FollowWXActivity_.IntentBuilder_(context);
  }

  public static FollowWXActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new FollowWXActivity_.IntentBuilder_(fragment);
  }

  public static FollowWXActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new FollowWXActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    View view_roomLayout = hasViews.internalFindViewById(R.id.roomLayout);

    // The view is null when the layout lacks roomLayout; the click hookup is then skipped, but
    // initToolbar and afterViews still run.
    if (view_roomLayout!=null) {
      view_roomLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          FollowWXActivity_.this.roomLayout();
        }
      });
    }

    initToolbar();
    afterViews();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, FollowWXActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), FollowWXActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), FollowWXActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Picks the launcher in priority order: androidx fragment, then platform fragment, then an
     * Activity context. A plain Context cannot return a result, so it only starts the activity and
     * requestCode is dropped; the androidx path does not pass lastOptions.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_ != null) {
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
