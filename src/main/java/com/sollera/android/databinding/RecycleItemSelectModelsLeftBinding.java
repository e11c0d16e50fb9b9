/*
 * Binds the recycle_item_select_models_left layout, a ConstraintLayout holding a divider view and
 * two text views, to typed fields. The inflate methods delegate to bind, which checks the three
 * ids in order and builds the holder only when all exist, so its fields are never null.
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

public final class RecycleItemSelectModelsLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final AppCompatTextView valueAtv;

  /**
   * Private, so only bind creates instances; the two AppCompatTextView parameters must stay in the
   * order priceAtv, valueAtv to reach the right fields.
   */
  private RecycleItemSelectModelsLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull AppCompatTextView priceAtv, @NonNull AppCompatTextView valueAtv) {
    this.rootView = rootView;
    this.line = line;
    this.priceAtv = priceAtv;
    this.valueAtv = valueAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSelectModelsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSelectModelsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's own root, while parent, when given, supplies
    // matching layout params.
    View root = inflater.inflate(R.layout.recycle_item_select_models_left, parent, false);
    // attachToParent true with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSelectModelsLeftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.priceAtv;
      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceAtv == null) {
        break missingId;
      }

      id = R.id.valueAtv;
      AppCompatTextView valueAtv = ViewBindings.findChildViewById(rootView, id);
      if (valueAtv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new RecycleItemSelectModelsLeftBinding((ConstraintLayout) rootView, line, priceAtv,
          valueAtv);
    }
    // Example: if line is found but priceAtv is not, id is R.id.priceAtv, the valueAtv lookup
    // never runs, and the message names priceAtv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
