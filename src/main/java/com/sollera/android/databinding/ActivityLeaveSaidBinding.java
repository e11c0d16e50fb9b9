/*
 * Binds the activity_leave_said layout to an object holding its send button and its text input,
 * both found under a LinearLayout root. Either inflate method inflates the layout detached and
 * passes the root to bind, which returns a binding only if both views exist and otherwise throws
 * with the missing id's name.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatEditText;

public final class ActivityLeaveSaidBinding implements ViewBinding {
  
  private final LinearLayout rootView;
  
  public final RoundAppCompatButton sendAbtn;
  
  /**
   * Typed as the project's RoundAppCompatEditText; a view of another class with id valueAet fails
   * the cast in bind.
   */
  public final RoundAppCompatEditText valueAet;
  
  private ActivityLeaveSaidBinding(LinearLayout rootView, RoundAppCompatButton sendAbtn,
      RoundAppCompatEditText valueAet) {
    this.rootView = rootView;
    this.sendAbtn = sendAbtn;
    this.valueAet = valueAet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveSaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveSaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent;
    // attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leave_said, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveSaidBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // sendAbtn is checked before valueAet, so when both are missing the exception names
      // sendAbtn.
      id = R.id.sendAbtn;
      RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAbtn == null) {
        break missingId;
      }

      id = R.id.valueAet;
      RoundAppCompatEditText valueAet = ViewBindings.findChildViewById(rootView, id);
      if (valueAet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one or this throws
      // ClassCastException.
      return new ActivityLeaveSaidBinding((LinearLayout) rootView, sendAbtn, valueAet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
