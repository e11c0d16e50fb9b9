/*
 * Wraps a layout whose root is itself an AppCompatTextView, so the binding holds just that view
 * and returns it from getRoot. inflate builds the view and passes it to bind, which does the cast.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.sollera.android.R;

/**
 * Binds R.layout.yh_item_text_view.
 */
public final class YhItemTextViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private YhItemTextViewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YhItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new view rather than the parent; the view
    // is added below when attachToParent asks for it.
    View root = inflater.inflate(R.layout.yh_item_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhItemTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not an AppCompatTextView.
    return new YhItemTextViewBinding((AppCompatTextView) rootView);
  }
}
