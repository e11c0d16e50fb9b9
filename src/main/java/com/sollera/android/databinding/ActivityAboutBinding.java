/*
 * Gives typed access to the LinearLayout root of activity_about and its three id'd views, either
 * by inflating the layout or by wrapping a view that is already inflated. Every path ends in bind,
 * which finds each id in turn and builds the binding only when all three exist; otherwise it
 * throws with the name of the first missing id.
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
import com.sollera.android.ui.round.RoundAppCompatTextView;

/**
 * Binds R.layout.activity_about.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is typed LinearLayout because bind casts the root view to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView codeAiv;

  @NonNull
  public final RoundAppCompatTextView codeRtv;

  @NonNull
  public final AppCompatTextView emailAtv;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView codeAiv, @NonNull RoundAppCompatTextView codeRtv, @NonNull AppCompatTextView emailAtv) {
    this.rootView = rootView;
    this.codeAiv = codeAiv;
    this.codeRtv = codeRtv;
    this.emailAtv = emailAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break out of missingId, it still holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.codeAiv;
      AppCompatImageView codeAiv = ViewBindings.findChildViewById(rootView, id);
      if (codeAiv == null) {
        break missingId;
      }

      id = R.id.codeRtv;
      RoundAppCompatTextView codeRtv = ViewBindings.findChildViewById(rootView, id);
      if (codeRtv == null) {
        break missingId;
      }

      id = R.id.emailAtv;
      AppCompatTextView emailAtv = ViewBindings.findChildViewById(rootView, id);
      if (emailAtv == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, codeAiv, codeRtv, emailAtv);
    }
    // getResourceName returns the package:type/name form, so a missing emailAtv gives a message
    // ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
