/*
 * Wraps one inflated item layout, rooted at a ConstraintLayout, in an object holding typed
 * references to its two required child views. Both inflate overloads end in bind, which callers
 * may also call on an existing root. bind looks each child up by id, so a binding it returns never
 * holds a missing view, and a failed lookup throws instead.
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

public final class RecycleItemNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView valueAtv;

  private RecycleItemNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull AppCompatTextView valueAtv) {
    this.rootView = rootView;
    this.line = line;
    this.valueAtv = valueAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs, while a
    // non-null parent still supplies the root's layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.valueAtv;
      AppCompatTextView valueAtv = ViewBindings.findChildViewById(rootView, id);
      if (valueAtv == null) {
        break missingId;
      }

      return new RecycleItemNavigationBinding((ConstraintLayout) rootView, line, valueAtv);
    }
    // Reached only by a break, with id holding the lookup that failed: if line is found but
    // valueAtv is not, id is R.id.valueAtv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
