/*
 * Binds an item layout with a ConstraintLayout root to its two text views, a divider-like plain
 * View and an image view. inflate builds the view from recycle_item_place_map and delegates to
 * bind, which looks the four children up in a fixed order and stops at the first one missing.
 * Callers get either a binding whose fields are all non-null or a NullPointerException naming the
 * absent id.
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

/**
 * RecycleItemPlaceMapBinding
 */
public final class RecycleItemPlaceMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressAtv;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatImageView selAiv;

  private RecycleItemPlaceMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressAtv, @NonNull View line, @NonNull AppCompatTextView nameAtv,
      @NonNull AppCompatImageView selAiv) {
    this.rootView = rootView;
    this.addressAtv = addressAtv;
    this.line = line;
    this.nameAtv = nameAtv;
    this.selAiv = selAiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemPlaceMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemPlaceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item itself; when attachToParent is
    // true the code adds it manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_place_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemPlaceMapBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so the error after the labelled block can name
    // it.
    int id;
    missingId: {
      // Lookups run addressAtv, line, nameAtv, selAiv; if only selAiv is absent, three lookups
      // succeed and the exception names selAiv.
      id = R.id.addressAtv;
      AppCompatTextView addressAtv = ViewBindings.findChildViewById(rootView, id);
      if (addressAtv == null) {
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

      id = R.id.selAiv;
      AppCompatImageView selAiv = ViewBindings.findChildViewById(rootView, id);
      if (selAiv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new RecycleItemPlaceMapBinding((ConstraintLayout) rootView, addressAtv, line, nameAtv,
          selAiv);
    }
    // Converts the failing id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
