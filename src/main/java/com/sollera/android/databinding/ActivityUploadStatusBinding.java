/*
 * Holds typed references to the three child views of the upload-status layout, a button and two
 * text views, below a LinearLayout root. Callers either inflate the layout through one of the two
 * inflate overloads or hand an already-inflated root to bind. Every path ends in bind, which looks
 * up each child by id and builds the instance only when all three are found. The fields are final
 * and set once, so the binding reflects the view tree as it was at bind time.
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

public final class ActivityUploadStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAppCompatButton sendAbtn;

  @NonNull
  public final AppCompatTextView statusAtv;

  @NonNull
  public final AppCompatTextView tipAtv;

  private ActivityUploadStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAppCompatButton sendAbtn, @NonNull AppCompatTextView statusAtv,
      @NonNull AppCompatTextView tipAtv) {
    this.rootView = rootView;
    this.sendAbtn = sendAbtn;
    this.statusAtv = statusAtv;
    this.tipAtv = tipAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params.
    // Attaching is done by hand below, which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // first one: sendAbtn before statusAtv before tipAtv.
      id = R.id.sendAbtn;
      RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAbtn == null) {
        break missingId;
      }

      id = R.id.statusAtv;
      AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
      if (statusAtv == null) {
        break missingId;
      }

      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      return new ActivityUploadStatusBinding((LinearLayout) rootView, sendAbtn, statusAtv, tipAtv);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
