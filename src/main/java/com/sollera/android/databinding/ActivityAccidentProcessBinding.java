/*
 * Binds the activity_accident_process layout, whose root is a FrameLayout holding one required
 * RecyclerView. inflate builds the layout and hands its root to bind, which looks the RecyclerView
 * up by id and throws if it is absent.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class ActivityAccidentProcessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView processRv;

  private ActivityAccidentProcessBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView processRv) {
    this.rootView = rootView;
    this.processRv = processRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccidentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccidentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned; attachment, when requested, follows
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_accident_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccidentProcessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.processRv;
      RecyclerView processRv = ViewBindings.findChildViewById(rootView, id);
      if (processRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ActivityAccidentProcessBinding((FrameLayout) rootView, processRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, binding a view that lacks processRv throws with a message ending in the
    // resource name of processRv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
