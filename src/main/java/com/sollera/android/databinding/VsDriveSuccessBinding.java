/*
 * Binds the vs_drive_success layout, which has no child views looked up by id, so the binding
 * holds only its LinearLayout root. inflate builds the tree and bind checks and casts the root.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollera.android.R;

public final class VsDriveSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VsDriveSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsDriveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsDriveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_drive_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsDriveSuccessBinding bind(@NonNull View rootView) {
    // Without child lookups there is no missing id to report, so only a null root is rejected,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, since getRoot promises a
    // LinearLayout.
    return new VsDriveSuccessBinding((LinearLayout) rootView);
  }
}
