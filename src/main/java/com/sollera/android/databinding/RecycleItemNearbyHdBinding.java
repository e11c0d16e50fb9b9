/*
 * Wraps one inflated item layout, rooted at a RoundConstraintLayout, in an object holding typed
 * references to four required child views: a rounded text view, a plain text view, a rounded
 * button and a RoundedImageView. Both inflate overloads create the root and hand it to bind. bind
 * finds every child by id and either returns a complete binding or throws, so callers never get a
 * partial one.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatTextView;
import com.sollera.android.ui.round.RoundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecycleItemNearbyHdBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundAppCompatTextView labelAtv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final RoundAppCompatButton nextAbtn;

  @NonNull
  public final RoundedImageView urlRiv;

  private RecycleItemNearbyHdBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundAppCompatTextView labelAtv, @NonNull AppCompatTextView nameAtv,
      @NonNull RoundAppCompatButton nextAbtn, @NonNull RoundedImageView urlRiv) {
    this.rootView = rootView;
    this.labelAtv = labelAtv;
    this.nameAtv = nameAtv;
    this.nextAbtn = nextAbtn;
    this.urlRiv = urlRiv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemNearbyHdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemNearbyHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; attaching, if requested,
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_nearby_hd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemNearbyHdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.labelAtv;
      // findChildViewById is generic, so a view found under this id but of an incompatible class
      // fails with a ClassCastException at this assignment rather than returning null.
      RoundAppCompatTextView labelAtv = ViewBindings.findChildViewById(rootView, id);
      if (labelAtv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.nextAbtn;
      RoundAppCompatButton nextAbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextAbtn == null) {
        break missingId;
      }

      id = R.id.urlRiv;
      RoundedImageView urlRiv = ViewBindings.findChildViewById(rootView, id);
      if (urlRiv == null) {
        break missingId;
      }

      // The root is cast without a check, so bind accepts only a root whose class is
      // RoundConstraintLayout or a subclass of it.
      return new RecycleItemNearbyHdBinding((RoundConstraintLayout) rootView, labelAtv, nameAtv,
          nextAbtn, urlRiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
