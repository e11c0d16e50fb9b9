/*
 * Gives typed access to the views of the activity_upload layout, whose root is a LinearLayout.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves six children
 * by ID and builds the instance only when all are present; otherwise it throws, naming the first
 * one that is absent. Two fields use the app's own view classes, RoundAppCompatButton and
 * SelectImageView, so the layout must declare those types or subclasses for the lookups to
 * succeed.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.image.SelectImageView;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityUploadBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, matching the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sampleRv;

  @NonNull
  public final RoundAppCompatButton sendAbtn;

  @NonNull
  public final AppCompatTextView tip2Atv;

  @NonNull
  public final AppCompatTextView tipAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  @NonNull
  public final SelectImageView uploadImage;

  private ActivityUploadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sampleRv,
      @NonNull RoundAppCompatButton sendAbtn, @NonNull AppCompatTextView tip2Atv,
      @NonNull AppCompatTextView tipAtv, @NonNull AppCompatTextView titleAtv,
      @NonNull SelectImageView uploadImage) {
    this.rootView = rootView;
    this.sampleRv = sampleRv;
    this.sendAbtn = sendAbtn;
    this.tip2Atv = tip2Atv;
    this.tipAtv = tipAtv;
    this.titleAtv = titleAtv;
    this.uploadImage = uploadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no layout params from a parent, so the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups go alphabetically by ID name, sampleRv first and uploadImage last, and that order
    // decides which ID a failure reports when several are absent.
    missingId: {
      id = R.id.sampleRv;
      RecyclerView sampleRv = ViewBindings.findChildViewById(rootView, id);
      if (sampleRv == null) {
        break missingId;
      }

      id = R.id.sendAbtn;
      RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAbtn == null) {
        break missingId;
      }

      id = R.id.tip2Atv;
      AppCompatTextView tip2Atv = ViewBindings.findChildViewById(rootView, id);
      if (tip2Atv == null) {
        break missingId;
      }

      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      id = R.id.uploadImage;
      // The assignment casts to SelectImageView, so a view with this ID of another class throws
      // ClassCastException instead of reaching the missing-view path.
      SelectImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      return new ActivityUploadBinding((LinearLayout) rootView, sampleRv, sendAbtn, tip2Atv, tipAtv,
          titleAtv, uploadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only absence is reported here, through the ID's resource name; a wrong view type fails
    // earlier, at the assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
