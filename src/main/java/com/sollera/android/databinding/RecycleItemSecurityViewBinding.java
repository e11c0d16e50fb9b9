/*
 * Gives typed access to the five required child views of the recycle_item_security_view layout
 * under a ConstraintLayout root. These are an image view, a RoundAppCompatButton, a
 * RoundAppCompatTextView and two plain text views. The inflate overloads load the layout and pass
 * it to bind. bind looks each id up in a fixed order and builds the holder only after all five are
 * found. An absent view instead stops bind with an exception naming the first missing id.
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
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatTextView;

public final class RecycleItemSecurityViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView explanAiv;

  @NonNull
  public final RoundAppCompatButton securityAbtn;

  @NonNull
  public final AppCompatTextView securityAtv;

  @NonNull
  public final RoundAppCompatTextView securityLabelAtv;

  @NonNull
  public final AppCompatTextView securityPriceAtv;

  /**
   * The parameters follow the lookup order in bind. securityAtv and securityPriceAtv share a type,
   * so swapping them in the call would compile but cross-wire the two text views.
   */
  private RecycleItemSecurityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView explanAiv, @NonNull RoundAppCompatButton securityAbtn,
      @NonNull AppCompatTextView securityAtv, @NonNull RoundAppCompatTextView securityLabelAtv,
      @NonNull AppCompatTextView securityPriceAtv) {
    this.rootView = rootView;
    this.explanAiv = explanAiv;
    this.securityAbtn = securityAbtn;
    this.securityAtv = securityAtv;
    this.securityLabelAtv = securityLabelAtv;
    this.securityPriceAtv = securityPriceAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSecurityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the row's root layout_ attributes are dropped; the caller must
    // set layout params before showing the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSecurityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the inflated root rather than parent, while
    // parent still decides the layout params type.
    View root = inflater.inflate(R.layout.recycle_item_security_view, parent, false);
    // This branch dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSecurityViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups stop at the first absent id, so only the earliest missing view in this sequence
    // appears in the error.
    missingId: {
      id = R.id.explanAiv;
      AppCompatImageView explanAiv = ViewBindings.findChildViewById(rootView, id);
      if (explanAiv == null) {
        break missingId;
      }

      id = R.id.securityAbtn;
      RoundAppCompatButton securityAbtn = ViewBindings.findChildViewById(rootView, id);
      if (securityAbtn == null) {
        break missingId;
      }

      id = R.id.securityAtv;
      AppCompatTextView securityAtv = ViewBindings.findChildViewById(rootView, id);
      if (securityAtv == null) {
        break missingId;
      }

      id = R.id.securityLabelAtv;
      RoundAppCompatTextView securityLabelAtv = ViewBindings.findChildViewById(rootView, id);
      if (securityLabelAtv == null) {
        break missingId;
      }

      id = R.id.securityPriceAtv;
      AppCompatTextView securityPriceAtv = ViewBindings.findChildViewById(rootView, id);
      if (securityPriceAtv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // the five lookups succeed.
      return new RecycleItemSecurityViewBinding((ConstraintLayout) rootView, explanAiv,
          securityAbtn, securityAtv, securityLabelAtv, securityPriceAtv);
    }
    // Example: with explanAiv and securityAbtn present but securityAtv missing, id is
    // R.id.securityAtv, and the message ends with its package:id/securityAtv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
