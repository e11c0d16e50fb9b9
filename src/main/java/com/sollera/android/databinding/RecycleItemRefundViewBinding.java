/*
 * Gives typed, non-null access to the child views of the recycle_item_refund_view layout, so a
 * list row can set them without repeated lookups. Both inflate overloads lead to bind. bind
 * resolves the six child views by id in a fixed order and builds the holder only when every one is
 * present. A holder therefore never carries a null field, and getRoot returns the ConstraintLayout
 * it was bound from.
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

import com.sollera.android.R;

public final class RecycleItemRefundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cirV;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView statusAiv;

  @NonNull
  public final AppCompatTextView timeAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  @NonNull
  public final View topLine;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private RecycleItemRefundViewBinding(@NonNull ConstraintLayout rootView, @NonNull View cirV,
      @NonNull View line, @NonNull AppCompatImageView statusAiv, @NonNull AppCompatTextView timeAtv,
      @NonNull AppCompatTextView titleAtv, @NonNull View topLine) {
    this.rootView = rootView;
    this.cirV = cirV;
    this.line = line;
    this.statusAiv = statusAiv;
    this.timeAtv = timeAtv;
    this.titleAtv = titleAtv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemRefundViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so the caller must give
    // the root layout params when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemRefundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. parent is still passed so the root gets layout params that suit that container.
    View root = inflater.inflate(R.layout.recycle_item_refund_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemRefundViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cirV;
      // findChildViewById looks only below rootView, so an id set on the root itself is never
      // matched by these lookups.
      View cirV = ViewBindings.findChildViewById(rootView, id);
      if (cirV == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.statusAiv;
      AppCompatImageView statusAiv = ViewBindings.findChildViewById(rootView, id);
      if (statusAiv == null) {
        break missingId;
      }

      id = R.id.timeAtv;
      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeAtv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException after all six lookups have passed.
      return new RecycleItemRefundViewBinding((ConstraintLayout) rootView, cirV, line, statusAiv,
          timeAtv, titleAtv, topLine);
    }
    // Example: if cirV and line are found but statusAiv is not, id still holds R.id.statusAiv, so
    // the message ends with a name of the form package:id/statusAiv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
