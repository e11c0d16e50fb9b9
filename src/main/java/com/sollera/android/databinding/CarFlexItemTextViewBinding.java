/*
 * Wraps a layout made of one RoundAppCompatTextView and exposes it only through getRoot. Both
 * inflate overloads end in bind, which checks for null and casts the root.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;

public final class CarFlexItemTextViewBinding implements ViewBinding {
  @NonNull
  private final RoundAppCompatTextView rootView;

  private CarFlexItemTextViewBinding(@NonNull RoundAppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarFlexItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarFlexItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives the text view parent's layout params. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.car_flex_item_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarFlexItemTextViewBinding bind(@NonNull View rootView) {
    // Null yields a named exception; a non-null view of another type fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CarFlexItemTextViewBinding((RoundAppCompatTextView) rootView);
  }
}
