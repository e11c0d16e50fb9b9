/*
 * Wraps the recycle_item_cy_image layout, a LinearLayout root holding one RoundedImageView, so
 * callers reach that child through a typed field instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind, which finds the child by ID, casts the root
 * and returns an instance. bind also accepts a view inflated elsewhere, and throws
 * NullPointerException naming the ID if the child is absent.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecycleItemCyImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView cyImageRiv;

  private RecycleItemCyImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView cyImageRiv) {
    this.rootView = rootView;
    this.cyImageRiv = cyImageRiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemCyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemCyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step; a null parent with attachToParent true therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.recycle_item_cy_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemCyImageBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is absent.
    int id;
    missingId: {
      RoundedImageView cyImageRiv = ViewBindings.findChildViewById(rootView, R.id.cyImageRiv);
      if (cyImageRiv == null) {
        id = R.id.cyImageRiv;
        break missingId;
      }

      return new RecycleItemCyImageBinding((LinearLayout) rootView, cyImageRiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
