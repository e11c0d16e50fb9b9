/*
 * Binds the logout layout R.layout.activity_logout to its five required child views under a
 * LinearLayout root. Both inflate overloads inflate without attaching, add the root to the parent
 * only when asked, and then call bind. bind looks up each id in turn and either builds the binding
 * or throws, naming the first id it cannot find.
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

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentAtv;

  @NonNull
  public final AppCompatTextView footAtv;

  @NonNull
  public final AppCompatTextView phoneAtv;

  @NonNull
  public final RoundAppCompatButton sendRbtn;

  @NonNull
  public final AppCompatTextView titleAtv;

  private ActivityLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentAtv, @NonNull AppCompatTextView footAtv,
      @NonNull AppCompatTextView phoneAtv, @NonNull RoundAppCompatButton sendRbtn,
      @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.contentAtv = contentAtv;
    this.footAtv = footAtv;
    this.phoneAtv = phoneAtv;
    this.sendRbtn = sendRbtn;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the one-argument
      // overload never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves the failing id for
    // the message below; if footAtv is absent, the search stops there and phoneAtv, sendRbtn and
    // titleAtv are never looked up.
    missingId: {
      id = R.id.contentAtv;
      AppCompatTextView contentAtv = ViewBindings.findChildViewById(rootView, id);
      if (contentAtv == null) {
        break missingId;
      }

      id = R.id.footAtv;
      AppCompatTextView footAtv = ViewBindings.findChildViewById(rootView, id);
      if (footAtv == null) {
        break missingId;
      }

      id = R.id.phoneAtv;
      AppCompatTextView phoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAtv == null) {
        break missingId;
      }

      id = R.id.sendRbtn;
      RoundAppCompatButton sendRbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendRbtn == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityLogoutBinding((LinearLayout) rootView, contentAtv, footAtv, phoneAtv,
          sendRbtn, titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
