/*
 * Binds an item layout rooted in a ConstraintLayout to two text views and a plain View between
 * them. inflate turns recycle_item_place_search into a view and hands it to bind, which resolves
 * the three children in order. Any missing child stops the process with a NullPointerException
 * naming that id, so a returned binding always has every field set.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

/**
 * RecycleItemPlaceSearchBinding
 */
public final class RecycleItemPlaceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressAtv;

  /**
   * Declared as View, so the lookup accepts whatever widget carries this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameAtv;

  private RecycleItemPlaceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressAtv, @NonNull View line, @NonNull AppCompatTextView nameAtv) {
    this.rootView = rootView;
    this.addressAtv = addressAtv;
    this.line = line;
    this.nameAtv = nameAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item rather than parent; attaching then happens on
    // the next lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycle_item_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemPlaceSearchBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it still identifies the view that was
    // not found; for example, a missing line leaves id at R.id.line and nameAtv is never searched
    // for.
    int id;
    missingId: {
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

      // Requires rootView to be a ConstraintLayout; any other root class makes the cast throw.
      return new RecycleItemPlaceSearchBinding((ConstraintLayout) rootView, addressAtv, line,
          nameAtv);
    }
    // Only reached through a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
