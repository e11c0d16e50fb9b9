/*
 * Binds the activity_home_message layout: three image views and a plain View under a
 * ConstraintLayout root, plus an included section reached through its own RecycleBaseViewBinding.
 * bind finds each child by id in a fixed order. For the included section it finds the container
 * view, hands it to RecycleBaseViewBinding.bind and stores the nested binding instead of the raw
 * view.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class ActivityHomeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView discountsAiv;

  /**
   * Holds the binding built from the view with id icBase, not the view itself.
   */
  @NonNull
  public final RecycleBaseViewBinding icBase;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView orderAiv;

  @NonNull
  public final AppCompatImageView xtAiv;

  private ActivityHomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView discountsAiv, @NonNull RecycleBaseViewBinding icBase,
      @NonNull View line, @NonNull AppCompatImageView orderAiv,
      @NonNull AppCompatImageView xtAiv) {
    this.rootView = rootView;
    this.discountsAiv = discountsAiv;
    this.icBase = icBase;
    this.line = line;
    this.orderAiv = orderAiv;
    this.xtAiv = xtAiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching, when asked, is done next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMessageBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id kept in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.discountsAiv;
      AppCompatImageView discountsAiv = ViewBindings.findChildViewById(rootView, id);
      if (discountsAiv == null) {
        break missingId;
      }

      id = R.id.icBase;
      // Looked up as a plain View because the typed wrapper comes from the nested bind call that
      // follows.
      View icBase = ViewBindings.findChildViewById(rootView, id);
      if (icBase == null) {
        break missingId;
      }
      // Runs before line, orderAiv and xtAiv are checked, so anything this nested call throws
      // leaves bind directly and skips the missing-id message below.
      RecycleBaseViewBinding binding_icBase = RecycleBaseViewBinding.bind(icBase);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.orderAiv;
      AppCompatImageView orderAiv = ViewBindings.findChildViewById(rootView, id);
      if (orderAiv == null) {
        break missingId;
      }

      id = R.id.xtAiv;
      AppCompatImageView xtAiv = ViewBindings.findChildViewById(rootView, id);
      if (xtAiv == null) {
        break missingId;
      }

      // The nested binding, not the icBase view, goes into the constructor; the root must be a
      // ConstraintLayout or the cast throws.
      return new ActivityHomeMessageBinding((ConstraintLayout) rootView, discountsAiv,
          binding_icBase, line, orderAiv, xtAiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
