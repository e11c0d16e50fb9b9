/*
 * Gives typed access to the two RecyclerViews, leftRv and rightRv, of the stores_fragment layout,
 * whose root is a LinearLayout. Either inflate the layout through inflate, which hands the new
 * root to bind, or call bind on a root inflated elsewhere. bind fails with NullPointerException
 * naming the first missing ID.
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

public final class StoresFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final RecyclerView rightRv;

  private StoresFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView leftRv,
      @NonNull RecyclerView rightRv) {
    this.rootView = rootView;
    this.leftRv = leftRv;
    this.rightRv = rightRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoresFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is applied by addView below rather than by the inflater, so root is always the
    // layout's own LinearLayout root and not parent.
    View root = inflater.inflate(R.layout.stores_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id records the lookup in progress. If leftRv is missing, the message names leftRv and
    // rightRv is never searched.
    missingId: {
      id = R.id.leftRv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.rightRv;
      RecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new StoresFragmentBinding((LinearLayout) rootView, leftRv, rightRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
