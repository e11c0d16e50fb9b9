/*
 * AndroidAnnotations subclass that FavoriteStoreActivity runs as; the static intent builders start
 * it from a context or either kind of fragment. It injects StoreService in init_. After the parent
 * onCreate it sets activity_favorite_store, and that setContentView override notifies.
 * onViewChanged then binds listView, sets up the toolbar and runs afterViews, in that order.
 */
package com.sollera.android.activity.store;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.StoreService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavoriteStoreActivity_ extends FavoriteStoreActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This notifier is swapped in before init_ so the registration binds this activity to it. The
    // earlier one is back before setContentView, which notifies the instance field directly.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout, and with it afterViews and the first data load, comes only after the parent
    // onCreate has finished.
    setContentView(R.layout.activity_favorite_store);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The result is cast to whatever view type the caller assigns it to.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = this.getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    invalidToken = resources_.getString(R.string.invalidToken);
    comRequestError = resources_.getString(R.string.comRequestError);
    // storeService must be set before any view callback, because afterViews calls getData right
    // away.
    storeService = StoreService_.getInstance_(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView variant notifies, so the bind-and-afterViews sequence follows whichever
    // one is used.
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

  public static FavoriteStoreActivity_.IntentBuilder_ intent(Context context) {
    return new FavoriteStoreActivity_.IntentBuilder_(context);
  }

  public static FavoriteStoreActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new FavoriteStoreActivity_.IntentBuilder_(fragment);
  }

  public static FavoriteStoreActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment
      supportFragment) {
    return new FavoriteStoreActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // listView is found first because afterViews sets its adapter and listeners at once.
    listView = (ListView) hasViews.internalFindViewById(R.id.listView);
    initToolbar();
    afterViews();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<FavoriteStoreActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, FavoriteStoreActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), FavoriteStoreActivity_.class);
      // The platform fragment is kept so that startForResult returns the result to it; the context
      // comes from its activity when the builder is made.
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), FavoriteStoreActivity_.class);
      // Same as the platform case, but for a support fragment, which takes precedence in
      // startForResult.
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Order of preference is support fragment, then platform fragment, then an Activity context.
      // A plain context starts without a result. The support-fragment branch passes no
      // lastOptions.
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

  }

}
