/*
 * Binds the layout_loading_empty layout, a LinearLayout root with one image view, emptyAiv, and
 * one text view, emptyAtv. Both inflate overloads inflate the layout and pass the root to bind.
 * bind requires both children and throws with the resource name of the first one missing.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class LayoutLoadingEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView emptyAiv;

  @NonNull
  public final AppCompatTextView emptyAtv;

  private LayoutLoadingEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView emptyAiv, @NonNull AppCompatTextView emptyAtv) {
    this.rootView = rootView;
    this.emptyAiv = emptyAiv;
    this.emptyAtv = emptyAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's own root. Passing true
    // for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emptyAiv is checked before emptyAtv. If both are missing, only emptyAiv's id appears in
      // the exception message.
      id = R.id.emptyAiv;
      AppCompatImageView emptyAiv = ViewBindings.findChildViewById(rootView, id);
      if (emptyAiv == null) {
        break missingId;
      }

      id = R.id.emptyAtv;
      AppCompatTextView emptyAtv = ViewBindings.findChildViewById(rootView, id);
      if (emptyAtv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found. A root of any other class
      // throws ClassCastException here.
      return new LayoutLoadingEmptyBinding((LinearLayout) rootView, emptyAiv, emptyAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
