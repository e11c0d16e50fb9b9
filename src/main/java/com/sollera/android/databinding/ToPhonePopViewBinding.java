/*
 * Binds the to_phone_pop_view layout, whose root is a RoundConstraintLayout, to typed fields for a
 * cancel text view, a RecyclerView and a title text view. inflate creates the tree and passes the
 * root to bind. bind finds each view by ID below the root and builds the binding only when all
 * three exist; otherwise it throws NullPointerException naming the first missing ID.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;

/**
 * Instances come only from bind, so cancelAtv, phoneRv and titleAtv always hold views found in the
 * given root.
 */
public final class ToPhonePopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelAtv;

  @NonNull
  public final RecyclerView phoneRv;

  @NonNull
  public final AppCompatTextView titleAtv;

  private ToPhonePopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView cancelAtv, @NonNull RecyclerView phoneRv,
      @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.cancelAtv = cancelAtv;
    this.phoneRv = phoneRv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToPhonePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToPhonePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the returned View is its own root.
    // Attaching is done with addView, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.to_phone_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToPhonePopViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order cancelAtv, phoneRv, titleAtv, and a break leaves id at the one just
    // looked up. If phoneRv is missing, the message names phoneRv and titleAtv is not checked.
    missingId: {
      id = R.id.cancelAtv;
      AppCompatTextView cancelAtv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAtv == null) {
        break missingId;
      }

      id = R.id.phoneRv;
      RecyclerView phoneRv = ViewBindings.findChildViewById(rootView, id);
      if (phoneRv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new ToPhonePopViewBinding((RoundConstraintLayout) rootView, cancelAtv, phoneRv,
          titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
