/*
 * Binds recycle_item_invoice_manage, whose RoundConstraintLayout root contains three image views
 * (checkAiv, deleteAiv, editAiv) and two text views (codeAtv, nameAtv). inflate creates the tree
 * and delegates to bind, which can also be called on a view inflated elsewhere. bind resolves the
 * children in a fixed order, casts the root and builds the binding only when all five exist;
 * otherwise it throws NullPointerException carrying the first missing resource name.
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

public final class RecycleItemInvoiceManageBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkAiv;

  @NonNull
  public final AppCompatTextView codeAtv;

  @NonNull
  public final AppCompatImageView deleteAiv;

  @NonNull
  public final AppCompatImageView editAiv;

  @NonNull
  public final AppCompatTextView nameAtv;

  /**
   * Private, so callers obtain instances only through bind, after every lookup has returned a
   * view.
   */
  private RecycleItemInvoiceManageBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView checkAiv, @NonNull AppCompatTextView codeAtv,
      @NonNull AppCompatImageView deleteAiv, @NonNull AppCompatImageView editAiv,
      @NonNull AppCompatTextView nameAtv) {
    this.rootView = rootView;
    this.checkAiv = checkAiv;
    this.codeAtv = codeAtv;
    this.deleteAiv = deleteAiv;
    this.editAiv = editAiv;
    this.nameAtv = nameAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Returns the view bind received, which is the ancestor of all five bound children.
    return rootView;
  }

  @NonNull
  public static RecycleItemInvoiceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemInvoiceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root, and attaching is done by the
    // check below; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycle_item_invoice_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemInvoiceManageBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is absent.
    int id;
    missingId: {
      // Order is checkAiv, codeAtv, deleteAiv, editAiv, nameAtv; with deleteAiv and editAiv both
      // absent, only deleteAiv is reported and editAiv is never looked up.
      AppCompatImageView checkAiv = ViewBindings.findChildViewById(rootView, R.id.checkAiv);
      if (checkAiv == null) {
        id = R.id.checkAiv;
        break missingId;
      }

      AppCompatTextView codeAtv = ViewBindings.findChildViewById(rootView, R.id.codeAtv);
      if (codeAtv == null) {
        id = R.id.codeAtv;
        break missingId;
      }

      AppCompatImageView deleteAiv = ViewBindings.findChildViewById(rootView, R.id.deleteAiv);
      if (deleteAiv == null) {
        id = R.id.deleteAiv;
        break missingId;
      }

      AppCompatImageView editAiv = ViewBindings.findChildViewById(rootView, R.id.editAiv);
      if (editAiv == null) {
        id = R.id.editAiv;
        break missingId;
      }

      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, R.id.nameAtv);
      if (nameAtv == null) {
        id = R.id.nameAtv;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundConstraintLayout, even when
      // all children were found.
      return new RecycleItemInvoiceManageBinding((RoundConstraintLayout) rootView, checkAiv,
          codeAtv, deleteAiv, editAiv, nameAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
