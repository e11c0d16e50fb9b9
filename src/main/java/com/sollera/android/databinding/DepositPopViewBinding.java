/*
 * Wraps the tree inflated from R.layout.deposit_pop_view, holding its RoundConstraintLayout root
 * and fourteen required children. Three parallel groups, prefixed ali, wechat and zm, each hold
 * two image views and two text views; closeAiv and sendAbtn complete the set. Both inflate
 * overloads end in bind, which searches for all fourteen ids and builds the binding only if every
 * one is present. All fields are final, so the binding keeps referring to the tree it was built
 * from.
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
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class DepositPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * The group fields follow one pattern: the Aiv and CheckAiv fields are AppCompatImageView, and
   * the Atv and TipAtv fields are AppCompatTextView. Layout ids must match these types for the
   * generic lookups below.
   */
  @NonNull
  public final AppCompatImageView aliAiv;

  @NonNull
  public final AppCompatTextView aliAtv;

  @NonNull
  public final AppCompatImageView aliCheckAiv;

  @NonNull
  public final AppCompatTextView aliTipAtv;

  @NonNull
  public final AppCompatImageView closeAiv;

  @NonNull
  public final RoundAppCompatButton sendAbtn;

  @NonNull
  public final AppCompatImageView wechatAiv;

  @NonNull
  public final AppCompatTextView wechatAtv;

  @NonNull
  public final AppCompatImageView wechatCheckAiv;

  @NonNull
  public final AppCompatTextView wechatTipAtv;

  @NonNull
  public final AppCompatImageView zmAiv;

  @NonNull
  public final AppCompatTextView zmAtv;

  @NonNull
  public final AppCompatImageView zmCheckAiv;

  @NonNull
  public final AppCompatTextView zmTipAtv;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DepositPopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView aliAiv, @NonNull AppCompatTextView aliAtv,
      @NonNull AppCompatImageView aliCheckAiv, @NonNull AppCompatTextView aliTipAtv,
      @NonNull AppCompatImageView closeAiv, @NonNull RoundAppCompatButton sendAbtn,
      @NonNull AppCompatImageView wechatAiv, @NonNull AppCompatTextView wechatAtv,
      @NonNull AppCompatImageView wechatCheckAiv, @NonNull AppCompatTextView wechatTipAtv,
      @NonNull AppCompatImageView zmAiv, @NonNull AppCompatTextView zmAtv,
      @NonNull AppCompatImageView zmCheckAiv, @NonNull AppCompatTextView zmTipAtv) {
    this.rootView = rootView;
    this.aliAiv = aliAiv;
    this.aliAtv = aliAtv;
    this.aliCheckAiv = aliCheckAiv;
    this.aliTipAtv = aliTipAtv;
    this.closeAiv = closeAiv;
    this.sendAbtn = sendAbtn;
    this.wechatAiv = wechatAiv;
    this.wechatAtv = wechatAtv;
    this.wechatCheckAiv = wechatCheckAiv;
    this.wechatTipAtv = wechatTipAtv;
    this.zmAiv = zmAiv;
    this.zmAtv = zmAtv;
    this.zmCheckAiv = zmCheckAiv;
    this.zmTipAtv = zmTipAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching via addView instead of the inflater keeps the return value the layout root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.deposit_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositPopViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ali, closeAiv, sendAbtn, wechat, then zm, and the first null breaks out.
    // With several ids missing, only the earliest one in this order is reported, such as aliTipAtv
    // ahead of zmAtv.
    missingId: {
      id = R.id.aliAiv;
      AppCompatImageView aliAiv = ViewBindings.findChildViewById(rootView, id);
      if (aliAiv == null) {
        break missingId;
      }

      id = R.id.aliAtv;
      AppCompatTextView aliAtv = ViewBindings.findChildViewById(rootView, id);
      if (aliAtv == null) {
        break missingId;
      }

      id = R.id.aliCheckAiv;
      AppCompatImageView aliCheckAiv = ViewBindings.findChildViewById(rootView, id);
      if (aliCheckAiv == null) {
        break missingId;
      }

      id = R.id.aliTipAtv;
      AppCompatTextView aliTipAtv = ViewBindings.findChildViewById(rootView, id);
      if (aliTipAtv == null) {
        break missingId;
      }

      id = R.id.closeAiv;
      AppCompatImageView closeAiv = ViewBindings.findChildViewById(rootView, id);
      if (closeAiv == null) {
        break missingId;
      }

      id = R.id.sendAbtn;
      RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAbtn == null) {
        break missingId;
      }

      id = R.id.wechatAiv;
      AppCompatImageView wechatAiv = ViewBindings.findChildViewById(rootView, id);
      if (wechatAiv == null) {
        break missingId;
      }

      id = R.id.wechatAtv;
      AppCompatTextView wechatAtv = ViewBindings.findChildViewById(rootView, id);
      if (wechatAtv == null) {
        break missingId;
      }

      id = R.id.wechatCheckAiv;
      AppCompatImageView wechatCheckAiv = ViewBindings.findChildViewById(rootView, id);
      if (wechatCheckAiv == null) {
        break missingId;
      }

      id = R.id.wechatTipAtv;
      AppCompatTextView wechatTipAtv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTipAtv == null) {
        break missingId;
      }

      id = R.id.zmAiv;
      AppCompatImageView zmAiv = ViewBindings.findChildViewById(rootView, id);
      if (zmAiv == null) {
        break missingId;
      }

      id = R.id.zmAtv;
      AppCompatTextView zmAtv = ViewBindings.findChildViewById(rootView, id);
      if (zmAtv == null) {
        break missingId;
      }

      id = R.id.zmCheckAiv;
      AppCompatImageView zmCheckAiv = ViewBindings.findChildViewById(rootView, id);
      if (zmCheckAiv == null) {
        break missingId;
      }

      id = R.id.zmTipAtv;
      AppCompatTextView zmTipAtv = ViewBindings.findChildViewById(rootView, id);
      if (zmTipAtv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RoundConstraintLayout.
      return new DepositPopViewBinding((RoundConstraintLayout) rootView, aliAiv, aliAtv,
          aliCheckAiv, aliTipAtv, closeAiv, sendAbtn, wechatAiv, wechatAtv, wechatCheckAiv,
          wechatTipAtv, zmAiv, zmAtv, zmCheckAiv, zmTipAtv);
    }
    // id still holds the failed lookup's id here, since every break happens right after it is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
