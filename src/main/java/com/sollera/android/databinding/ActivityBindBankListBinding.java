/*
 * Binds the bank-list layout, whose LinearLayout root holds a single RecyclerView, bankRv. inflate
 * inflates without attaching, adds the result to the parent only on request, and delegates to
 * bind. bind returns an instance only when bankRv is found and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class ActivityBindBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankRv;

  private ActivityBindBankListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bankRv) {
    this.rootView = rootView;
    this.bankRv = bankRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be created; attachment, which needs
    // a non-null parent, happens in the next step.
    View root = inflater.inflate(R.layout.activity_bind_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBankListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bankRv;
      RecyclerView bankRv = ViewBindings.findChildViewById(rootView, id);
      if (bankRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBindBankListBinding((LinearLayout) rootView, bankRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
