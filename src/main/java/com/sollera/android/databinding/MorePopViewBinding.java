/*
 * Binds the more_pop_view layout. Either inflate overload builds the view tree and calls bind,
 * which finds four child views under a ConstraintLayout root and stores them in final fields. A
 * missing view stops construction with a NullPointerException that names it, so a returned
 * instance has every field set.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;
import com.sollera.android.ui.round.RoundLinearLayout;

public final class MorePopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout botLL;

  @NonNull
  public final RoundAppCompatTextView closeRatv;

  @NonNull
  public final FlexboxLayout moreFbl;

  @NonNull
  public final RoundAppCompatTextView sendRatv;

  /**
   * Private, so the only way to get an instance is through bind after all four lookups have
   * succeeded.
   */
  private MorePopViewBinding(@NonNull ConstraintLayout rootView, @NonNull RoundLinearLayout botLL,
      @NonNull RoundAppCompatTextView closeRatv, @NonNull FlexboxLayout moreFbl,
      @NonNull RoundAppCompatTextView sendRatv) {
    this.rootView = rootView;
    this.botLL = botLL;
    this.closeRatv = closeRatv;
    this.moreFbl = moreFbl;
    this.sendRatv = sendRatv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that match parent.
    // The attach step stays with the check below.
    View root = inflater.inflate(R.layout.more_pop_view, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorePopViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    // Lookups run in the order botLL, closeRatv, moreFbl, sendRatv. If moreFbl is missing, the
    // first two are found, id equals R.id.moreFbl at the break, sendRatv is never looked up, and
    // the exception names moreFbl.
    missingId: {
      id = R.id.botLL;
      RoundLinearLayout botLL = ViewBindings.findChildViewById(rootView, id);
      if (botLL == null) {
        break missingId;
      }

      id = R.id.closeRatv;
      RoundAppCompatTextView closeRatv = ViewBindings.findChildViewById(rootView, id);
      if (closeRatv == null) {
        break missingId;
      }

      id = R.id.moreFbl;
      FlexboxLayout moreFbl = ViewBindings.findChildViewById(rootView, id);
      if (moreFbl == null) {
        break missingId;
      }

      id = R.id.sendRatv;
      RoundAppCompatTextView sendRatv = ViewBindings.findChildViewById(rootView, id);
      if (sendRatv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MorePopViewBinding((ConstraintLayout) rootView, botLL, closeRatv, moreFbl, sendRatv);
    }
    // id still holds the id whose lookup failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
