/*
 * Binds R.layout.activity_logout_verify to its three required views, two RoundAppCompatButton
 * fields and one text view, under a LinearLayout root. inflate passes through bind, which finds
 * each id in turn and either returns the binding or throws, naming the first missing id.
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

public final class ActivityLogoutVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons have the same type, so binding checks only that each id exists and has that
   * class.
   */
  @NonNull
  public final RoundAppCompatButton cancelRbtn;

  @NonNull
  public final RoundAppCompatButton sendRbtn;

  @NonNull
  public final AppCompatTextView tipAtv;

  private ActivityLogoutVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAppCompatButton cancelRbtn, @NonNull RoundAppCompatButton sendRbtn,
      @NonNull AppCompatTextView tipAtv) {
    this.rootView = rootView;
    this.cancelRbtn = cancelRbtn;
    this.sendRbtn = sendRbtn;
    this.tipAtv = tipAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout_verify, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id set to the lookup that failed: with cancelRbtn present and sendRbtn
    // missing, the message names sendRbtn, and tipAtv is never looked up.
    missingId: {
      id = R.id.cancelRbtn;
      RoundAppCompatButton cancelRbtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelRbtn == null) {
        break missingId;
      }

      id = R.id.sendRbtn;
      RoundAppCompatButton sendRbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendRbtn == null) {
        break missingId;
      }

      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      return new ActivityLogoutVerifyBinding((LinearLayout) rootView, cancelRbtn, sendRbtn,
          tipAtv);
    }
    // Runs only after a break; a full pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
