/*
 * Binds the activity_base_recycle_view layout, whose only required child, icBase, is in turn bound
 * by RecycleBaseViewBinding. The field therefore holds a nested binding rather than a view.
 * inflate passes the new tree to bind, which throws, naming icBase, if that id is absent.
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

public final class ActivityBaseRecycleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Access the included layout's views through this nested binding, for example icBase.getRoot()
   * for its root.
   */
  @NonNull
  public final RecycleBaseViewBinding icBase;

  private ActivityBaseRecycleViewBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBaseRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseRecycleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icBase;
      // Looked up as a plain View, because the nested binding, not this class, decides what type
      // that view must be.
      View icBase = ViewBindings.findChildViewById(rootView, id);
      if (icBase == null) {
        break missingId;
      }
      // The found view becomes the nested binding's root, so the included layout's children are
      // resolved beneath icBase rather than beneath this root.
      RecycleBaseViewBinding binding_icBase = RecycleBaseViewBinding.bind(icBase);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBaseRecycleViewBinding((LinearLayout) rootView, binding_icBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
