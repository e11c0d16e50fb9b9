/*
 * Binds the recycle_base_view layout, whose root is a SmartRefreshLayout wrapping a RecyclerView.
 * bind looks up the only child it needs by id and takes the refresh container from the root
 * itself, so the refresh field and getRoot return the same object. inflate follows the usual path:
 * inflate without attaching, optionally add to the parent, then bind.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecycleBaseViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same instance as rootView; bind sets it from the root rather than finding it as
   * a child.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  private RecycleBaseViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleBaseViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the root is the refresh layout; the cast throws
      // ClassCastException if the layout root is any other type, so only recyclerView can trigger
      // the missing-view error.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      return new RecycleBaseViewBinding((SmartRefreshLayout) rootView, recyclerView, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
