/*
 * Binds the activity_opinion layout, whose LinearLayout root holds one RecyclerView. inflate
 * delegates to bind, which returns a binding only when that child is found and otherwise throws
 * naming its id.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class ActivityOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeRv;

  private ActivityOpinionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView typeRv) {
    this.rootView = rootView;
    this.typeRv = typeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView attaches the root afterwards, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, any break here means typeRv was not found.
    missingId: {
      id = R.id.typeRv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout rather than a
      // ConstraintLayout.
      return new ActivityOpinionBinding((LinearLayout) rootView, typeRv);
    }
    // Converts the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
