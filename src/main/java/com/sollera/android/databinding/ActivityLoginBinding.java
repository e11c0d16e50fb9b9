/*
 * Wraps the login screen layout R.layout.activity_login: it inflates that layout or takes a root
 * that is already inflated, finds every required child view by id, and returns them as the final
 * fields of one ActivityLoginBinding. Callers get a binding only through the static inflate or
 * bind methods. Both inflate overloads end in bind, which either returns a binding with all 24
 * child views set or throws before any construction. The root must be a ConstraintLayout, and
 * getRoot returns that same view for the caller to show or attach.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aLiAiv;

  @NonNull
  public final AppCompatImageView backAiv;

  @NonNull
  public final AppCompatImageView checkAiv;

  @NonNull
  public final AppCompatEditText codeAet;

  @NonNull
  public final AppCompatImageView codeAiv;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of every view it
   * references in the layout, so one call shows or hides a whole set of views.
   */
  @NonNull
  public final Group codeGroup;

  @NonNull
  public final View codeLine;

  @NonNull
  public final AppCompatTextView forgetAtv;

  @NonNull
  public final View leftLine;

  /**
   * Typed as the app's RoundAppCompatButton, so the layout must use that class for this id, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundAppCompatButton loginAbtn;

  @NonNull
  public final AppCompatEditText phoneAet;

  @NonNull
  public final AppCompatImageView phoneAiv;

  @NonNull
  public final AppCompatEditText pwdAet;

  @NonNull
  public final AppCompatImageView pwdAiv;

  /**
   * A second Group; its visibility applies to the views it references and does not depend on
   * codeGroup.
   */
  @NonNull
  public final Group pwdGroup;

  @NonNull
  public final AppCompatImageView pwdHideAiv;

  @NonNull
  public final View pwdLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final AppCompatTextView sendCodeAtv;

  @NonNull
  public final AppCompatTextView threeAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  @NonNull
  public final AppCompatTextView typeAtv;

  @NonNull
  public final AppCompatImageView wechatAiv;

  @NonNull
  public final AppCompatTextView xyAtv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aLiAiv, @NonNull AppCompatImageView backAiv,
      @NonNull AppCompatImageView checkAiv, @NonNull AppCompatEditText codeAet,
      @NonNull AppCompatImageView codeAiv, @NonNull Group codeGroup, @NonNull View codeLine,
      @NonNull AppCompatTextView forgetAtv, @NonNull View leftLine,
      @NonNull RoundAppCompatButton loginAbtn, @NonNull AppCompatEditText phoneAet,
      @NonNull AppCompatImageView phoneAiv, @NonNull AppCompatEditText pwdAet,
      @NonNull AppCompatImageView pwdAiv, @NonNull Group pwdGroup,
      @NonNull AppCompatImageView pwdHideAiv, @NonNull View pwdLine, @NonNull View rightLine,
      @NonNull AppCompatTextView sendCodeAtv, @NonNull AppCompatTextView threeAtv,
      @NonNull AppCompatTextView titleAtv, @NonNull AppCompatTextView typeAtv,
      @NonNull AppCompatImageView wechatAiv, @NonNull AppCompatTextView xyAtv) {
    this.rootView = rootView;
    this.aLiAiv = aLiAiv;
    this.backAiv = backAiv;
    this.checkAiv = checkAiv;
    this.codeAet = codeAet;
    this.codeAiv = codeAiv;
    this.codeGroup = codeGroup;
    this.codeLine = codeLine;
    this.forgetAtv = forgetAtv;
    this.leftLine = leftLine;
    this.loginAbtn = loginAbtn;
    this.phoneAet = phoneAet;
    this.phoneAiv = phoneAiv;
    this.pwdAet = pwdAet;
    this.pwdAiv = pwdAiv;
    this.pwdGroup = pwdGroup;
    this.pwdHideAiv = pwdHideAiv;
    this.pwdLine = pwdLine;
    this.rightLine = rightLine;
    this.sendCodeAtv = sendCodeAtv;
    this.threeAtv = threeAtv;
    this.titleAtv = titleAtv;
    this.typeAtv = typeAtv;
    this.wechatAiv = wechatAiv;
    this.xyAtv = xyAtv;
  }

  /**
   * Returns the root view that was passed to bind, which is the view to display or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent,
   * and the caller must add it to a view tree.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; the parent is still passed
    // so the inflater can build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached, so a missing child view
    // throws after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Binds a root inflated elsewhere; that root must contain all 24 ids below and be a
   * ConstraintLayout, or this throws.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a lookup fails and breaks out, it still holds the
    // missing id.
    int id;
    // Leaving this labelled block through break skips the return and falls through to the throw;
    // only a full pass returns a binding.
    missingId: {
      // Lookups run in field order and stop at the first null, so only the first missing id is
      // reported: if both backAiv and xyAtv are absent, the message names backAiv.
      id = R.id.aLiAiv;
      // If a view has this id but is not an AppCompatImageView, the assignment throws
      // ClassCastException instead of the missing-view exception.
      AppCompatImageView aLiAiv = ViewBindings.findChildViewById(rootView, id);
      if (aLiAiv == null) {
        break missingId;
      }

      id = R.id.backAiv;
      AppCompatImageView backAiv = ViewBindings.findChildViewById(rootView, id);
      if (backAiv == null) {
        break missingId;
      }

      id = R.id.checkAiv;
      AppCompatImageView checkAiv = ViewBindings.findChildViewById(rootView, id);
      if (checkAiv == null) {
        break missingId;
      }

      id = R.id.codeAet;
      AppCompatEditText codeAet = ViewBindings.findChildViewById(rootView, id);
      if (codeAet == null) {
        break missingId;
      }

      id = R.id.codeAiv;
      AppCompatImageView codeAiv = ViewBindings.findChildViewById(rootView, id);
      if (codeAiv == null) {
        break missingId;
      }

      id = R.id.codeGroup;
      Group codeGroup = ViewBindings.findChildViewById(rootView, id);
      if (codeGroup == null) {
        break missingId;
      }

      id = R.id.codeLine;
      View codeLine = ViewBindings.findChildViewById(rootView, id);
      if (codeLine == null) {
        break missingId;
      }

      id = R.id.forgetAtv;
      AppCompatTextView forgetAtv = ViewBindings.findChildViewById(rootView, id);
      if (forgetAtv == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.loginAbtn;
      RoundAppCompatButton loginAbtn = ViewBindings.findChildViewById(rootView, id);
      if (loginAbtn == null) {
        break missingId;
      }

      id = R.id.phoneAet;
      AppCompatEditText phoneAet = ViewBindings.findChildViewById(rootView, id);
      if (phoneAet == null) {
        break missingId;
      }

      id = R.id.phoneAiv;
      AppCompatImageView phoneAiv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAiv == null) {
        break missingId;
      }

      id = R.id.pwdAet;
      AppCompatEditText pwdAet = ViewBindings.findChildViewById(rootView, id);
      if (pwdAet == null) {
        break missingId;
      }

      id = R.id.pwdAiv;
      AppCompatImageView pwdAiv = ViewBindings.findChildViewById(rootView, id);
      if (pwdAiv == null) {
        break missingId;
      }

      id = R.id.pwdGroup;
      Group pwdGroup = ViewBindings.findChildViewById(rootView, id);
      if (pwdGroup == null) {
        break missingId;
      }

      id = R.id.pwdHideAiv;
      AppCompatImageView pwdHideAiv = ViewBindings.findChildViewById(rootView, id);
      if (pwdHideAiv == null) {
        break missingId;
      }

      id = R.id.pwdLine;
      View pwdLine = ViewBindings.findChildViewById(rootView, id);
      if (pwdLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.sendCodeAtv;
      AppCompatTextView sendCodeAtv = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeAtv == null) {
        break missingId;
      }

      id = R.id.threeAtv;
      AppCompatTextView threeAtv = ViewBindings.findChildViewById(rootView, id);
      if (threeAtv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      id = R.id.typeAtv;
      AppCompatTextView typeAtv = ViewBindings.findChildViewById(rootView, id);
      if (typeAtv == null) {
        break missingId;
      }

      id = R.id.wechatAiv;
      AppCompatImageView wechatAiv = ViewBindings.findChildViewById(rootView, id);
      if (wechatAiv == null) {
        break missingId;
      }

      id = R.id.xyAtv;
      AppCompatTextView xyAtv = ViewBindings.findChildViewById(rootView, id);
      if (xyAtv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, aLiAiv, backAiv, checkAiv,
          codeAet, codeAiv, codeGroup, codeLine, forgetAtv, leftLine, loginAbtn, phoneAet, phoneAiv,
          pwdAet, pwdAiv, pwdGroup, pwdHideAiv, pwdLine, rightLine, sendCodeAtv, threeAtv,
          titleAtv, typeAtv, wechatAiv, xyAtv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
