/*
 * Holds a flex_item_more layout whose whole content is one RoundAppCompatTextView root, so it has
 * no child fields; inflate builds the view and hands it to bind, which only null-checks and casts
 * it.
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

public final class FlexItemMoreBinding implements ViewBinding {
  @NonNull
  private final RoundAppCompatTextView rootView;

  private FlexItemMoreBinding(@NonNull RoundAppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the addView below runs only when attachToParent is
    // true and fails on a null parent.
    View root = inflater.inflate(R.layout.flex_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexItemMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new FlexItemMoreBinding((RoundAppCompatTextView) rootView);
  }
}
