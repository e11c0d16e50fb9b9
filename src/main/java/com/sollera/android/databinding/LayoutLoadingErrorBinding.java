/*
 * Binds the layout_loading_error layout, whose ConstraintLayout root is exposed twice: as the root
 * and as clError. Both inflate overloads inflate the layout and hand its root to bind. bind casts
 * the root, then looks up img_err and text_tip, and throws naming the first id that is missing.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class LayoutLoadingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ImageView imgErr;

  @NonNull
  public final TextView textTip;

  private LayoutLoadingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull ImageView imgErr, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.clError = clError;
    this.imgErr = imgErr;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingErrorBinding bind(@NonNull View rootView) {
    // The root view itself is the clError layout.
    ConstraintLayout clError = (ConstraintLayout) rootView;
    // clError comes from a cast instead of a lookup because findChildViewById searches only the
    // descendants of rootView. The cast runs before any lookup, so a root that is not a
    // ConstraintLayout fails at once with ClassCastException.
    int id;
    missingId: {
      id = R.id.img_err;
      ImageView imgErr = ViewBindings.findChildViewById(rootView, id);
      if (imgErr == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // The first two arguments are the same object, so getRoot and clError return one view.
      return new LayoutLoadingErrorBinding((ConstraintLayout) rootView, clError, imgErr, textTip);
    }
    // Only img_err and text_tip can reach this path, since clError never goes through a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
