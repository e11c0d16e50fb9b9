/*
 * Binds the share_pop_view layout, whose root is a RoundConstraintLayout, to typed fields for a
 * close image and a title text view. inflate creates the views and passes the root to bind. bind
 * resolves both IDs below the root and either builds the binding or throws, naming the first
 * missing ID.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;

/**
 * Built only by bind, so closeAiv and titleAtv are non-null once an instance exists.
 */
public final class SharePopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeAiv;

  @NonNull
  public final AppCompatTextView titleAtv;

  private SharePopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView closeAiv, @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.closeAiv = closeAiv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false so that the returned View is the layout root
    // bind expects. Attaching happens here instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks here, leaving id at the view that was missing. closeAiv is checked
    // before titleAtv, so if both are absent the message names closeAiv.
    missingId: {
      id = R.id.closeAiv;
      AppCompatImageView closeAiv = ViewBindings.findChildViewById(rootView, id);
      if (closeAiv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      return new SharePopViewBinding((RoundConstraintLayout) rootView, closeAiv, titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
