/*
 * Binds a state popup whose RoundConstraintLayout root contains a close image plus content and
 * title text views. Both inflate overloads finish in bind, which finds each child by id in the
 * order closeAiv, contentAtv, titleAtv and throws on the first one missing. A returned binding
 * therefore always has all three set.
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
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class BottomStatePopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeAiv;

  @NonNull
  public final AppCompatTextView contentAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  private BottomStatePopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView closeAiv, @NonNull AppCompatTextView contentAtv,
      @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.closeAiv = closeAiv;
    this.contentAtv = contentAtv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomStatePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomStatePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps parent's layout params on the root.
    // Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_state_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomStatePopViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.closeAiv;
      // findChildViewById looks through the root's children and their subtrees, not the root
      // itself. It gives null if the root is no ViewGroup, which ends the block at once.
      AppCompatImageView closeAiv = ViewBindings.findChildViewById(rootView, id);
      if (closeAiv == null) {
        break missingId;
      }

      id = R.id.contentAtv;
      AppCompatTextView contentAtv = ViewBindings.findChildViewById(rootView, id);
      if (contentAtv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // After all three lookups succeed the root is cast. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new BottomStatePopViewBinding((RoundConstraintLayout) rootView, closeAiv, contentAtv,
          titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
