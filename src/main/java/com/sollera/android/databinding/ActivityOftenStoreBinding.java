/*
 * Binds the activity_often_store layout, a ConstraintLayout root with two image views, a
 * RecyclerView and a text view. The inflate overloads inflate the tree and delegate to bind, which
 * finds the four children by id in order. bind builds the binding only if every lookup succeeds,
 * and otherwise throws with the name of the first missing id.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class ActivityOftenStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backAiv;

  @NonNull
  public final AppCompatImageView bgtop;

  @NonNull
  public final RecyclerView storeRv;

  @NonNull
  public final AppCompatTextView titleAtv;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private ActivityOftenStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backAiv, @NonNull AppCompatImageView bgtop,
      @NonNull RecyclerView storeRv, @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.backAiv = backAiv;
    this.bgtop = bgtop;
    this.storeRv = storeRv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOftenStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOftenStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_often_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOftenStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id being searched when a break leaves the block, so it names the first absent
    // view. If only storeRv is missing, the message names storeRv.
    missingId: {
      id = R.id.backAiv;
      AppCompatImageView backAiv = ViewBindings.findChildViewById(rootView, id);
      if (backAiv == null) {
        break missingId;
      }

      id = R.id.bgtop;
      AppCompatImageView bgtop = ViewBindings.findChildViewById(rootView, id);
      if (bgtop == null) {
        break missingId;
      }

      id = R.id.storeRv;
      // Only looks the RecyclerView up. No adapter or layout manager is set on it in this class.
      RecyclerView storeRv = ViewBindings.findChildViewById(rootView, id);
      if (storeRv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityOftenStoreBinding((ConstraintLayout) rootView, backAiv, bgtop, storeRv,
          titleAtv);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
