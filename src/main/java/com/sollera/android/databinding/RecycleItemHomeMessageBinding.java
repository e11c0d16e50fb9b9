/*
 * Holds typed references to the five children of the recycle_item_home_message layout, three text
 * views and two image views under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind. bind looks up each child by ID in a fixed order, casts the root and only then calls the
 * private constructor, so every field of a returned instance is non-null. The first child not
 * found ends the lookup and becomes a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class RecycleItemHomeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentAtv;

  @NonNull
  public final AppCompatImageView iconAiv;

  @NonNull
  public final AppCompatImageView openAiv;

  @NonNull
  public final AppCompatTextView timeAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private RecycleItemHomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentAtv, @NonNull AppCompatImageView iconAiv,
      @NonNull AppCompatImageView openAiv, @NonNull AppCompatTextView timeAtv,
      @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.contentAtv = contentAtv;
    this.iconAiv = iconAiv;
    this.openAiv = openAiv;
    this.timeAtv = timeAtv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create the root's layout params from it, while attaching is
    // done by hand below; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.recycle_item_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemHomeMessageBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is absent.
    int id;
    missingId: {
      // Lookups run contentAtv, iconAiv, openAiv, timeAtv, titleAtv; if both timeAtv and titleAtv
      // were absent, the error would name only timeAtv, because the block is left at the first
      // null.
      AppCompatTextView contentAtv = ViewBindings.findChildViewById(rootView, R.id.contentAtv);
      if (contentAtv == null) {
        id = R.id.contentAtv;
        break missingId;
      }

      AppCompatImageView iconAiv = ViewBindings.findChildViewById(rootView, R.id.iconAiv);
      if (iconAiv == null) {
        id = R.id.iconAiv;
        break missingId;
      }

      AppCompatImageView openAiv = ViewBindings.findChildViewById(rootView, R.id.openAiv);
      if (openAiv == null) {
        id = R.id.openAiv;
        break missingId;
      }

      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, R.id.timeAtv);
      if (timeAtv == null) {
        id = R.id.timeAtv;
        break missingId;
      }

      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, R.id.titleAtv);
      if (titleAtv == null) {
        id = R.id.titleAtv;
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // so bind only suits roots of this layout.
      return new RecycleItemHomeMessageBinding((ConstraintLayout) rootView, contentAtv, iconAiv,
          openAiv, timeAtv, titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
