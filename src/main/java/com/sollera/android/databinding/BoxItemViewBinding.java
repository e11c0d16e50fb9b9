/*
 * Binds a box item whose layout is a single RoundAppCompatTextView, exposed both as the root and
 * as the field valyeAtv. Both inflate overloads reach bind, which checks for null and casts
 * without any id lookup.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;

public final class BoxItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundAppCompatTextView rootView;

  @NonNull
  public final RoundAppCompatTextView valyeAtv;

  private BoxItemViewBinding(@NonNull RoundAppCompatTextView rootView,
      @NonNull RoundAppCompatTextView valyeAtv) {
    this.rootView = rootView;
    this.valyeAtv = valyeAtv;
  }

  @Override
  @NonNull
  public RoundAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives the text view parent's layout params. Attachment then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.box_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so no child search is made: valyeAtv and rootView end up
    // the same object.
    RoundAppCompatTextView valyeAtv = (RoundAppCompatTextView) rootView;

    return new BoxItemViewBinding((RoundAppCompatTextView) rootView, valyeAtv);
  }
}
