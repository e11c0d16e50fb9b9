/*
 * Holds typed references to the children of the place_head_view layout, whose root is a
 * ConstraintLayout and which includes the app's own FlowTwoView. Inflation and binding are split.
 * inflate builds the tree and optionally adds it to a parent. bind then looks up each child by id
 * in a fixed order and returns an instance only if all are present.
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
import com.sollera.android.ui.text.FlowTwoView;

public final class PlaceHeadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowTwoView flow;

  @NonNull
  public final AppCompatImageView historyAiv;

  @NonNull
  public final AppCompatTextView titleAtv;

  private PlaceHeadViewBinding(@NonNull ConstraintLayout rootView, @NonNull FlowTwoView flow,
      @NonNull AppCompatImageView historyAiv, @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.flow = flow;
    this.historyAiv = historyAiv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHeadViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id below.
    int id;
    missingId: {
      id = R.id.flow;
      // findChildViewById is generic and casts without checking, so a view with this id of another
      // type fails with ClassCastException here, not with the missing-view error.
      FlowTwoView flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.historyAiv;
      AppCompatImageView historyAiv = ViewBindings.findChildViewById(rootView, id);
      if (historyAiv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // Only reached once all three lookups succeed; if flow is missing, the later ids are never
      // checked and the error names flow's id.
      return new PlaceHeadViewBinding((ConstraintLayout) rootView, flow, historyAiv, titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
