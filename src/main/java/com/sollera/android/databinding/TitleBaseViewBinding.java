/*
 * Binds the title_base_view layout, a FrameLayout root whose descendants include a Toolbar, two
 * text views, an image view and a plain View, to typed fields. inflate creates the tree and passes
 * its root to bind. bind resolves each snake_case resource ID into the matching camelCase field
 * and throws, naming the first ID that is not found.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

/**
 * Only bind constructs it, so all five public views are non-null.
 */
public final class TitleBaseViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View vTitleLine;

  private TitleBaseViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRight,
      @NonNull Toolbar titleBar, @NonNull TextView tvCenterTitle, @NonNull TextView tvRight,
      @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.titleBar = titleBar;
    this.tvCenterTitle = tvCenterTitle;
    this.tvRight = tvRight;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached and its layout params are not resolved against a
   * container.
   */
  @NonNull
  public static TitleBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView call below rather than by the inflater, so root stays the
    // FrameLayout root that bind casts. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.title_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBaseViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in alphabetical order of the resource IDs. When both tv_center_title and
    // tv_right are absent, the exception names tv_center_title, because id is set to it before the
    // break.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.title_bar;
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new TitleBaseViewBinding((FrameLayout) rootView, ivRight, titleBar, tvCenterTitle,
          tvRight, vTitleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
