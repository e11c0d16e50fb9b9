/*
 * Binds a change-car popup whose RoundConstraintLayout root holds a RecyclerView, a close image
 * and a title text view. Both inflate overloads hand the inflated root to bind, which resolves the
 * three children by id in the order changeRv, closeAiv, titleAtv. It throws a NullPointerException
 * naming the first one missing, so a returned binding has every field set.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class ChangeCarPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView changeRv;

  @NonNull
  public final AppCompatImageView closeAiv;

  @NonNull
  public final AppCompatTextView titleAtv;

  private ChangeCarPopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView changeRv, @NonNull AppCompatImageView closeAiv,
      @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.changeRv = changeRv;
    this.closeAiv = closeAiv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeCarPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeCarPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps parent's layout params without attaching. Attaching happens below
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.change_car_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeCarPopViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.changeRv;
      // The lookup goes through the root's children and their subtrees, not the root itself, and
      // returns null for a root that is no ViewGroup.
      RecyclerView changeRv = ViewBindings.findChildViewById(rootView, id);
      if (changeRv == null) {
        break missingId;
      }

      id = R.id.closeAiv;
      AppCompatImageView closeAiv = ViewBindings.findChildViewById(rootView, id);
      if (closeAiv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a RoundConstraintLayout or
      // the cast throws ClassCastException.
      return new ChangeCarPopViewBinding((RoundConstraintLayout) rootView, changeRv, closeAiv,
          titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
