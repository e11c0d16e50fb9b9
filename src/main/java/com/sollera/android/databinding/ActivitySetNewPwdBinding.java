/*
 * Binds the activity_set_new_pwd layout, whose root is a ConstraintLayout, to two edit fields, a
 * plain View, a button and two text views kept in final fields. inflate always reaches bind, which
 * checks each id in turn and either returns the holder or throws with the missing id's resource
 * name.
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
 * Instances come only from bind, so every field is non-null once a holder exists.
 */
public final class ActivitySetNewPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText codeAet;

  /**
   * Kept as a plain View, so the layout may use any widget type for this id.
   */
  @NonNull
  public final View codeLine;

  @NonNull
  public final RoundAppCompatButton nextAbtn;

  @NonNull
  public final AppCompatEditText phoneAet;

  @NonNull
  public final AppCompatTextView tipAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  private ActivitySetNewPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText codeAet, @NonNull View codeLine,
      @NonNull RoundAppCompatButton nextAbtn, @NonNull AppCompatEditText phoneAet,
      @NonNull AppCompatTextView tipAtv, @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.codeAet = codeAet;
    this.codeLine = codeLine;
    this.nextAbtn = nextAbtn;
    this.phoneAet = phoneAet;
    this.tipAtv = tipAtv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attaching is then done
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPwdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its id in id and jumps to the throw after this block.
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the arguments
      // follow constructor order.
      return new ActivitySetNewPwdBinding((ConstraintLayout) rootView, codeAet, codeLine, nextAbtn,
          phoneAet, tipAtv, titleAtv);
    }
    // For example, a layout lacking tipAtv stops at that step after codeAet, codeLine, nextAbtn
    // and phoneAet were found, so the message names the tipAtv id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
