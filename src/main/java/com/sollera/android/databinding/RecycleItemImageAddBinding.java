/*
 * Gives typed access to the three children of recycle_item_image_add under a ConstraintLayout
 * root: an add icon, a delete ImageView and a RoundedImageView. inflate builds the layout and
 * forwards it to bind. bind looks the children up by ID, casts the root and constructs the
 * binding, or throws NullPointerException naming the first absent child.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecycleItemImageAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addAiv;

  /**
   * The field is camel case, while the layout ID it comes from, iv_delete, uses underscores.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView rivImage;

  private RecycleItemImageAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addAiv, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView rivImage) {
    this.rootView = rootView;
    this.addAiv = addAiv;
    this.ivDelete = ivDelete;
    this.rivImage = rivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps the parent's layout
    // params while letting the caller decide about attaching; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.recycle_item_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemImageAddBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is absent.
    int id;
    missingId: {
      AppCompatImageView addAiv = ViewBindings.findChildViewById(rootView, R.id.addAiv);
      if (addAiv == null) {
        id = R.id.addAiv;
        break missingId;
      }

      // The lookup goes by R.id.iv_delete, so renaming the field alone does not change which view
      // is found; the same holds for riv_image below.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        id = R.id.iv_delete;
        break missingId;
      }

      RoundedImageView rivImage = ViewBindings.findChildViewById(rootView, R.id.riv_image);
      if (rivImage == null) {
        id = R.id.riv_image;
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new RecycleItemImageAddBinding((ConstraintLayout) rootView, addAiv, ivDelete,
          rivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
