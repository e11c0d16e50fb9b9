/*
 * Wraps the order_more_pop_view layout and exposes only its RoundConstraintLayout root, since no
 * child views are bound. bind does no id lookups: it rejects a null root and casts anything else.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class OrderMorePopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Private, so bind is the only path to an instance.
   */
  private OrderMorePopViewBinding(@NonNull RoundConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMorePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderMorePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root for parent. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.order_more_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMorePopViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation, and it fails with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RoundConstraintLayout.
    return new OrderMorePopViewBinding((RoundConstraintLayout) rootView);
  }
}
