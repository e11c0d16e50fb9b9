/*
 * Binds the layout_image_text_view layout, whose ConstraintLayout root holds two ImageViews, two
 * TextViews and two plain Views. Both inflate overloads inflate the layout and hand the root to
 * bind. bind resolves the six children in a fixed order and builds the binding only when all are
 * present; otherwise it throws, naming the first missing id.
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

public final class LayoutImageTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final View redV;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final View vLine;

  @NonNull
  public final TextView valueTv;

  private LayoutImageTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull ImageView iconIv, @NonNull View redV,
      @NonNull TextView tipTv, @NonNull View vLine, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.iconIv = iconIv;
    this.redV = redV;
    this.tipTv = tipTv;
    this.vLine = vLine;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageTextViewBinding bind(@NonNull View rootView) {
    int id;
    // The layout ids mix snake_case, such as arrow_iv, with camelCase, such as redV. Fields always
    // use camelCase, so arrow_iv becomes arrowIv and redV stays redV.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.redV;
      // redV and v_line are typed as plain View, so a view of any class under these ids passes the
      // lookup.
      View redV = ViewBindings.findChildViewById(rootView, id);
      if (redV == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed. A root of another
      // type fails here with ClassCastException rather than the missing-id message.
      return new LayoutImageTextViewBinding((ConstraintLayout) rootView, arrowIv, iconIv, redV,
          tipTv, vLine, valueTv);
    }
    // id still holds the first id whose lookup returned null, for example R.id.tip_tv when the
    // icon and arrow views exist but the tip text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
