/*
 * Wraps a verify_item_view tree, whose root is a LinearLayout, with direct fields for its bzAtv
 * and keyAtv text views. The inflate overloads create the tree and delegate to bind, which can
 * also be called on an existing tree and resolves the two ids in order before building the
 * immutable binding.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class VerifyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bzAtv;

  @NonNull
  public final AppCompatTextView keyAtv;

  private VerifyItemViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView bzAtv,
      @NonNull AppCompatTextView keyAtv) {
    this.rootView = rootView;
    this.bzAtv = bzAtv;
    this.keyAtv = keyAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verify_item_view, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the new view, which
    // is what bind receives in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyItemViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bzAtv;
      AppCompatTextView bzAtv = ViewBindings.findChildViewById(rootView, id);
      if (bzAtv == null) {
        break missingId;
      }

      id = R.id.keyAtv;
      AppCompatTextView keyAtv = ViewBindings.findChildViewById(rootView, id);
      if (keyAtv == null) {
        break missingId;
      }

      return new VerifyItemViewBinding((LinearLayout) rootView, bzAtv, keyAtv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so when only bzAtv was
    // found the message shows keyAtv's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
