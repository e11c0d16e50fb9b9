/*
 * Binds the cancel-order layout, a LinearLayout root holding the reasonRv list and the sendRbtn
 * button. inflate builds the tree detached, optionally attaches it, and calls bind. bind checks
 * reasonRv, then sendRbtn, and throws a NullPointerException naming the first one that is absent;
 * it builds an instance only when both are found.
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

public final class ActivityCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reasonRv;

  @NonNull
  public final RoundAppCompatButton sendRbtn;

  private ActivityCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reasonRv, @NonNull RoundAppCompatButton sendRbtn) {
    this.rootView = rootView;
    this.reasonRv = reasonRv;
    this.sendRbtn = sendRbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null; the add is done separately below rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.reasonRv;
      RecyclerView reasonRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonRv == null) {
        break missingId;
      }

      // Reached only after reasonRv is found, so when both views are missing the message names
      // reasonRv.
      id = R.id.sendRbtn;
      RoundAppCompatButton sendRbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendRbtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCancelOrderBinding((LinearLayout) rootView, reasonRv, sendRbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
