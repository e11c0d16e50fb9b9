/*
 * Binds the photo_pop_view layout, whose root is a RoundLinearLayout holding three
 * AppCompatTextViews. Either inflate overload builds the tree and calls bind. bind finds
 * cancelAtv, patAtv and photoAtv in that order and returns a binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first one missing.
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
import com.sollera.android.ui.round.RoundLinearLayout;

public final class PhotoPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelAtv;

  @NonNull
  public final AppCompatTextView patAtv;

  @NonNull
  public final AppCompatTextView photoAtv;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after the null
   * checks.
   */
  private PhotoPopViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatTextView cancelAtv, @NonNull AppCompatTextView patAtv,
      @NonNull AppCompatTextView photoAtv) {
    this.rootView = rootView;
    this.cancelAtv = cancelAtv;
    this.patAtv = patAtv;
    this.photoAtv = photoAtv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's layout_ attributes for that
    // parent, and the attach decision is left to the check below.
    View root = inflater.inflate(R.layout.photo_pop_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPopViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    // If patAtv is missing, cancelAtv is found first, id equals R.id.patAtv at the break, photoAtv
    // is skipped, and the message names patAtv.
    missingId: {
      id = R.id.cancelAtv;
      AppCompatTextView cancelAtv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAtv == null) {
        break missingId;
      }

      id = R.id.patAtv;
      AppCompatTextView patAtv = ViewBindings.findChildViewById(rootView, id);
      if (patAtv == null) {
        break missingId;
      }

      id = R.id.photoAtv;
      AppCompatTextView photoAtv = ViewBindings.findChildViewById(rootView, id);
      if (photoAtv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundLinearLayout, otherwise ClassCastException
      // is thrown.
      return new PhotoPopViewBinding((RoundLinearLayout) rootView, cancelAtv, patAtv, photoAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
