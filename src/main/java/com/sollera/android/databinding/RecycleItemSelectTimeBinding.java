/*
 * Binds the recycle_item_select_time layout by inflating or accepting a root view and finding its
 * day text view and list under it. It returns them as typed final fields, or throws a
 * NullPointerException with the resource name when either is missing.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class RecycleItemSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dayAtv;

  @NonNull
  public final RecyclerView dayRv;

  /**
   * Only bind calls this, after both children were found.
   */
  private RecycleItemSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dayAtv, @NonNull RecyclerView dayRv) {
    this.rootView = rootView;
    this.dayAtv = dayAtv;
    this.dayRv = dayRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is done separately so that bind
    // receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.recycle_item_select_time, parent, false);
    // An attachToParent of true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSelectTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // dayAtv is checked before dayRv, so a layout missing both reports dayAtv.
    missingId: {
      id = R.id.dayAtv;
      AppCompatTextView dayAtv = ViewBindings.findChildViewById(rootView, id);
      if (dayAtv == null) {
        break missingId;
      }

      id = R.id.dayRv;
      RecyclerView dayRv = ViewBindings.findChildViewById(rootView, id);
      if (dayRv == null) {
        break missingId;
      }

      // This throws ClassCastException if rootView is not a LinearLayout.
      return new RecycleItemSelectTimeBinding((LinearLayout) rootView, dayAtv, dayRv);
    }
    // The message carries the full resource name, e.g. "com.sollera.android:id/dayRv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
