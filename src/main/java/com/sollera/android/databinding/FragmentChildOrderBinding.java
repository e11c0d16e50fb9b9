/*
 * Wraps a fragment_child_order layout: a LinearLayout root with a nested child, bound through
 * RecycleBaseViewBinding, and an AppCompatTextView. bind resolves them in order, the nested child
 * first, and throws a NullPointerException naming the first one not found. inflate creates the
 * views and ends in bind.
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

public final class FragmentChildOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecycleBaseViewBinding icBase;

  @NonNull
  public final AppCompatTextView tipAtv;

  private FragmentChildOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecycleBaseViewBinding icBase, @NonNull AppCompatTextView tipAtv) {
    this.rootView = rootView;
    this.icBase = icBase;
    this.tipAtv = tipAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_child_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildOrderBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.icBase;
      View icBase = ViewBindings.findChildViewById(rootView, id);
      if (icBase == null) {
        break missingId;
      }
      // The nested child is bound before tipAtv is looked up, so RecycleBaseViewBinding.bind runs
      // even when tipAtv later turns out to be missing.
      RecycleBaseViewBinding binding_icBase = RecycleBaseViewBinding.bind(icBase);

      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        // At this point id is R.id.tipAtv, so the exception below names that resource.
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type.
      return new FragmentChildOrderBinding((LinearLayout) rootView, binding_icBase, tipAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
