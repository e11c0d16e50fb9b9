/*
 * Wraps a flow_two_view layout with a ConstraintLayout root and exposes a FlexboxLayout, an
 * AppCompatImageView and an AppCompatTextView as final fields. inflate creates the view tree and
 * ends in bind. bind finds the three children in order and stops at the first missing one with a
 * NullPointerException that carries its resource name.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sollera.android.R;

public final class FlowTwoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout box;

  @NonNull
  public final AppCompatImageView moreAiv;

  @NonNull
  public final AppCompatTextView moreAtv;

  private FlowTwoViewBinding(@NonNull ConstraintLayout rootView, @NonNull FlexboxLayout box,
      @NonNull AppCompatImageView moreAiv, @NonNull AppCompatTextView moreAtv) {
    this.rootView = rootView;
    this.box = box;
    this.moreAiv = moreAiv;
    this.moreAtv = moreAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the root unattached, with parent used only for layout params; the manual addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.flow_two_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTwoViewBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.box;
      FlexboxLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        // Leaves the block with id still R.id.box, so the error below names that resource and
        // moreAiv and moreAtv are never looked up.
        break missingId;
      }

      id = R.id.moreAiv;
      AppCompatImageView moreAiv = ViewBindings.findChildViewById(rootView, id);
      if (moreAiv == null) {
        break missingId;
      }

      id = R.id.moreAtv;
      AppCompatTextView moreAtv = ViewBindings.findChildViewById(rootView, id);
      if (moreAtv == null) {
        break missingId;
      }

      // All three children were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FlowTwoViewBinding((ConstraintLayout) rootView, box, moreAiv, moreAtv);
    }
    // Turns the id of the missing child into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
