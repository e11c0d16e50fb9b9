/*
 * Exposes the againAbtn button and errorAtv text view of the vs_approve_fail layout, under a
 * LinearLayout root. Control runs from inflate, which creates the tree and optionally attaches it,
 * into bind, which looks up againAbtn first and errorAtv second and constructs the binding only
 * when both exist. A missing view produces a NullPointerException carrying the resource name of
 * the first absent id.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class VsApproveFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAppCompatButton againAbtn;

  @NonNull
  public final AppCompatTextView errorAtv;

  private VsApproveFailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAppCompatButton againAbtn, @NonNull AppCompatTextView errorAtv) {
    this.rootView = rootView;
    this.againAbtn = againAbtn;
    this.errorAtv = errorAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsApproveFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsApproveFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_approve_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsApproveFailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.againAbtn;
      // The field type is RoundAppCompatButton, so the view found under this id must be of that
      // class for the assignment to succeed.
      RoundAppCompatButton againAbtn = ViewBindings.findChildViewById(rootView, id);
      if (againAbtn == null) {
        break missingId;
      }

      id = R.id.errorAtv;
      AppCompatTextView errorAtv = ViewBindings.findChildViewById(rootView, id);
      if (errorAtv == null) {
        break missingId;
      }

      // The root is cast unchecked; getRoot promises a LinearLayout, so the layout's top element
      // must be one.
      return new VsApproveFailBinding((LinearLayout) rootView, againAbtn, errorAtv);
    }
    // If againAbtn is present but errorAtv is not, id still holds R.id.errorAtv from the second
    // assignment, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
