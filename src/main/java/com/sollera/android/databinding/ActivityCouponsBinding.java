/*
 * Binds the coupons layout, a LinearLayout root with the cpRv RecyclerView and the sendRbtn
 * button. inflate creates the tree without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind checks cpRv, then sendRbtn, and constructs the binding only when both
 * exist; otherwise it throws a NullPointerException that names the first missing resource.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cpRv;

  @NonNull
  public final RoundAppCompatButton sendRbtn;

  /**
   * Private so that every instance comes from bind with both views present.
   */
  private ActivityCouponsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cpRv,
      @NonNull RoundAppCompatButton sendRbtn) {
    this.rootView = rootView;
    this.cpRv = cpRv;
    this.sendRbtn = sendRbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cpRv;
      RecyclerView cpRv = ViewBindings.findChildViewById(rootView, id);
      if (cpRv == null) {
        break missingId;
      }

      id = R.id.sendRbtn;
      RoundAppCompatButton sendRbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendRbtn == null) {
        break missingId;
      }

      return new ActivityCouponsBinding((LinearLayout) rootView, cpRv, sendRbtn);
    }
    // id holds the last id tried, so a missing sendRbtn gives a message ending in id/sendRbtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
