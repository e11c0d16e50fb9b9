/*
 * Binds the recycle_item_store_car_time layout, exposing its day and price text views as final
 * fields. inflate creates the tree and forwards its root to bind. bind looks up dayAtv, then
 * priceAtv, and throws a NullPointerException naming the first one missing.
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

public final class RecycleItemStoreCarTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dayAtv;

  @NonNull
  public final AppCompatTextView priceAtv;

  /**
   * Called only by bind, with both views already found.
   */
  private RecycleItemStoreCarTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dayAtv, @NonNull AppCompatTextView priceAtv) {
    this.rootView = rootView;
    this.dayAtv = dayAtv;
    this.priceAtv = priceAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemStoreCarTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemStoreCarTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching happens below so that bind gets the item
    // root, not the parent.
    View root = inflater.inflate(R.layout.recycle_item_store_car_time, parent, false);
    // An attachToParent of true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemStoreCarTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only priceAtv is missing, dayAtv is found and then dropped, and id ends as R.id.priceAtv.
    missingId: {
      id = R.id.dayAtv;
      AppCompatTextView dayAtv = ViewBindings.findChildViewById(rootView, id);
      if (dayAtv == null) {
        break missingId;
      }

      id = R.id.priceAtv;
      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceAtv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecycleItemStoreCarTimeBinding((ConstraintLayout) rootView, dayAtv, priceAtv);
    }
    // The message gives the full resource name, e.g. "com.sollera.android:id/priceAtv".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a caller either gets a binding with both views or this
    // failure, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
