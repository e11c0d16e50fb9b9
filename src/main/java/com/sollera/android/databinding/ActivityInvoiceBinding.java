/*
 * Binds the activity_invoice layout: it finds the AddRbtn button and the icBase view under a
 * LinearLayout root, then wraps icBase in a nested RecycleBaseViewBinding through that class's
 * bind, so callers reach the included views through the icBase field. Either inflate method
 * inflates the layout and delegates to bind.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityInvoiceBinding implements ViewBinding {
  
  private final LinearLayout rootView;
  
  public final RoundAppCompatButton AddRbtn;
  
  /**
   * Holds a binding rather than a View: bind passes the view with id icBase to
   * RecycleBaseViewBinding.bind and stores that result.
   */
  public final RecycleBaseViewBinding icBase;
  
  private ActivityInvoiceBinding(LinearLayout rootView, RoundAppCompatButton AddRbtn,
      RecycleBaseViewBinding icBase) {
    this.rootView = rootView;
    this.AddRbtn = AddRbtn;
    this.icBase = icBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.AddRbtn;
      RoundAppCompatButton AddRbtn = ViewBindings.findChildViewById(rootView, id);
      if (AddRbtn == null) {
        break missingId;
      }

      id = R.id.icBase;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind call that follows.
      View icBase = ViewBindings.findChildViewById(rootView, id);
      if (icBase == null) {
        break missingId;
      }
      // Runs only after icBase is found, so the nested bind never receives null; any failure
      // inside it comes from RecycleBaseViewBinding, not from this class's error path.
      RecycleBaseViewBinding binding_icBase = RecycleBaseViewBinding.bind(icBase);

      return new ActivityInvoiceBinding((LinearLayout) rootView, AddRbtn, binding_icBase);
    }
    // id holds R.id.AddRbtn or R.id.icBase, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
