/*
 * Wraps the activity_replace_phone layout so callers get its root ConstraintLayout and six child
 * views as typed final fields instead of repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods or hand an already inflated view to bind. Both paths end
 * in bind, which resolves every id before building the object. An instance therefore exists only
 * when all six views were found, which is why each field can be marked non-null.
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

public final class ActivityReplacePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText codeAet;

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

  private ActivityReplacePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText codeAet, @NonNull RoundAppCompatButton nextAbtn,
      @NonNull AppCompatEditText phoneAet, @NonNull AppCompatTextView sendCodeAtv,
      @NonNull AppCompatTextView tipAtv, @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.codeAet = codeAet;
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
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplacePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the view is added
    // afterwards, and a null parent in that case fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_replace_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplacePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.codeAet;
      AppCompatEditText codeAet = ViewBindings.findChildViewById(rootView, id);
      if (codeAet == null) {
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

      // The cast assumes the root view passed in is a ConstraintLayout; any other root type raises
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityReplacePhoneBinding((ConstraintLayout) rootView, codeAet, nextAbtn,
          phoneAet, sendCodeAtv, tipAtv, titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
