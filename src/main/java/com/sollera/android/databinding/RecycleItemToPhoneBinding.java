/*
 * Binds the recycle_item_to_phone layout, a ConstraintLayout root with a plain View and one text
 * view, to the fields line and valueAtv. inflate creates the tree and hands its root to bind,
 * which checks line first and then valueAtv and throws NullPointerException naming whichever is
 * absent first.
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

public final class RecycleItemToPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView valueAtv;

  private RecycleItemToPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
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
  public static RecycleItemToPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater applies none of the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemToPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.recycle_item_to_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemToPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RecycleItemToPhoneBinding((ConstraintLayout) rootView, line, valueAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
