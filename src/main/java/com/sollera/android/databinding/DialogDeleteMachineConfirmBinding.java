/*
 * Binds the tree inflated from R.layout.dialog_delete_machine_confirm to a RoundConstraintLayout
 * root and five children: a plain View, two RoundAppCompatTextViews, a TextView and an
 * AppCompatTextView. inflate inflates without attaching, adds the tree to the parent if asked, and
 * calls bind. bind finds each child by id and builds the binding only when all five exist;
 * otherwise it throws, naming the first missing id.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class DialogDeleteMachineConfirmBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  /**
   * Declared as TextView rather than AppCompatTextView, so the lookup accepts any TextView
   * subclass with this id.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogDeleteMachineConfirmBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull View line1, @NonNull RoundAppCompatTextView tvCancel,
      @NonNull RoundAppCompatTextView tvConfirm, @NonNull TextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteMachineConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMachineConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching by hand keeps the root's layout params and makes the
    // return value the root itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_machine_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMachineConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run line1, tvCancel, tvConfirm, tvContent, tvTitle. Because id is set before each
    // search, a break leaves it on the first view not found, which the code below names in the
    // exception.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundAppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundAppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RoundConstraintLayout root and throws ClassCastException otherwise.
      return new DialogDeleteMachineConfirmBinding((RoundConstraintLayout) rootView, line1, tvCancel,
          tvConfirm, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
