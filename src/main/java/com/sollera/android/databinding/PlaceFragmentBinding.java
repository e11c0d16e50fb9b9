/*
 * Turns the place_fragment layout, rooted in a ConstraintLayout, into an object with one typed
 * field per required child view. Callers either inflate a fresh tree, optionally adding it to a
 * parent, or hand an existing root to bind. Both routes go through bind's ordered lookups, so an
 * instance exists only when every child was found.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class PlaceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView againAtv;

  @NonNull
  public final AppCompatTextView locationAtv;

  @NonNull
  public final RecyclerView placeRv;

  private PlaceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView againAtv, @NonNull AppCompatTextView locationAtv,
      @NonNull RecyclerView placeRv) {
    this.rootView = rootView;
    this.againAtv = againAtv;
    this.locationAtv = locationAtv;
    this.placeRv = placeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it; attaching
    // only after inflation keeps root pointing at the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceFragmentBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id below.
    int id;
    missingId: {
      id = R.id.againAtv;
      AppCompatTextView againAtv = ViewBindings.findChildViewById(rootView, id);
      if (againAtv == null) {
        break missingId;
      }

      id = R.id.locationAtv;
      AppCompatTextView locationAtv = ViewBindings.findChildViewById(rootView, id);
      if (locationAtv == null) {
        break missingId;
      }

      id = R.id.placeRv;
      RecyclerView placeRv = ViewBindings.findChildViewById(rootView, id);
      if (placeRv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new PlaceFragmentBinding((ConstraintLayout) rootView, againAtv, locationAtv, placeRv);
    }
    // If againAtv and locationAtv are found but placeRv is not, id still holds the placeRv id, so
    // the message names that view; getResourceName turns the int into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
