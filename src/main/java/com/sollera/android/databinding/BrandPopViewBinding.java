/*
 * Binds a brand popup whose ConstraintLayout root holds two RecyclerViews, brandRv and pinyinRv.
 * Inflating through either overload, or passing an existing root, reaches bind. bind resolves both
 * lists by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class BrandPopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView brandRv;

  @NonNull
  public final RecyclerView pinyinRv;

  private BrandPopViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView brandRv,
      @NonNull RecyclerView pinyinRv) {
    this.rootView = rootView;
    this.brandRv = brandRv;
    this.pinyinRv = pinyinRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so it keeps the parent's layout params. Attaching is done
    // below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.brand_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandPopViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // brandRv is looked up first, so when both lists are missing the message names brandRv.
      id = R.id.brandRv;
      RecyclerView brandRv = ViewBindings.findChildViewById(rootView, id);
      if (brandRv == null) {
        break missingId;
      }

      id = R.id.pinyinRv;
      RecyclerView pinyinRv = ViewBindings.findChildViewById(rootView, id);
      if (pinyinRv == null) {
        break missingId;
      }

      // Both lists were found by this point. The cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new BrandPopViewBinding((ConstraintLayout) rootView, brandRv, pinyinRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
