/*
 * Gives typed access to the activity_forget_pwd layout: two edit fields, three text views, a
 * RoundAppCompatButton and a plain View under a ConstraintLayout root. The layout is either
 * inflated through one of the inflate methods or passed in as an existing view to bind. bind looks
 * up the seven children by id in a fixed order and only then builds the instance. The binding
 * keeps nothing beyond these final view references, so any state lives in the views themselves.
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

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText codeAet;

  /**
   * Held as a plain View, so no widget-specific cast is applied and any view type with this id is
   * accepted.
   */
  @NonNull
  public final View codeLine;

  @NonNull
  public final RoundAppCompatButton nextAbtn;

  @NonNull
  public final AppCompatEditText phoneAet;

  @NonNull
  public final AppCompatTextView sendCodeAtv;

  @NonNull
  public final AppCompatTextView tipAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText codeAet, @NonNull View codeLine,
      @NonNull RoundAppCompatButton nextAbtn, @NonNull AppCompatEditText phoneAet,
      @NonNull AppCompatTextView sendCodeAtv, @NonNull AppCompatTextView tipAtv,
      @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.codeAet = codeAet;
    this.codeLine = codeLine;
    this.nextAbtn = nextAbtn;
    this.phoneAet = phoneAet;
    this.sendCodeAtv = sendCodeAtv;
    this.tipAtv = tipAtv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several ids are missing, the first in lookup order is reported; with phoneAet and titleAtv
   * both absent, the message names phoneAet because it is checked earlier.
   */
  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id kept in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.codeAet;
      AppCompatEditText codeAet = ViewBindings.findChildViewById(rootView, id);
      if (codeAet == null) {
        break missingId;
      }

      id = R.id.codeLine;
      View codeLine = ViewBindings.findChildViewById(rootView, id);
      if (codeLine == null) {
        break missingId;
      }

      id = R.id.nextAbtn;
      RoundAppCompatButton nextAbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextAbtn == null) {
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

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; the cast to ConstraintLayout throws
      // ClassCastException if the layout root is any other type.
      return new ActivityForgetPwdBinding((ConstraintLayout) rootView, codeAet, codeLine, nextAbtn,
          phoneAet, sendCodeAtv, tipAtv, titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
