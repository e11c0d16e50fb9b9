/*
 * Holds typed references to the views of the recycle_item_store_pj layout, whose root is a
 * ConstraintLayout holding three text views, a FlexboxLayout, a plain View and five image views.
 * Callers get an instance from inflate, which builds the view tree and hands its root to bind, or
 * from bind on a root they already have. bind looks up every child by id before constructing, so a
 * returned binding never holds a null field, and a layout lacking any of the ids makes bind throw
 * instead.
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

import com.google.android.flexbox.FlexboxLayout;
import com.sollera.android.R;

public final class RecycleItemStorePjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentAtv;

  @NonNull
  public final FlexboxLayout labelBox;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  @NonNull
  public final AppCompatTextView timeAtv;

  /**
   * Private, so bind is the only source of instances, and it passes only views it has already
   * checked for null.
   */
  private RecycleItemStorePjBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentAtv, @NonNull FlexboxLayout labelBox, @NonNull View line,
      @NonNull AppCompatTextView nameAtv, @NonNull AppCompatImageView star1,
      @NonNull AppCompatImageView star2, @NonNull AppCompatImageView star3,
      @NonNull AppCompatImageView star4, @NonNull AppCompatImageView star5,
      @NonNull AppCompatTextView timeAtv) {
    this.rootView = rootView;
    this.contentAtv = contentAtv;
    this.labelBox = labelBox;
    this.line = line;
    this.nameAtv = nameAtv;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.timeAtv = timeAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemStorePjBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemStorePjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it; attaching
    // is left to the next step, so when attachToParent is true parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.recycle_item_store_pj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemStorePjBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.contentAtv;
      AppCompatTextView contentAtv = ViewBindings.findChildViewById(rootView, id);
      if (contentAtv == null) {
        break missingId;
      }

      id = R.id.labelBox;
      FlexboxLayout labelBox = ViewBindings.findChildViewById(rootView, id);
      if (labelBox == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.star1;
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.timeAtv;
      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeAtv == null) {
        break missingId;
      }

      // The cast runs only after all ten children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new RecycleItemStorePjBinding((ConstraintLayout) rootView, contentAtv, labelBox, line,
          nameAtv, star1, star2, star3, star4, star5, timeAtv);
    }
    // getResourceName turns the int id into its package:type/entry name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
