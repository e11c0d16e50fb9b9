/*
 * Holds typed references to the views of the mine_fragment layout, so callers reach them as fields
 * rather than by looking up ids. Either inflate overload builds the layout and passes its root to
 * bind. bind finds eighteen child views in a fixed order and hands them, with the root, to the
 * private constructor. bind either returns a complete binding or throws, so each public field is
 * non-null once an instance exists. The root must be a ConstraintLayout, because bind casts it to
 * that type.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;
import com.sollera.android.ui.round.RoundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView couponAtv;

  @NonNull
  public final AppCompatTextView cymdAtv;

  @NonNull
  public final AppCompatTextView drvingAtv;

  @NonNull
  public final AppCompatTextView fpAtv;

  @NonNull
  public final AppCompatTextView gjKey;

  @NonNull
  public final AppCompatImageView headBg;

  @NonNull
  public final RoundedImageView headRiv;

  @NonNull
  public final RoundConstraintLayout itemRcl;

  @NonNull
  public final RoundAppCompatTextView jzAtv;

  @NonNull
  public final AppCompatTextView loginAtv;

  @NonNull
  public final AppCompatImageView messageAiv;

  @NonNull
  public final AppCompatTextView realAtv;

  @NonNull
  public final AppCompatImageView setAiv;

  @NonNull
  public final AppCompatTextView sgglAtv;

  @NonNull
  public final RoundAppCompatTextView smAtv;

  @NonNull
  public final AppCompatTextView tsAtv;

  @NonNull
  public final AppCompatTextView wzglAtv;

  @NonNull
  public final AppCompatTextView yjAtv;

  /**
   * Private, so instances come only from bind, which has already checked each view for null. The
   * constructor stores the arguments without checking them again.
   */
  private MineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView couponAtv, @NonNull AppCompatTextView cymdAtv,
      @NonNull AppCompatTextView drvingAtv, @NonNull AppCompatTextView fpAtv,
      @NonNull AppCompatTextView gjKey, @NonNull AppCompatImageView headBg,
      @NonNull RoundedImageView headRiv, @NonNull RoundConstraintLayout itemRcl,
      @NonNull RoundAppCompatTextView jzAtv, @NonNull AppCompatTextView loginAtv,
      @NonNull AppCompatImageView messageAiv, @NonNull AppCompatTextView realAtv,
      @NonNull AppCompatImageView setAiv, @NonNull AppCompatTextView sgglAtv,
      @NonNull RoundAppCompatTextView smAtv, @NonNull AppCompatTextView tsAtv,
      @NonNull AppCompatTextView wzglAtv, @NonNull AppCompatTextView yjAtv) {
    this.rootView = rootView;
    this.couponAtv = couponAtv;
    this.cymdAtv = cymdAtv;
    this.drvingAtv = drvingAtv;
    this.fpAtv = fpAtv;
    this.gjKey = gjKey;
    this.headBg = headBg;
    this.headRiv = headRiv;
    this.itemRcl = itemRcl;
    this.jzAtv = jzAtv;
    this.loginAtv = loginAtv;
    this.messageAiv = messageAiv;
    this.realAtv = realAtv;
    this.setAiv = setAiv;
    this.sgglAtv = sgglAtv;
    this.smAtv = smAtv;
    this.tsAtv = tsAtv;
    this.wzglAtv = wzglAtv;
    this.yjAtv = yjAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not resolved against any
    // container, and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the root's layout_ attributes become LayoutParams
    // suited to that parent, while this method still decides whether to attach.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return, and id still holds the id
    // that was not found. For example, if headBg is absent, the five lookups before it succeed, id
    // equals R.id.headBg at the break, the later lookups never run, and the exception names
    // headBg.
    missingId: {
      id = R.id.couponAtv;
      // findChildViewById returns null when no view under rootView has the id. The assignment
      // target fixes the type, so a view of another class under this id fails with a
      // ClassCastException.
      AppCompatTextView couponAtv = ViewBindings.findChildViewById(rootView, id);
      if (couponAtv == null) {
        break missingId;
      }

      id = R.id.cymdAtv;
      AppCompatTextView cymdAtv = ViewBindings.findChildViewById(rootView, id);
      if (cymdAtv == null) {
        break missingId;
      }

      id = R.id.drvingAtv;
      AppCompatTextView drvingAtv = ViewBindings.findChildViewById(rootView, id);
      if (drvingAtv == null) {
        break missingId;
      }

      id = R.id.fpAtv;
      AppCompatTextView fpAtv = ViewBindings.findChildViewById(rootView, id);
      if (fpAtv == null) {
        break missingId;
      }

      id = R.id.gjKey;
      AppCompatTextView gjKey = ViewBindings.findChildViewById(rootView, id);
      if (gjKey == null) {
        break missingId;
      }

      id = R.id.headBg;
      AppCompatImageView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.headRiv;
      RoundedImageView headRiv = ViewBindings.findChildViewById(rootView, id);
      if (headRiv == null) {
        break missingId;
      }

      id = R.id.itemRcl;
      RoundConstraintLayout itemRcl = ViewBindings.findChildViewById(rootView, id);
      if (itemRcl == null) {
        break missingId;
      }

      id = R.id.jzAtv;
      RoundAppCompatTextView jzAtv = ViewBindings.findChildViewById(rootView, id);
      if (jzAtv == null) {
        break missingId;
      }

      id = R.id.loginAtv;
      AppCompatTextView loginAtv = ViewBindings.findChildViewById(rootView, id);
      if (loginAtv == null) {
        break missingId;
      }

      id = R.id.messageAiv;
      AppCompatImageView messageAiv = ViewBindings.findChildViewById(rootView, id);
      if (messageAiv == null) {
        break missingId;
      }

      id = R.id.realAtv;
      AppCompatTextView realAtv = ViewBindings.findChildViewById(rootView, id);
      if (realAtv == null) {
        break missingId;
      }

      id = R.id.setAiv;
      AppCompatImageView setAiv = ViewBindings.findChildViewById(rootView, id);
      if (setAiv == null) {
        break missingId;
      }

      id = R.id.sgglAtv;
      AppCompatTextView sgglAtv = ViewBindings.findChildViewById(rootView, id);
      if (sgglAtv == null) {
        break missingId;
      }

      id = R.id.smAtv;
      RoundAppCompatTextView smAtv = ViewBindings.findChildViewById(rootView, id);
      if (smAtv == null) {
        break missingId;
      }

      id = R.id.tsAtv;
      AppCompatTextView tsAtv = ViewBindings.findChildViewById(rootView, id);
      if (tsAtv == null) {
        break missingId;
      }

      id = R.id.wzglAtv;
      AppCompatTextView wzglAtv = ViewBindings.findChildViewById(rootView, id);
      if (wzglAtv == null) {
        break missingId;
      }

      id = R.id.yjAtv;
      AppCompatTextView yjAtv = ViewBindings.findChildViewById(rootView, id);
      if (yjAtv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout.
      return new MineFragmentBinding((ConstraintLayout) rootView, couponAtv, cymdAtv, drvingAtv,
          fpAtv, gjKey, headBg, headRiv, itemRcl, jzAtv, loginAtv, messageAiv, realAtv, setAiv,
          sgglAtv, smAtv, tsAtv, wzglAtv, yjAtv);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies the missing view exactly as it is declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
