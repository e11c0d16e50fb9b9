/*
 * Wraps one inflated item layout, rooted at a RoundLinearLayout, in an object holding the root and
 * one required text view. The inflate overloads create the root and hand it to bind, which checks
 * for the text view and throws when it is absent.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundLinearLayout;

public final class RecycleItemOrderEvaluateViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final RoundLinearLayout itemRll;

  @NonNull
  public final AppCompatTextView nameAtv;

  private RecycleItemOrderEvaluateViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout itemRll, @NonNull AppCompatTextView nameAtv) {
    this.rootView = rootView;
    this.itemRll = itemRll;
    this.nameAtv = nameAtv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemOrderEvaluateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemOrderEvaluateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_order_evaluate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemOrderEvaluateViewBinding bind(@NonNull View rootView) {
    // The root is taken directly rather than looked up, because findChildViewById searches only
    // the root's descendants and would not match the root's own id; the cast throws
    // ClassCastException for any other root class.
    RoundLinearLayout itemRll = (RoundLinearLayout) rootView;

    AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, R.id.nameAtv);
    if (nameAtv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nameAtv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RecycleItemOrderEvaluateViewBinding((RoundLinearLayout) rootView, itemRll, nameAtv);
  }
}
