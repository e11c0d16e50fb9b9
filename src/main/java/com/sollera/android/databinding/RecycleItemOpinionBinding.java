/*
 * Wraps one inflated item layout, rooted at a LinearLayout, in an object holding its single
 * required text view. The inflate overloads build the root and pass it to bind, which fails with a
 * NullPointerException naming the id when that view is absent.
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

public final class RecycleItemOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemAtv;

  private RecycleItemOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemAtv) {
    this.rootView = rootView;
    this.itemAtv = itemAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemOpinionBinding bind(@NonNull View rootView) {
    // With only one child to find, no labeled block is needed; the id is passed directly and
    // repeated in the error path.
    AppCompatTextView itemAtv = ViewBindings.findChildViewById(rootView, R.id.itemAtv);
    if (itemAtv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemAtv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new RecycleItemOpinionBinding((LinearLayout) rootView, itemAtv);
  }
}
