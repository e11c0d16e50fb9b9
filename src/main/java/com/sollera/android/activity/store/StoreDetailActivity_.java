/*
 * Extends StoreDetailActivity to fill its fields and wire its views. onCreate first installs this
 * instance's view-change notifier, then injects two string resources, the store service and the
 * store id extra, and only then runs the parent's onCreate. Once any setContentView variant runs,
 * onViewChanged looks up three views and attaches click handlers that report each click to
 * AspectJListener after the handler returns or throws; it then calls initToolbar and afterViews.
 * The nested IntentBuilder_ writes the store id under the same extra key that injectExtras_ reads,
 * and chooses who launches the activity.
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

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.StoreService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class StoreDetailActivity_ extends StoreDetailActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Key shared by IntentBuilder_.store_id, which writes it, and injectExtras_, which reads it;
   * changing it on one side alone leaves store_id unset.
   */
  public static final String STORE_ID_EXTRA = "store_id";
  /**
   * Owned by this instance; init_ registers this activity as its listener, and each setContentView
   * override fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this instance's notifier before init_ makes the registration in init_ land on
    // it; the previous notifier is put back after the parent's onCreate so any enclosing one keeps
    // working.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    // Fields are injected before the parent's onCreate runs, so code there can already use the
    // store service, both strings and store_id.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: the type the caller expects must match the view with that id, or a
    // ClassCastException comes at the caller's assignment.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = this.getResources();
    // Registers with whichever notifier is current, which onCreate has just made
    // onViewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    invalidToken = resources_.getString(R.string.invalidToken);
    comRequestError = resources_.getString(R.string.comRequestError);
    storeService = StoreService_.getInstance_(this);
    injectExtras_();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Fires after the layout is set, so onViewChanged can find its views; if setContentView is
    // never called, no click handlers are attached and afterViews never runs.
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
   * Each intent overload binds the builder to a different starter, which startForResult later uses
   * to pick the launch path.
   */
  public static StoreDetailActivity_.IntentBuilder_ intent(Context context) {
    return new StoreDetailActivity_.IntentBuilder_(context);
  }

  public static StoreDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new StoreDetailActivity_.IntentBuilder_(fragment);
  }

  public static StoreDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment
      supportFragment) {
    return new StoreDetailActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any of these views may be absent from the layout; an absent one just gets no click handler.
    View view_more = hasViews.internalFindViewById(R.id.more);
    View view_address = hasViews.internalFindViewById(R.id.address);
    View view_submit = hasViews.internalFindViewById(R.id.submit);
    if (view_more!=null) {
      view_more.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          // Built on each click from the static part, which is created once when this activity
          // class loads.
          JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
          // The try/finally makes afterOnClick run even when more() throws, while the exception
          // still propagates.
          try {
            more();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }
    if (view_address!=null) {
      view_address.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
          try {
            address();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }
    if (view_submit!=null) {
      view_submit.setOnClickListener(new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, view);
          try {
            submit();
          } finally {
            AspectJListener.aspectOf().afterOnClick(joinPoint);
          }
        }
      });
    }
    // Runs after the handlers are attached, whether or not each view was found.
    initToolbar();
    afterViews();
  }

  private void injectExtras_() {
    // With no extras, or no store id key, store_id keeps its current value instead of being
    // cleared.
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!=null) {
      if (extras_.containsKey(STORE_ID_EXTRA)) {
        store_id = extras_.getString(STORE_ID_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reading the extras keeps store_id in step with the intent the activity now holds.
    injectExtras_();
  }

  // AspectJ join point descriptors of the click listeners, built once when this class loads
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;

  static {
    // Runs once at class load, before any click can build a join point from these fields.
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    // Each static part records the onClick signature of one listener class, numbered $1 to $3 in
    // the order the listeners are created in onViewChanged.
    Factory factory = new Factory("StoreDetailActivity_.java", StoreDetailActivity_.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.store.StoreDetailActivity_$1", "android.view.View", "view", "", "void"), 98);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.store.StoreDetailActivity_$2", "android.view.View", "view", "", "void"), 108);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.store.StoreDetailActivity_$3", "android.view.View", "view", "", "void"), 118);
  }

  /**
   * Collects extras into intent and launches StoreDetailActivity_ through a support fragment, a
   * platform fragment or the context given to its constructor.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<StoreDetailActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, StoreDetailActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's host activity becomes the context; the fragment itself is kept so a result
      // is delivered back to it.
      super(fragment.getActivity(), StoreDetailActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), StoreDetailActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Takes the first starter present: support fragment, then platform fragment, then an
      // Activity context; a plain Context cannot receive a result, so it only starts the activity
      // and requestCode goes unused.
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

    public StoreDetailActivity_.IntentBuilder_ store_id(String store_id) {
      // Cast back to this builder type so calls can keep chaining.
      return (StoreDetailActivity_.IntentBuilder_) super.extra(STORE_ID_EXTRA, store_id);
    }

  }

}
