/*
 * Gives a banner item's views as fields: a FrameLayout root and a RoundedImageView found by id in
 * bind. Every creation path, including both inflate overloads, routes through bind, so the lookup
 * and its missing-view exception apply the same way each time.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BannerItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView urlRiv;

  private BannerItemViewBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView urlRiv) {
    this.rootView = rootView;
    this.urlRiv = urlRiv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout gets layout params from parent. parent.addView below
    // runs only for a true flag, and then parent has to be non-null.
    View root = inflater.inflate(R.layout.banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.urlRiv;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the image view may sit at any depth under the FrameLayout.
      RoundedImageView urlRiv = ViewBindings.findChildViewById(rootView, id);
      if (urlRiv == null) {
        break missingId;
      }

      return new BannerItemViewBinding((FrameLayout) rootView, urlRiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
