/*
 * Wraps one inflated item layout, rooted at a ConstraintLayout, in an object holding two text
 * views and one image view. Callers inflate it through either overload or bind an existing root.
 * bind resolves keyAtv, tipAiv and valueAtv by id and throws on the first one it cannot find, so a
 * returned binding always has all three.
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

public final class RecycleItemOrderZcfyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView keyAtv;

  @NonNull
  public final AppCompatImageView tipAiv;

  @NonNull
  public final AppCompatTextView valueAtv;

  private RecycleItemOrderZcfyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView keyAtv, @NonNull AppCompatImageView tipAiv,
      @NonNull AppCompatTextView valueAtv) {
    this.rootView = rootView;
    this.keyAtv = keyAtv;
    this.tipAiv = tipAiv;
    this.valueAtv = valueAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemOrderZcfyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemOrderZcfyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the item root for bind; attaching happens afterwards
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.recycle_item_order_zcfy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemOrderZcfyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.keyAtv;
      AppCompatTextView keyAtv = ViewBindings.findChildViewById(rootView, id);
      if (keyAtv == null) {
        break missingId;
      }

      id = R.id.tipAiv;
      // Assigning the generic result to AppCompatImageView throws ClassCastException if a view
      // with this id exists but is not of an assignable class.
      AppCompatImageView tipAiv = ViewBindings.findChildViewById(rootView, id);
      if (tipAiv == null) {
        break missingId;
      }

      id = R.id.valueAtv;
      AppCompatTextView valueAtv = ViewBindings.findChildViewById(rootView, id);
      if (valueAtv == null) {
        break missingId;
      }

      return new RecycleItemOrderZcfyBinding((ConstraintLayout) rootView, keyAtv, tipAiv, valueAtv);
    }
    // id still holds the value set just before the failing lookup; for a missing tipAiv it is
    // R.id.tipAiv, and getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
