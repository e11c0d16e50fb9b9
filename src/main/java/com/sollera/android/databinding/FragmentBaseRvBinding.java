/*
 * Wraps a fragment_base_rv layout: a LinearLayout root with one child, found by R.id.icBase, that
 * is bound in turn through RecycleBaseViewBinding. inflate creates the views and ends in bind. If
 * the child is missing, bind throws a NullPointerException that names its resource.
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

public final class FragmentBaseRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecycleBaseViewBinding icBase;

  private FragmentBaseRvBinding(@NonNull LinearLayout rootView,
      @NonNull RecycleBaseViewBinding icBase) {
    this.rootView = rootView;
    this.icBase = icBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_base_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseRvBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.icBase;
      // Looked up as a plain View because it is handed to RecycleBaseViewBinding.bind rather than
      // stored directly.
      View icBase = ViewBindings.findChildViewById(rootView, id);
      if (icBase == null) {
        break missingId;
      }
      RecycleBaseViewBinding binding_icBase = RecycleBaseViewBinding.bind(icBase);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBaseRvBinding((LinearLayout) rootView, binding_icBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
