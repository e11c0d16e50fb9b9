/*
 * Binds the vs_approve_success layout, a LinearLayout root with a single looked-up view, nextAbtn.
 * The inflate overloads produce the tree and pass its root to bind, which either finds nextAbtn
 * and returns the binding or throws a NullPointerException naming that id.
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

public final class VsApproveSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAppCompatButton nextAbtn;

  private VsApproveSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAppCompatButton nextAbtn) {
    this.rootView = rootView;
    this.nextAbtn = nextAbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsApproveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; a caller that shows it must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsApproveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the new root even when a parent is given; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.vs_approve_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsApproveSuccessBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.nextAbtn;
      // This is the only lookup, so the missing-view message can only ever name nextAbtn.
      RoundAppCompatButton nextAbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextAbtn == null) {
        break missingId;
      }

      return new VsApproveSuccessBinding((LinearLayout) rootView, nextAbtn);
    }
    // getResourceName resolves against the root's resources, so the message shows the id's
    // resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
