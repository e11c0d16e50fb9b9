/*
 * Binds the recycle_item_cancenl_order layout, a ConstraintLayout root with an image view and a
 * text view, to a typed object. Callers inflate it, optionally adding it to a parent, or bind an
 * existing root. bind looks up both children in order and returns an instance only when both are
 * present.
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

public final class RecycleItemCancenlOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkAiv;

  @NonNull
  public final AppCompatTextView valueAtv;

  private RecycleItemCancenlOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkAiv, @NonNull AppCompatTextView valueAtv) {
    this.rootView = rootView;
    this.checkAiv = checkAiv;
    this.valueAtv = valueAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemCancenlOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemCancenlOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own root, so bind can cast it to
    // ConstraintLayout; the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.recycle_item_cancenl_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemCancenlOrderBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id below.
    int id;
    missingId: {
      id = R.id.checkAiv;
      AppCompatImageView checkAiv = ViewBindings.findChildViewById(rootView, id);
      if (checkAiv == null) {
        break missingId;
      }

      // With checkAiv found but valueAtv missing, id holds the valueAtv id and the exception below
      // names it.
      id = R.id.valueAtv;
      AppCompatTextView valueAtv = ViewBindings.findChildViewById(rootView, id);
      if (valueAtv == null) {
        break missingId;
      }

      // Returned only after both lookups succeed, so neither field is ever null.
      return new RecycleItemCancenlOrderBinding((ConstraintLayout) rootView, checkAiv, valueAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
