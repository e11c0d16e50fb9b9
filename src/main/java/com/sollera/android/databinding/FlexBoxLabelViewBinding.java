/*
 * Wraps a flex_box_label_view layout whose root is itself a RoundAppCompatTextView with no
 * looked-up children; inflate creates the view, and bind only checks and casts the given root.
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

public final class FlexBoxLabelViewBinding implements ViewBinding {
  @NonNull
  private final RoundAppCompatTextView rootView;

  private FlexBoxLabelViewBinding(@NonNull RoundAppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexBoxLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexBoxLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; with attachToParent true it is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flex_box_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexBoxLabelViewBinding bind(@NonNull View rootView) {
    // Guards against a null passed in spite of the annotation; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RoundAppCompatTextView.
    return new FlexBoxLabelViewBinding((RoundAppCompatTextView) rootView);
  }
}
