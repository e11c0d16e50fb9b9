/*
 * Binds the recommend_pop_view layout, a LinearLayout root holding a single required RecyclerView,
 * to a typed object. inflate creates the tree without attaching, adds it to the parent when asked,
 * and passes it to bind, which returns a binding or throws naming the missing id.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class RecommendPopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView popRv;

  private RecommendPopViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView popRv) {
    this.rootView = rootView;
    this.popRv = popRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendPopViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id below.
    int id;
    missingId: {
      id = R.id.popRv;
      // findChildViewById searches only below rootView, so the RecyclerView cannot be the root
      // itself; a root that is not a ViewGroup yields null and leads to the error below.
      RecyclerView popRv = ViewBindings.findChildViewById(rootView, id);
      if (popRv == null) {
        break missingId;
      }

      // With a single child, the error path can only ever name popRv's id.
      return new RecommendPopViewBinding((LinearLayout) rootView, popRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
