/*
 * Binds recycle_item_more_pop, a ConstraintLayout root holding a FlexboxLayout named itemBox and a
 * text view named titleAtv. inflate creates the tree and passes it to bind. bind resolves both
 * children by ID, casts the root and returns the binding, or throws NullPointerException naming
 * the first child it could not find.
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

import com.google.android.flexbox.FlexboxLayout;
import com.sollera.android.R;

public final class RecycleItemMorePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout itemBox;

  @NonNull
  public final AppCompatTextView titleAtv;

  private RecycleItemMorePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout itemBox, @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.itemBox = itemBox;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, the ancestor of both bound children.
    return rootView;
  }

  @NonNull
  public static RecycleItemMorePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemMorePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching is left to the check below;
    // with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycle_item_more_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemMorePopBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is absent.
    int id;
    missingId: {
      // itemBox is looked up before titleAtv, so if both are absent only itemBox appears in the
      // error.
      FlexboxLayout itemBox = ViewBindings.findChildViewById(rootView, R.id.itemBox);
      if (itemBox == null) {
        id = R.id.itemBox;
        break missingId;
      }

      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, R.id.titleAtv);
      if (titleAtv == null) {
        id = R.id.titleAtv;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // children were found.
      return new RecycleItemMorePopBinding((ConstraintLayout) rootView, itemBox, titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
