/*
 * Binds the tree from R.layout.code_pop_view to typed references for its RoundConstraintLayout
 * root and two image views, close and codeAiv. The inflate overloads inflate the layout without
 * attaching, optionally add it to a parent, and then call bind. bind builds the binding only when
 * both children are found.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class CodePopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView codeAiv;

  private CodePopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView codeAiv) {
    this.rootView = rootView;
    this.close = close;
    this.codeAiv = codeAiv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root keeps its layout
    // params; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.code_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodePopViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the first missing view: close is
    // checked before codeAiv.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.codeAiv;
      AppCompatImageView codeAiv = ViewBindings.findChildViewById(rootView, id);
      if (codeAiv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a
      // RoundConstraintLayout.
      return new CodePopViewBinding((RoundConstraintLayout) rootView, close, codeAiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
