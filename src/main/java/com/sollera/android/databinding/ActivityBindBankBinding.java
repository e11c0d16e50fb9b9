/*
 * Wraps the inflated bank-binding layout and gives typed access to its twelve named child views
 * and its ConstraintLayout root. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent only on request, and then hand the root to bind. bind looks up each child
 * by id in a fixed order and builds an instance only when every lookup succeeds, so a held
 * instance never has a null field. The first missing view stops binding with a
 * NullPointerException that names that view's resource.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

/**
 * Instances never change: each field is final and is set once by the private constructor.
 */
public final class ActivityBindBankBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText accountAet;

  @NonNull
  public final AppCompatTextView accountKey;

  @NonNull
  public final AppCompatEditText bankCodeAet;

  @NonNull
  public final AppCompatTextView bankCodeKey;

  @NonNull
  public final AppCompatTextView bankKey;

  @NonNull
  public final AppCompatEditText codeAet;

  @NonNull
  public final RoundAppCompatButton editRbtn;

  @NonNull
  public final AppCompatEditText nameAet;

  @NonNull
  public final AppCompatTextView nameKey;

  @NonNull
  public final AppCompatEditText phoneAet;

  @NonNull
  public final AppCompatTextView sendCodeAtv;

  @NonNull
  public final AppCompatTextView tipAtv;

  /**
   * Private so that bind is the only way to create a binding, which keeps every reference
   * non-null.
   */
  private ActivityBindBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText accountAet, @NonNull AppCompatTextView accountKey,
      @NonNull AppCompatEditText bankCodeAet, @NonNull AppCompatTextView bankCodeKey,
      @NonNull AppCompatTextView bankKey, @NonNull AppCompatEditText codeAet,
      @NonNull RoundAppCompatButton editRbtn, @NonNull AppCompatEditText nameAet,
      @NonNull AppCompatTextView nameKey, @NonNull AppCompatEditText phoneAet,
      @NonNull AppCompatTextView sendCodeAtv, @NonNull AppCompatTextView tipAtv) {
    this.rootView = rootView;
    this.accountAet = accountAet;
    this.accountKey = accountKey;
    this.bankCodeAet = bankCodeAet;
    this.bankCodeKey = bankCodeKey;
    this.bankKey = bankKey;
    this.codeAet = codeAet;
    this.editRbtn = editRbtn;
    this.nameAet = nameAet;
    this.nameKey = nameKey;
    this.phoneAet = phoneAet;
    this.sendCodeAtv = sendCodeAtv;
    this.tipAtv = tipAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityBindBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it to build layout parameters, while the
    // add itself is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_bind_bank, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block past the return and lands on the throw,
    // with id still holding the id that failed.
    missingId: {
      // Lookups run in this order, so if both accountAet and tipAtv are missing, the error names
      // accountAet.
      id = R.id.accountAet;
      AppCompatEditText accountAet = ViewBindings.findChildViewById(rootView, id);
      if (accountAet == null) {
        break missingId;
      }

      id = R.id.accountKey;
      AppCompatTextView accountKey = ViewBindings.findChildViewById(rootView, id);
      if (accountKey == null) {
        break missingId;
      }

      id = R.id.bankCodeAet;
      AppCompatEditText bankCodeAet = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeAet == null) {
        break missingId;
      }

      id = R.id.bankCodeKey;
      AppCompatTextView bankCodeKey = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeKey == null) {
        break missingId;
      }

      id = R.id.bankKey;
      AppCompatTextView bankKey = ViewBindings.findChildViewById(rootView, id);
      if (bankKey == null) {
        break missingId;
      }

      id = R.id.codeAet;
      AppCompatEditText codeAet = ViewBindings.findChildViewById(rootView, id);
      if (codeAet == null) {
        break missingId;
      }

      id = R.id.editRbtn;
      RoundAppCompatButton editRbtn = ViewBindings.findChildViewById(rootView, id);
      if (editRbtn == null) {
        break missingId;
      }

      id = R.id.nameAet;
      AppCompatEditText nameAet = ViewBindings.findChildViewById(rootView, id);
      if (nameAet == null) {
        break missingId;
      }

      id = R.id.nameKey;
      AppCompatTextView nameKey = ViewBindings.findChildViewById(rootView, id);
      if (nameKey == null) {
        break missingId;
      }

      id = R.id.phoneAet;
      AppCompatEditText phoneAet = ViewBindings.findChildViewById(rootView, id);
      if (phoneAet == null) {
        break missingId;
      }

      id = R.id.sendCodeAtv;
      AppCompatTextView sendCodeAtv = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeAtv == null) {
        break missingId;
      }

      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // twelve children were found.
      return new ActivityBindBankBinding((ConstraintLayout) rootView, accountAet, accountKey,
          bankCodeAet, bankCodeKey, bankKey, codeAet, editRbtn, nameAet, nameKey, phoneAet,
          sendCodeAtv, tipAtv);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tipAtv yields a
    // message ending in id/tipAtv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
