/*
 * Maps the tree inflated from R.layout.deal_pop_view onto typed fields: a RoundConstraintLayout
 * root, two AppCompatTextViews, two RoundAppCompatTextViews and two plain Views, hLine and wLine.
 * inflate creates the tree and hands it to bind, which checks that all six children exist before
 * building the binding. When a child is missing, no partial binding is returned; bind throws with
 * the resource name of the first missing id.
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
import com.sollera.android.ui.round.RoundAppCompatTextView;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class DealPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentAtv;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup; the same holds for
   * wLine.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final AppCompatTextView titleAtv;

  @NonNull
  public final RoundAppCompatTextView tvCancel;

  @NonNull
  public final RoundAppCompatTextView tvConfirm;

  @NonNull
  public final View wLine;

  private DealPopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView contentAtv, @NonNull View hLine,
      @NonNull AppCompatTextView titleAtv, @NonNull RoundAppCompatTextView tvCancel,
      @NonNull RoundAppCompatTextView tvConfirm, @NonNull View wLine) {
    this.rootView = rootView;
    this.contentAtv = contentAtv;
    this.hLine = hLine;
    this.titleAtv = titleAtv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wLine = wLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it is attached separately, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.deal_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealPopViewBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order. id always holds the id just searched for, so a break
    // reports exactly that view; for example, a missing tvCancel produces a message naming
    // tvCancel even if wLine is missing too.
    missingId: {
      id = R.id.contentAtv;
      AppCompatTextView contentAtv = ViewBindings.findChildViewById(rootView, id);
      if (contentAtv == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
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

      id = R.id.wLine;
      View wLine = ViewBindings.findChildViewById(rootView, id);
      if (wLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // RoundConstraintLayout.
      return new DealPopViewBinding((RoundConstraintLayout) rootView, contentAtv, hLine, titleAtv,
          tvCancel, tvConfirm, wLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
