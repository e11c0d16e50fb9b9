/*
 * Extends StoreEvaluationActivity to fill its service, string resources and store id before the
 * parent's onCreate runs; at the end of onCreate it sets the evaluation layout itself. Setting the
 * layout fires the view-change notifier. Its callback binds the count label, the list and the
 * refresh layout, then calls initToolbar and afterViews, so the first page request starts during
 * onCreate. IntentBuilder_ writes the store id under the key injectExtras_ reads, and picks
 * whether a support fragment, a platform fragment or the context launches the activity.
 */
package com.sollera.android.activity.store;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollera.android.R;
import com.sollera.android.service.StoreService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreEvaluationActivity_ extends StoreEvaluationActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Key written by IntentBuilder_.mStoreId and read by injectExtras_; its text matches the field
   * name mStoreId.
   */
  public static final String M_STORE_ID_EXTRA = "mStoreId";
  /**
   * Per-instance notifier that every setContentView override fires to call onViewChanged on this
   * activity.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Replaced before init_, so the listener registered there attaches to this instance's
    // notifier.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the previous notifier is restored, yet it still fires onViewChangedNotifier_
    // directly, so views are bound and afterViews runs here, after every field has been injected.
    setContentView(R.layout.activity_store_evaluation);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast; the type asked for must match the view with that id.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = this.getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    invalidToken = resources_.getString(R.string.invalidToken);
    comRequestError = resources_.getString(R.string.comRequestError);
    // The service must be in place before afterViews, which uses it at once through getData.
    storeService = StoreService_.getInstance_(this);
    injectExtras_();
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

  public static StoreEvaluationActivity_.IntentBuilder_ intent(Context context) {
    return new StoreEvaluationActivity_.IntentBuilder_(context);
  }

  public static StoreEvaluationActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new StoreEvaluationActivity_.IntentBuilder_(fragment);
  }

  public static StoreEvaluationActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment
      supportFragment) {
    return new StoreEvaluationActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Assigned before afterViews because initAdapter uses the list and the refresh layout
    // directly, so the layout must contain these ids.
    num = (TextView) hasViews.internalFindViewById(R.id.num);
    mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView);
    swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeRefreshLayout);
    initToolbar();
    afterViews();
  }

  private void injectExtras_() {
    // With no extras or no key, mStoreId keeps its value, which is null on a first launch.
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!=null) {
      if (extras_.containsKey(M_STORE_ID_EXTRA)) {
        mStoreId = extras_.getString(M_STORE_ID_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Refreshes mStoreId from the new intent; this alone does not reload the list already shown.
    injectExtras_();
  }

  /**
   * Launches StoreEvaluationActivity_ and passes on the extras gathered in intent.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<StoreEvaluationActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, StoreEvaluationActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // Uses the fragment's host activity as the context and keeps the fragment, so a result is
      // delivered back to it.
      super(fragment.getActivity(), StoreEvaluationActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), StoreEvaluationActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Order: support fragment, then platform fragment, then an Activity context; a plain Context
      // starts the activity without a result, and requestCode goes unused.
      if (fragmentSupport_!=null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!=null) {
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

    public StoreEvaluationActivity_.IntentBuilder_ mStoreId(String mStoreId) {
      // Stores the id under M_STORE_ID_EXTRA and returns this builder so calls can chain.
      return (StoreEvaluationActivity_.IntentBuilder_) super.extra(M_STORE_ID_EXTRA, mStoreId);
    }

  }

}
