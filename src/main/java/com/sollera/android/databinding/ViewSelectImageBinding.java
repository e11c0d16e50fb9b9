/*
 * Binds the view_select_image layout, whose root is itself the RecyclerView, so there are no child
 * lookups. bind checks for null and casts the root twice, once for rootView and once for rvImg,
 * making both fields the same object.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sollera.android.R;

public final class ViewSelectImageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvImg;

  private ViewSelectImageBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvImg) {
    this.rootView = rootView;
    this.rvImg = rvImg;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectImageBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to name on failure, so a null root is reported under
    // the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvImg is the root itself, not a child; a root that is not a RecyclerView throws
    // ClassCastException at this cast.
    RecyclerView rvImg = (RecyclerView) rootView;

    return new ViewSelectImageBinding((RecyclerView) rootView, rvImg);
  }
}
