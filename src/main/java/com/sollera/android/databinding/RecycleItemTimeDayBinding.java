/*
 * Maps the recycle_item_time_day layout, a ConstraintLayout root holding a RoundAppCompatTextView
 * and two AppCompatTextViews, onto typed public fields. inflate produces the tree and bind
 * resolves dayAtv, statusAtv and todayAtv by id, throwing NullPointerException for the first one
 * it cannot find.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;

public final class RecycleItemTimeDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundAppCompatTextView from the ui.round package, so a view of another class under
   * this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundAppCompatTextView dayAtv;

  @NonNull
  public final AppCompatTextView statusAtv;

  @NonNull
  public final AppCompatTextView todayAtv;

  private RecycleItemTimeDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAppCompatTextView dayAtv, @NonNull AppCompatTextView statusAtv,
      @NonNull AppCompatTextView todayAtv) {
    this.rootView = rootView;
    this.dayAtv = dayAtv;
    this.statusAtv = statusAtv;
    this.todayAtv = todayAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemTimeDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemTimeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false gives the root layout params from the parent without
    // adding it; addView below attaches only on request, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.recycle_item_time_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemTimeDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.dayAtv;
      RoundAppCompatTextView dayAtv = ViewBindings.findChildViewById(rootView, id);
      if (dayAtv == null) {
        break missingId;
      }

      id = R.id.statusAtv;
      AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
      if (statusAtv == null) {
        break missingId;
      }

      id = R.id.todayAtv;
      AppCompatTextView todayAtv = ViewBindings.findChildViewById(rootView, id);
      if (todayAtv == null) {
        break missingId;
      }

      // The root cast happens after all three lookups, so a missing child is reported before a
      // wrong root type.
      return new RecycleItemTimeDayBinding((ConstraintLayout) rootView, dayAtv, statusAtv,
          todayAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
