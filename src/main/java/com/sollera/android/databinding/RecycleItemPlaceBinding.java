/*
 * Wraps a ConstraintLayout item holding an image view, a FlexboxLayout and a text view, exposing
 * each as a final field. Each inflate call creates the view from recycle_item_place and passes it
 * to bind, which resolves the three children in turn. A binding is only constructed once all three
 * are found, so callers can read the fields without null checks.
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

/**
 * RecycleItemPlaceBinding
 */
public final class RecycleItemPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconAiv;

  @NonNull
  public final FlexboxLayout itemBox;

  @NonNull
  public final AppCompatTextView titleAtv;

  private RecycleItemPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconAiv, @NonNull FlexboxLayout itemBox,
      @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.iconAiv = iconAiv;
    this.itemBox = itemBox;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so inflate returns the item view rather than parent; attaching is done
    // by hand next and fails on a null parent.
    View root = inflater.inflate(R.layout.recycle_item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemPlaceBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on failure it holds the first missing id; for
    // example, if iconAiv is found but itemBox is not, the block breaks with id set to
    // R.id.itemBox and titleAtv is never looked up.
    int id;
    missingId: {
      id = R.id.iconAiv;
      AppCompatImageView iconAiv = ViewBindings.findChildViewById(rootView, id);
      if (iconAiv == null) {
        break missingId;
      }

      id = R.id.itemBox;
      FlexboxLayout itemBox = ViewBindings.findChildViewById(rootView, id);
      if (itemBox == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new RecycleItemPlaceBinding((ConstraintLayout) rootView, iconAiv, itemBox, titleAtv);
    }
    // Only reachable through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
