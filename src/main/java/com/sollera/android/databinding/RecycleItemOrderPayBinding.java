/*
 * Wraps one inflated item layout, rooted at a ConstraintLayout, in an object holding two required
 * image views and one text view. The inflate overloads build the root and pass it to bind. bind
 * finds all three children by id in turn and returns a binding only when each is present;
 * otherwise it throws, naming the first missing id.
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

public final class RecycleItemOrderPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aliAiv;

  @NonNull
  public final AppCompatImageView keyAiv;

  @NonNull
  public final AppCompatTextView keyAtv;

  private RecycleItemOrderPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aliAiv, @NonNull AppCompatImageView keyAiv,
      @NonNull AppCompatTextView keyAtv) {
    this.rootView = rootView;
    this.aliAiv = aliAiv;
    this.keyAiv = keyAiv;
    this.keyAtv = keyAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root that bind needs; attachToParent true
    // then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.recycle_item_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemOrderPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.aliAiv;
      // Lookup order is aliAiv, keyAiv, keyAtv; if keyAiv and keyAtv are both absent, the break
      // happens with id set to R.id.keyAiv, so only that one is named.
      AppCompatImageView aliAiv = ViewBindings.findChildViewById(rootView, id);
      if (aliAiv == null) {
        break missingId;
      }

      id = R.id.keyAiv;
      AppCompatImageView keyAiv = ViewBindings.findChildViewById(rootView, id);
      if (keyAiv == null) {
        break missingId;
      }

      id = R.id.keyAtv;
      AppCompatTextView keyAtv = ViewBindings.findChildViewById(rootView, id);
      if (keyAtv == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another class fails here with ClassCastException.
      return new RecycleItemOrderPayBinding((ConstraintLayout) rootView, aliAiv, keyAiv, keyAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
