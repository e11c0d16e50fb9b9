/*
 * Binds the recycle_item_security layout, whose root is a LinearLayout, to four typed child views:
 * an image view, two text views and a RoundAppCompatTextView. The inflate methods load the layout
 * and delegate to bind. bind checks each id below the root in turn and constructs the holder only
 * when all four are present, so its fields are always non-null. Any absent view ends bind with an
 * exception that carries the missing id's resource name.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;

public final class RecycleItemSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bzCheckAiv;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final AppCompatTextView securityAtv;

  @NonNull
  public final RoundAppCompatTextView securityLabelAtv;

  private RecycleItemSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bzCheckAiv, @NonNull AppCompatTextView priceAtv,
      @NonNull AppCompatTextView securityAtv, @NonNull RoundAppCompatTextView securityLabelAtv) {
    this.rootView = rootView;
    this.bzCheckAiv = bzCheckAiv;
    this.priceAtv = priceAtv;
    this.securityAtv = securityAtv;
    this.securityLabelAtv = securityLabelAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without being attached, so the return value is its own root. parent is
    // passed only so the root receives fitting layout params.
    View root = inflater.inflate(R.layout.recycle_item_security, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSecurityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bzCheckAiv;
      // The lookup covers only views below rootView, so an id set on the root itself is not found.
      AppCompatImageView bzCheckAiv = ViewBindings.findChildViewById(rootView, id);
      if (bzCheckAiv == null) {
        break missingId;
      }

      id = R.id.priceAtv;
      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceAtv == null) {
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

      // The cast needs a LinearLayout root; a different root type throws ClassCastException here
      // even though all lookups passed.
      return new RecycleItemSecurityBinding((LinearLayout) rootView, bzCheckAiv, priceAtv,
          securityAtv, securityLabelAtv);
    }
    // Example: if bzCheckAiv and priceAtv are found but securityAtv is not, id equals
    // R.id.securityAtv, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
