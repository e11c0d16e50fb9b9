/*
 * Binds the main layout R.layout.activity_main: a LinearLayout root holding a
 * FragmentContainerView and four image-and-text pairs named home, order, welfare and mine. The
 * static inflate overloads inflate without attaching, add the root to the parent when asked, then
 * pass it to bind. bind finds all nine views by id and returns them as final fields, or throws
 * naming the first id it cannot find. getRoot returns that same root for the caller to show.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FragmentContainerView, which can host fragments the caller places in it; the binding itself
   * adds none.
   */
  @NonNull
  public final FragmentContainerView flMain;

  /**
   * Each name has an image field and a text field, found by separate ids; both must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final AppCompatImageView homeAiv;

  @NonNull
  public final AppCompatTextView homeAtv;

  @NonNull
  public final AppCompatImageView mineAiv;

  @NonNull
  public final AppCompatTextView mineAtv;

  @NonNull
  public final AppCompatImageView orderAiv;

  @NonNull
  public final AppCompatTextView orderAtv;

  @NonNull
  public final AppCompatImageView welfareAiv;

  @NonNull
  public final AppCompatTextView welfareAtv;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView flMain, @NonNull AppCompatImageView homeAiv,
      @NonNull AppCompatTextView homeAtv, @NonNull AppCompatImageView mineAiv,
      @NonNull AppCompatTextView mineAtv, @NonNull AppCompatImageView orderAiv,
      @NonNull AppCompatTextView orderAtv, @NonNull AppCompatImageView welfareAiv,
      @NonNull AppCompatTextView welfareAtv) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.homeAiv = homeAiv;
    this.homeAtv = homeAtv;
    this.mineAiv = mineAiv;
    this.mineAtv = mineAtv;
    this.orderAiv = orderAiv;
    this.orderAtv = orderAtv;
    this.welfareAiv = welfareAiv;
    this.welfareAtv = welfareAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is the separate step below, done only on
    // request.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; it is called only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the throw, with id still holding
    // the id of the lookup that failed.
    missingId: {
      // flMain is checked first, so a layout without it reports flMain even if other ids are
      // missing too.
      id = R.id.flMain;
      FragmentContainerView flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.homeAiv;
      AppCompatImageView homeAiv = ViewBindings.findChildViewById(rootView, id);
      if (homeAiv == null) {
        break missingId;
      }

      id = R.id.homeAtv;
      AppCompatTextView homeAtv = ViewBindings.findChildViewById(rootView, id);
      if (homeAtv == null) {
        break missingId;
      }

      id = R.id.mineAiv;
      AppCompatImageView mineAiv = ViewBindings.findChildViewById(rootView, id);
      if (mineAiv == null) {
        break missingId;
      }

      id = R.id.mineAtv;
      AppCompatTextView mineAtv = ViewBindings.findChildViewById(rootView, id);
      if (mineAtv == null) {
        break missingId;
      }

      id = R.id.orderAiv;
      AppCompatImageView orderAiv = ViewBindings.findChildViewById(rootView, id);
      if (orderAiv == null) {
        break missingId;
      }

      id = R.id.orderAtv;
      AppCompatTextView orderAtv = ViewBindings.findChildViewById(rootView, id);
      if (orderAtv == null) {
        break missingId;
      }

      id = R.id.welfareAiv;
      AppCompatImageView welfareAiv = ViewBindings.findChildViewById(rootView, id);
      if (welfareAiv == null) {
        break missingId;
      }

      id = R.id.welfareAtv;
      AppCompatTextView welfareAtv = ViewBindings.findChildViewById(rootView, id);
      if (welfareAtv == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is any other view type.
      return new ActivityMainBinding((LinearLayout) rootView, flMain, homeAiv, homeAtv, mineAiv,
          mineAtv, orderAiv, orderAtv, welfareAiv, welfareAtv);
    }
    // The message ends with the full resource name from getResourceName, and the exception thrown
    // is a NullPointerException, not a resources exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
