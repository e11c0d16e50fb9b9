/*
 * Wraps an inflated down_time_item_view layout, a LinearLayout root holding seven
 * AppCompatTextView children, and exposes each child as a final field. Callers either inflate the
 * layout through inflate, which ends in bind, or pass an existing view to bind directly. bind
 * looks up the seven children in a fixed order and builds the object only once all are found. The
 * first missing child stops the lookup with a NullPointerException that names its resource.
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

public final class DownTimeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDayItem;

  @NonNull
  public final AppCompatTextView tvDaySymbol;

  @NonNull
  public final AppCompatTextView tvHoursItem;

  @NonNull
  public final AppCompatTextView tvHoursSymbol;

  @NonNull
  public final AppCompatTextView tvMinutesItem;

  @NonNull
  public final AppCompatTextView tvMinutesSymbol;

  @NonNull
  public final AppCompatTextView tvSecondsItem;

  private DownTimeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDayItem, @NonNull AppCompatTextView tvDaySymbol,
      @NonNull AppCompatTextView tvHoursItem, @NonNull AppCompatTextView tvHoursSymbol,
      @NonNull AppCompatTextView tvMinutesItem, @NonNull AppCompatTextView tvMinutesSymbol,
      @NonNull AppCompatTextView tvSecondsItem) {
    this.rootView = rootView;
    this.tvDayItem = tvDayItem;
    this.tvDaySymbol = tvDaySymbol;
    this.tvHoursItem = tvHoursItem;
    this.tvHoursSymbol = tvHoursSymbol;
    this.tvMinutesItem = tvMinutesItem;
    this.tvMinutesSymbol = tvMinutesSymbol;
    this.tvSecondsItem = tvSecondsItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownTimeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownTimeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root, while parent is still given so the
    // layout params come from it. Attaching is done by hand below, and a null parent with
    // attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.down_time_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownTimeItemViewBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_day_item;
      AppCompatTextView tvDayItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDayItem == null) {
        // Jumps past the return to the error code with id still set to this child's id, for
        // example R.id.tv_day_item, so the later lookups are skipped.
        break missingId;
      }

      id = R.id.tv_day_symbol;
      AppCompatTextView tvDaySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySymbol == null) {
        break missingId;
      }

      id = R.id.tv_hours_item;
      AppCompatTextView tvHoursItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursItem == null) {
        break missingId;
      }

      id = R.id.tv_hours_symbol;
      AppCompatTextView tvHoursSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursSymbol == null) {
        break missingId;
      }

      id = R.id.tv_minutes_item;
      AppCompatTextView tvMinutesItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesItem == null) {
        break missingId;
      }

      id = R.id.tv_minutes_symbol;
      AppCompatTextView tvMinutesSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesSymbol == null) {
        break missingId;
      }

      id = R.id.tv_seconds_item;
      AppCompatTextView tvSecondsItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsItem == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DownTimeItemViewBinding((LinearLayout) rootView, tvDayItem, tvDaySymbol,
          tvHoursItem, tvHoursSymbol, tvMinutesItem, tvMinutesSymbol, tvSecondsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
