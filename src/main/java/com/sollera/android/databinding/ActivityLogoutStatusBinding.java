/*
 * Binds R.layout.activity_logout_status, whose LinearLayout root must hold four views: an image, a
 * RoundAppCompatButton and two text views. inflate always inflates without attaching, adds the
 * root to the given parent if asked, then hands it to bind. bind checks each id in order and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityLogoutStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconAiv;

  @NonNull
  public final RoundAppCompatButton nextRbtn;

  @NonNull
  public final AppCompatTextView statusAtv;

  @NonNull
  public final AppCompatTextView tipAtv;

  private ActivityLogoutStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconAiv, @NonNull RoundAppCompatButton nextRbtn,
      @NonNull AppCompatTextView statusAtv, @NonNull AppCompatTextView tipAtv) {
    this.rootView = rootView;
    this.iconAiv = iconAiv;
    this.nextRbtn = nextRbtn;
    this.statusAtv = statusAtv;
    this.tipAtv = tipAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the parent only supplies layout parameters,
    // and the next step attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_logout_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if iconAiv and tipAtv are both missing,
      // only iconAiv appears in the message.
      id = R.id.iconAiv;
      AppCompatImageView iconAiv = ViewBindings.findChildViewById(rootView, id);
      if (iconAiv == null) {
        break missingId;
      }

      id = R.id.nextRbtn;
      RoundAppCompatButton nextRbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextRbtn == null) {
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

      // Reached only after all four lookups return views; the root cast still fails if the root is
      // not a LinearLayout.
      return new ActivityLogoutStatusBinding((LinearLayout) rootView, iconAiv, nextRbtn, statusAtv,
          tipAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
