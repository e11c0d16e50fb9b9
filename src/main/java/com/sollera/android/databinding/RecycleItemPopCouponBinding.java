/*
 * Binds a coupon-style item layout with a ConstraintLayout root to eight children: five text
 * views, two image views and one plain View. inflate creates the view from
 * recycle_item_pop_coupon, optionally attaches it, then calls bind. bind resolves the children one
 * by one in a fixed order and builds the binding only when all eight exist; the first missing one
 * aborts with a NullPointerException whose message carries that view's resource name.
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
 * RecycleItemPopCouponBinding
 */
public final class RecycleItemPopCouponBinding implements ViewBinding {
  /**
   * Item root returned by getRoot; all eight public fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView conditionAtv;

  @NonNull
  public final AppCompatImageView leftAiv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final AppCompatImageView rightAiv;

  /**
   * Plain View type, so the lookup accepts any widget carrying this id.
   */
  @NonNull
  public final View sendV;

  @NonNull
  public final AppCompatTextView statusAtv;

  @NonNull
  public final AppCompatTextView timeAtv;

  private RecycleItemPopCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView conditionAtv, @NonNull AppCompatImageView leftAiv,
      @NonNull AppCompatTextView nameAtv, @NonNull AppCompatTextView priceAtv,
      @NonNull AppCompatImageView rightAiv, @NonNull View sendV, @NonNull AppCompatTextView statusAtv,
      @NonNull AppCompatTextView timeAtv) {
    this.rootView = rootView;
    this.conditionAtv = conditionAtv;
    this.leftAiv = leftAiv;
    this.nameAtv = nameAtv;
    this.priceAtv = priceAtv;
    this.rightAiv = rightAiv;
    this.sendV = sendV;
    this.statusAtv = statusAtv;
    this.timeAtv = timeAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemPopCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemPopCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the item view itself; when attachToParent is
    // true the code attaches it next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_pop_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemPopCouponBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; after a break it still holds the first id that was not found,
    // which is what the error reports.
    int id;
    missingId: {
      // Order of lookups: conditionAtv, leftAiv, nameAtv, priceAtv, rightAiv, sendV, statusAtv,
      // timeAtv; if only timeAtv is missing, seven lookups succeed and the exception names
      // timeAtv.
      id = R.id.conditionAtv;
      AppCompatTextView conditionAtv = ViewBindings.findChildViewById(rootView, id);
      if (conditionAtv == null) {
        break missingId;
      }

      id = R.id.leftAiv;
      AppCompatImageView leftAiv = ViewBindings.findChildViewById(rootView, id);
      if (leftAiv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.priceAtv;
      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceAtv == null) {
        break missingId;
      }

      id = R.id.rightAiv;
      AppCompatImageView rightAiv = ViewBindings.findChildViewById(rootView, id);
      if (rightAiv == null) {
        break missingId;
      }

      id = R.id.sendV;
      // Each result is cast to the declared local type, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      View sendV = ViewBindings.findChildViewById(rootView, id);
      if (sendV == null) {
        break missingId;
      }

      id = R.id.statusAtv;
      AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
      if (statusAtv == null) {
        break missingId;
      }

      id = R.id.timeAtv;
      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeAtv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView must be a ConstraintLayout for the
      // cast to hold.
      return new RecycleItemPopCouponBinding((ConstraintLayout) rootView, conditionAtv, leftAiv,
          nameAtv, priceAtv, rightAiv, sendV, statusAtv, timeAtv);
    }
    // Resolves the failing id into its full resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
