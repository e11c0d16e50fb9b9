/*
 * Holds typed references to the views of the upload_pop_view layout. Either inflate overload
 * builds the tree and hands its root to bind, which looks up seven child views by id, one after
 * another, and passes them with the root cast to ConstraintLayout to the private constructor. All
 * fields are final and set once, so a binding stays tied to the tree it was built from. The first
 * id that cannot be found ends bind with a NullPointerException naming that id's resource.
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
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatTextView;

public final class UploadPopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeAiv;

  @NonNull
  public final AppCompatTextView codeTitle;

  @NonNull
  public final AppCompatTextView contentAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  @NonNull
  public final AppCompatImageView topAiv;

  @NonNull
  public final RoundAppCompatButton uploadRbtn;

  @NonNull
  public final RoundAppCompatTextView versionRtv;

  /**
   * Private, so instances come only from bind, which has null-checked every argument before
   * constructing.
   */
  private UploadPopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeAiv, @NonNull AppCompatTextView codeTitle,
      @NonNull AppCompatTextView contentAtv, @NonNull AppCompatTextView titleAtv,
      @NonNull AppCompatImageView topAiv, @NonNull RoundAppCompatButton uploadRbtn,
      @NonNull RoundAppCompatTextView versionRtv) {
    this.rootView = rootView;
    this.closeAiv = closeAiv;
    this.codeTitle = codeTitle;
    this.contentAtv = contentAtv;
    this.titleAtv = titleAtv;
    this.topAiv = topAiv;
    this.uploadRbtn = uploadRbtn;
    this.versionRtv = versionRtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and it is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true inflate would return parent instead of
    // the new view, and bind needs the new root; parent still lets the inflater build the root's
    // layout params.
    View root = inflater.inflate(R.layout.upload_pop_view, parent, false);
    // A true flag needs a non-null parent; with null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPopViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.closeAiv;
      AppCompatImageView closeAiv = ViewBindings.findChildViewById(rootView, id);
      if (closeAiv == null) {
        break missingId;
      }

      id = R.id.codeTitle;
      AppCompatTextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.contentAtv;
      AppCompatTextView contentAtv = ViewBindings.findChildViewById(rootView, id);
      if (contentAtv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      id = R.id.topAiv;
      AppCompatImageView topAiv = ViewBindings.findChildViewById(rootView, id);
      if (topAiv == null) {
        break missingId;
      }

      id = R.id.uploadRbtn;
      RoundAppCompatButton uploadRbtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadRbtn == null) {
        break missingId;
      }

      id = R.id.versionRtv;
      RoundAppCompatTextView versionRtv = ViewBindings.findChildViewById(rootView, id);
      if (versionRtv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new UploadPopViewBinding((ConstraintLayout) rootView, closeAiv, codeTitle, contentAtv,
          titleAtv, topAiv, uploadRbtn, versionRtv);
    }
    // Reached only by a break, so id holds the first lookup that returned null; if closeAiv and
    // codeTitle exist but contentAtv does not, the message names contentAtv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
