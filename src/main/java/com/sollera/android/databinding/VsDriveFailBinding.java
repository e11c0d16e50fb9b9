/*
 * Exposes two views of the vs_drive_fail layout, the againAbtn button and the errorAtv text,
 * beneath a LinearLayout root. Both inflate overloads end in bind, which resolves the button and
 * then the text by id and returns a binding holding them plus the root. If a lookup returns null,
 * bind stops and throws a NullPointerException with that id's resource name.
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

public final class VsDriveFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAppCompatButton againAbtn;

  @NonNull
  public final AppCompatTextView errorAtv;

  private VsDriveFailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAppCompatButton againAbtn, @NonNull AppCompatTextView errorAtv) {
    this.rootView = rootView;
    this.againAbtn = againAbtn;
    this.errorAtv = errorAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsDriveFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsDriveFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return the parent rather than the new view, so the root
    // is always inflated detached and then added by hand when asked.
    View root = inflater.inflate(R.layout.vs_drive_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsDriveFailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.againAbtn;
      // Resolved first, so when both views are absent the message names againAbtn.
      RoundAppCompatButton againAbtn = ViewBindings.findChildViewById(rootView, id);
      if (againAbtn == null) {
        break missingId;
      }

      id = R.id.errorAtv;
      AppCompatTextView errorAtv = ViewBindings.findChildViewById(rootView, id);
      if (errorAtv == null) {
        break missingId;
      }

      // The root is cast without a check; it must be the LinearLayout that getRoot declares.
      return new VsDriveFailBinding((LinearLayout) rootView, againAbtn, errorAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
