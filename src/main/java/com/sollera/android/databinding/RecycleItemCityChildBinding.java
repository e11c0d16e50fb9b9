/*
 * Binds the recycle_item_city_child layout, a ConstraintLayout root containing a plain View and a
 * text view. inflate produces the tree, and bind finds both children by id in a fixed order and
 * stores them with the root. If a child is missing, binding stops with an exception that names it.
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

public final class RecycleItemCityChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView valueAtv;

  private RecycleItemCityChildBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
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
  public static RecycleItemCityChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemCityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the view is attached only through the addView call below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_item_city_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemCityChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order line, then valueAtv. If both are missing, the exception names
      // line, the first one checked.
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

      // Reached only when both lookups returned non-null, which is what backs the @NonNull
      // annotations on the fields.
      return new RecycleItemCityChildBinding((ConstraintLayout) rootView, line, valueAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
