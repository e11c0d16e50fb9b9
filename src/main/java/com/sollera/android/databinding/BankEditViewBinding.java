/*
 * Binds the bank-edit layout: a LinearLayout root holding one RoundAppCompatButton, editRbtn.
 * Inflating through either overload or calling bind on an existing root reaches bind, which finds
 * the button by id. When the button is absent, bind fails with a NullPointerException naming the
 * id.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class BankEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAppCompatButton editRbtn;

  private BankEditViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAppCompatButton editRbtn) {
    this.rootView = rootView;
    this.editRbtn = editRbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so layout params come from the parent without attaching.
    // Attachment happens only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.bank_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankEditViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.editRbtn;
      RoundAppCompatButton editRbtn = ViewBindings.findChildViewById(rootView, id);
      if (editRbtn == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; another root type throws
      // ClassCastException here.
      return new BankEditViewBinding((LinearLayout) rootView, editRbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
