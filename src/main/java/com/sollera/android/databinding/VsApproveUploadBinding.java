/*
 * Collects the six child views of the vs_approve_upload layout, four image views and two text
 * views, under its ConstraintLayout root. inflate creates the tree, attaches it only on request
 * and hands the root to bind; bind looks the views up one after another in field order and builds
 * the binding only once all six are found. The fields are final, so a binding is tied to one tree,
 * and the first missing id ends bind with a NullPointerException that names it.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class VsApproveUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView justAiv;

  @NonNull
  public final AppCompatImageView justCamera;

  @NonNull
  public final AppCompatImageView oppositeAiv;

  @NonNull
  public final AppCompatImageView oppositeCamera;

  @NonNull
  public final AppCompatTextView tipAtv;

  @NonNull
  public final AppCompatTextView titleKey;

  private VsApproveUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView justAiv, @NonNull AppCompatImageView justCamera,
      @NonNull AppCompatImageView oppositeAiv, @NonNull AppCompatImageView oppositeCamera,
      @NonNull AppCompatTextView tipAtv, @NonNull AppCompatTextView titleKey) {
    this.rootView = rootView;
    this.justAiv = justAiv;
    this.justCamera = justCamera;
    this.oppositeAiv = oppositeAiv;
    this.oppositeCamera = oppositeCamera;
    this.tipAtv = tipAtv;
    this.titleKey = titleKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsApproveUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsApproveUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params here; the actual attach waits
    // for the flag check below.
    View root = inflater.inflate(R.layout.vs_approve_upload, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; inflate(inflater) never reaches this because it passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsApproveUploadBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The lookups stop at the first null, so later views are not searched once one is missing.
      id = R.id.justAiv;
      AppCompatImageView justAiv = ViewBindings.findChildViewById(rootView, id);
      if (justAiv == null) {
        break missingId;
      }

      id = R.id.justCamera;
      AppCompatImageView justCamera = ViewBindings.findChildViewById(rootView, id);
      if (justCamera == null) {
        break missingId;
      }

      id = R.id.oppositeAiv;
      AppCompatImageView oppositeAiv = ViewBindings.findChildViewById(rootView, id);
      if (oppositeAiv == null) {
        break missingId;
      }

      id = R.id.oppositeCamera;
      AppCompatImageView oppositeCamera = ViewBindings.findChildViewById(rootView, id);
      if (oppositeCamera == null) {
        break missingId;
      }

      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      id = R.id.titleKey;
      AppCompatTextView titleKey = ViewBindings.findChildViewById(rootView, id);
      if (titleKey == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new VsApproveUploadBinding((ConstraintLayout) rootView, justAiv, justCamera,
          oppositeAiv, oppositeCamera, tipAtv, titleKey);
    }
    // If justAiv, justCamera and oppositeAiv resolve but oppositeCamera does not, id was last set
    // to R.id.oppositeCamera and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
