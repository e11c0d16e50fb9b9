/*
 * Binds the recycle_item_stores_left layout, a ConstraintLayout root with one text view and one
 * plain View, to typed fields. inflate builds the tree and passes its root to bind; bind requires
 * both children and throws NullPointerException naming the first absent id, checking leftAtv
 * before line.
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

public final class RecycleItemStoresLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView leftAtv;

  @NonNull
  public final View line;

  private RecycleItemStoresLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leftAtv, @NonNull View line) {
    this.rootView = rootView;
    this.leftAtv = leftAtv;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemStoresLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater drops the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemStoresLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the bound view the layout root,
    // since an attaching inflate would return the parent instead; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.recycle_item_stores_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemStoresLeftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.leftAtv;
      AppCompatTextView leftAtv = ViewBindings.findChildViewById(rootView, id);
      if (leftAtv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // after both lookups succeed.
      return new RecycleItemStoresLeftBinding((ConstraintLayout) rootView, leftAtv, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
