/*
 * Holds the five views that the vs_drive_upload layout exposes by id, four image views and one
 * text view, along with its ConstraintLayout root. Creation runs inflate, then bind: the lookups
 * go one by one in field order, and the binding is built only after each has returned a non-null
 * view. A missing view aborts bind with a NullPointerException naming the first id that failed,
 * and the resulting fields are final.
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

public final class VsDriveUploadBinding implements ViewBinding {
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
  public final AppCompatTextView titleKey;

  /**
   * Private; bind is the only caller, so each reference it receives has already been null-checked.
   */
  private VsDriveUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView justAiv, @NonNull AppCompatImageView justCamera,
      @NonNull AppCompatImageView oppositeAiv, @NonNull AppCompatImageView oppositeCamera,
      @NonNull AppCompatTextView titleKey) {
    this.rootView = rootView;
    this.justAiv = justAiv;
    this.justCamera = justCamera;
    this.oppositeAiv = oppositeAiv;
    this.oppositeCamera = oppositeCamera;
    this.titleKey = titleKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsDriveUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsDriveUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the return value is the new root rather
    // than the parent and can go straight to bind.
    View root = inflater.inflate(R.layout.vs_drive_upload, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a true flag with a null parent throws NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsDriveUploadBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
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

      // Last lookup; if it fails, id already points at titleKey, so the error names it even though
      // the four image views were found.
      id = R.id.titleKey;
      AppCompatTextView titleKey = ViewBindings.findChildViewById(rootView, id);
      if (titleKey == null) {
        break missingId;
      }

      return new VsDriveUploadBinding((ConstraintLayout) rootView, justAiv, justCamera, oppositeAiv,
          oppositeCamera, titleKey);
    }
    // id is definitely assigned here because every break follows an assignment to it;
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
