/*
 * Gives typed access to the verify_code_view layout: inflate builds the tree and bind resolves
 * codeEt and then content by id before constructing the binding with the root cast to
 * ConstraintLayout. The lookups run in that order, so if both views are absent the exception names
 * codeEt. Instances are immutable and only bind creates them.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.edittext.DisableOnclickEditText;

public final class VerifyCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DisableOnclickEditText codeEt;

  @NonNull
  public final LinearLayout content;

  private VerifyCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DisableOnclickEditText codeEt, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.verify_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.codeEt;
      // findChildViewById returns a generic type, so a view with this id of another class fails
      // with ClassCastException at this assignment rather than with the missing-view message.
      DisableOnclickEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // rootView is cast rather than checked, so binding a tree whose root is not a
      // ConstraintLayout throws ClassCastException.
      return new VerifyCodeViewBinding((ConstraintLayout) rootView, codeEt, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
