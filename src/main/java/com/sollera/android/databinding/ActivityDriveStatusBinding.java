/*
 * Holds typed references to the views of the activity_drive_status layout: a LinearLayout root
 * with fourteen text views set out as key/value pairs and one RoundAppCompatButton. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing view to bind. Both
 * routes end in bind, which looks up each child by id and builds the instance through the private
 * constructor. Every field is final, so a binding stays tied to the views found at bind time and
 * keeps no other state.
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

public final class ActivityDriveStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cxKey;

  @NonNull
  public final AppCompatTextView cxValue;

  @NonNull
  public final AppCompatTextView endTimeKey;

  @NonNull
  public final AppCompatTextView endTimeValue;

  @NonNull
  public final AppCompatTextView lzrqKey;

  @NonNull
  public final AppCompatTextView lzrqValue;

  @NonNull
  public final AppCompatTextView startTimeKey;

  @NonNull
  public final AppCompatTextView startTimeValue;

  @NonNull
  public final AppCompatTextView statusKey;

  @NonNull
  public final AppCompatTextView statusValue;

  @NonNull
  public final RoundAppCompatButton uploadRbtn;

  @NonNull
  public final AppCompatTextView xmKey;

  @NonNull
  public final AppCompatTextView xmValue;

  @NonNull
  public final AppCompatTextView zjhmKey;

  @NonNull
  public final AppCompatTextView zjhmValue;

  /**
   * Only bind calls this, after each of the fifteen child lookups has returned a non-null view, so
   * every public field is non-null.
   */
  private ActivityDriveStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cxKey, @NonNull AppCompatTextView cxValue,
      @NonNull AppCompatTextView endTimeKey, @NonNull AppCompatTextView endTimeValue,
      @NonNull AppCompatTextView lzrqKey, @NonNull AppCompatTextView lzrqValue,
      @NonNull AppCompatTextView startTimeKey, @NonNull AppCompatTextView startTimeValue,
      @NonNull AppCompatTextView statusKey, @NonNull AppCompatTextView statusValue,
      @NonNull RoundAppCompatButton uploadRbtn, @NonNull AppCompatTextView xmKey,
      @NonNull AppCompatTextView xmValue, @NonNull AppCompatTextView zjhmKey,
      @NonNull AppCompatTextView zjhmValue) {
    this.rootView = rootView;
    this.cxKey = cxKey;
    this.cxValue = cxValue;
    this.endTimeKey = endTimeKey;
    this.endTimeValue = endTimeValue;
    this.lzrqKey = lzrqKey;
    this.lzrqValue = lzrqValue;
    this.startTimeKey = startTimeKey;
    this.startTimeValue = startTimeValue;
    this.statusKey = statusKey;
    this.statusValue = statusValue;
    this.uploadRbtn = uploadRbtn;
    this.xmKey = xmKey;
    this.xmValue = xmValue;
    this.zjhmKey = zjhmKey;
    this.zjhmValue = zjhmValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without container layout params and returned
   * unattached; the caller must place it somewhere for it to be shown.
   */
  @NonNull
  public static ActivityDriveStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. When parent is given it only supplies layout params, and attaching is done
    // separately below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_drive_status, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, so passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order, alphabetical by id name, and stops at the first one it
   * cannot find, so only that one is named in the error; with both cxValue and xmKey absent, the
   * message names cxValue.
   */
  @NonNull
  public static ActivityDriveStatusBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id kept in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.cxKey;
      AppCompatTextView cxKey = ViewBindings.findChildViewById(rootView, id);
      if (cxKey == null) {
        break missingId;
      }

      id = R.id.cxValue;
      AppCompatTextView cxValue = ViewBindings.findChildViewById(rootView, id);
      if (cxValue == null) {
        break missingId;
      }

      id = R.id.endTimeKey;
      AppCompatTextView endTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (endTimeKey == null) {
        break missingId;
      }

      id = R.id.endTimeValue;
      AppCompatTextView endTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (endTimeValue == null) {
        break missingId;
      }

      id = R.id.lzrqKey;
      AppCompatTextView lzrqKey = ViewBindings.findChildViewById(rootView, id);
      if (lzrqKey == null) {
        break missingId;
      }

      id = R.id.lzrqValue;
      AppCompatTextView lzrqValue = ViewBindings.findChildViewById(rootView, id);
      if (lzrqValue == null) {
        break missingId;
      }

      id = R.id.startTimeKey;
      AppCompatTextView startTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (startTimeKey == null) {
        break missingId;
      }

      id = R.id.startTimeValue;
      AppCompatTextView startTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (startTimeValue == null) {
        break missingId;
      }

      id = R.id.statusKey;
      AppCompatTextView statusKey = ViewBindings.findChildViewById(rootView, id);
      if (statusKey == null) {
        break missingId;
      }

      id = R.id.statusValue;
      AppCompatTextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.uploadRbtn;
      // The generic lookup takes its type from the variable, so a view with this id that is not a
      // RoundAppCompatButton fails here with a ClassCastException rather than through the
      // missing-id path.
      RoundAppCompatButton uploadRbtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadRbtn == null) {
        break missingId;
      }

      id = R.id.xmKey;
      AppCompatTextView xmKey = ViewBindings.findChildViewById(rootView, id);
      if (xmKey == null) {
        break missingId;
      }

      id = R.id.xmValue;
      AppCompatTextView xmValue = ViewBindings.findChildViewById(rootView, id);
      if (xmValue == null) {
        break missingId;
      }

      id = R.id.zjhmKey;
      AppCompatTextView zjhmKey = ViewBindings.findChildViewById(rootView, id);
      if (zjhmKey == null) {
        break missingId;
      }

      id = R.id.zjhmValue;
      AppCompatTextView zjhmValue = ViewBindings.findChildViewById(rootView, id);
      if (zjhmValue == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView must itself be a LinearLayout,
      // otherwise the cast throws ClassCastException.
      return new ActivityDriveStatusBinding((LinearLayout) rootView, cxKey, cxValue, endTimeKey,
          endTimeValue, lzrqKey, lzrqValue, startTimeKey, startTimeValue, statusKey, statusValue,
          uploadRbtn, xmKey, xmValue, zjhmKey, zjhmValue);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
