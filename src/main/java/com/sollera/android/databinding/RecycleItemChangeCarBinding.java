/*
 * Wraps the recycle_item_change_car layout. inflate builds the view tree from the layout resource,
 * and bind finds the two text views inside it. The result holds the root LinearLayout and both
 * children as final fields. Callers either inflate a new tree or bind an existing one, and both
 * paths end in bind.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class RecycleItemChangeCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView item2Atv;

  @NonNull
  public final AppCompatTextView itemAtv;

  private RecycleItemChangeCarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView item2Atv, @NonNull AppCompatTextView itemAtv) {
    this.rootView = rootView;
    this.item2Atv = item2Atv;
    this.itemAtv = itemAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemChangeCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemChangeCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here but attachToRoot is false, so the parent only supplies layout
    // parameters and the view is not added. Attaching happens only through the addView call below,
    // so attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.recycle_item_change_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemChangeCarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the first missing view's
    // id. getResourceName then turns that id into a readable name for the exception.
    missingId: {
      id = R.id.item2Atv;
      AppCompatTextView item2Atv = ViewBindings.findChildViewById(rootView, id);
      if (item2Atv == null) {
        break missingId;
      }

      id = R.id.itemAtv;
      AppCompatTextView itemAtv = ViewBindings.findChildViewById(rootView, id);
      if (itemAtv == null) {
        break missingId;
      }

      return new RecycleItemChangeCarBinding((LinearLayout) rootView, item2Atv, itemAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
