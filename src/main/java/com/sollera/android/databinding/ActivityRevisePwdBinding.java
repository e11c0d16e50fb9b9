/*
 * Binds the activity_revise_pwd layout to a LinearLayout root plus two edit texts and one round
 * button. Callers inflate through inflate or wrap an existing view with bind. Every path ends in
 * bind, which checks all three ids before the private constructor runs, so a constructed binding
 * never holds a null view.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityRevisePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText againAet;

  @NonNull
  public final AppCompatEditText newAet;

  @NonNull
  public final RoundAppCompatButton sendRbtn;

  private ActivityRevisePwdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText againAet, @NonNull AppCompatEditText newAet,
      @NonNull RoundAppCompatButton sendRbtn) {
    this.rootView = rootView;
    this.againAet = againAet;
    this.newAet = newAet;
    this.sendRbtn = sendRbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevisePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevisePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_revise_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevisePwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first of againAet,
    // newAet and sendRbtn is reported; fixing one may reveal the next.
    missingId: {
      id = R.id.againAet;
      AppCompatEditText againAet = ViewBindings.findChildViewById(rootView, id);
      if (againAet == null) {
        break missingId;
      }

      id = R.id.newAet;
      AppCompatEditText newAet = ViewBindings.findChildViewById(rootView, id);
      if (newAet == null) {
        break missingId;
      }

      id = R.id.sendRbtn;
      RoundAppCompatButton sendRbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendRbtn == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast fails.
      return new ActivityRevisePwdBinding((LinearLayout) rootView, againAet, newAet, sendRbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
