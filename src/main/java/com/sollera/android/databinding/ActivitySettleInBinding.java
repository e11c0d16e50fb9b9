/*
 * Binds the activity_settle_in layout, a NestedScrollView holding an image view and a subsampling
 * long-image view, into final fields. inflate feeds bind, which requires both ids and otherwise
 * throws with the missing id's name.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class ActivitySettleInBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView imageAiv;

  /**
   * From the imported picture library. The view under this id must be a SubsamplingScaleImageView,
   * or the cast in bind throws.
   */
  @NonNull
  public final SubsamplingScaleImageView longImage;

  private ActivitySettleInBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageAiv, @NonNull SubsamplingScaleImageView longImage) {
    this.rootView = rootView;
    this.imageAiv = imageAiv;
    this.longImage = longImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettleInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the scroll view itself; attaching happens below
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settle_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettleInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageAiv;
      AppCompatImageView imageAiv = ViewBindings.findChildViewById(rootView, id);
      if (imageAiv == null) {
        break missingId;
      }

      id = R.id.longImage;
      SubsamplingScaleImageView longImage = ViewBindings.findChildViewById(rootView, id);
      if (longImage == null) {
        break missingId;
      }

      // The root must be the layout's NestedScrollView; any other top element makes this cast
      // throw ClassCastException.
      return new ActivitySettleInBinding((NestedScrollView) rootView, imageAiv, longImage);
    }
    // If imageAiv is absent, longImage is never looked up and the message names imageAiv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
