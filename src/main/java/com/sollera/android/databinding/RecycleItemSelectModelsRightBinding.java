/*
 * Wraps one inflated list-item view tree and exposes its twelve child views as typed fields, so
 * callers never search by id themselves. Either inflate method builds the tree from the
 * recycle_item_select_models_right layout and hands its root to bind. bind looks up each child in
 * a fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException that names the first absent id. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecycleItemSelectModelsRightBinding implements ViewBinding {
  /**
   * This is the root of the tree. It is private and handed out only through getRoot, and it is
   * typed as the layout's root class because bind casts it to that type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView carRv;

  @NonNull
  public final AppCompatTextView formatAtv;

  @NonNull
  public final FlexboxLayout labelBox;

  @NonNull
  public final AppCompatImageView moreAiv;

  @NonNull
  public final AppCompatTextView moreAtv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final View openV;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView totalAtv;

  @NonNull
  public final AppCompatTextView unitAtv;

  @NonNull
  public final RoundedImageView urlRiv;

  /**
   * The constructor is private, so bind is the only way to get an instance, and by then every
   * argument has been checked non-null.
   */
  private RecycleItemSelectModelsRightBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView carRv, @NonNull AppCompatTextView formatAtv,
      @NonNull FlexboxLayout labelBox, @NonNull AppCompatImageView moreAiv,
      @NonNull AppCompatTextView moreAtv, @NonNull AppCompatTextView nameAtv, @NonNull View openV,
      @NonNull AppCompatTextView priceAtv, @NonNull Space space, @NonNull AppCompatTextView totalAtv,
      @NonNull AppCompatTextView unitAtv, @NonNull RoundedImageView urlRiv) {
    this.rootView = rootView;
    this.carRv = carRv;
    this.formatAtv = formatAtv;
    this.labelBox = labelBox;
    this.moreAiv = moreAiv;
    this.moreAtv = moreAtv;
    this.nameAtv = nameAtv;
    this.openV = openV;
    this.priceAtv = priceAtv;
    this.space = space;
    this.totalAtv = totalAtv;
    this.unitAtv = unitAtv;
    this.urlRiv = urlRiv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSelectModelsRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSelectModelsRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when a parent is given. The parent only supplies layout
    // params. Attaching separately below keeps the returned view as the item root rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.recycle_item_select_models_right, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in declaration order, so if both carRv and urlRiv are absent the error names
   * carRv, the first one checked. Views found before a failure are simply dropped.
   */
  @NonNull
  public static RecycleItemSelectModelsRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carRv;
      RecyclerView carRv = ViewBindings.findChildViewById(rootView, id);
      if (carRv == null) {
        break missingId;
      }

      id = R.id.formatAtv;
      AppCompatTextView formatAtv = ViewBindings.findChildViewById(rootView, id);
      if (formatAtv == null) {
        break missingId;
      }

      id = R.id.labelBox;
      FlexboxLayout labelBox = ViewBindings.findChildViewById(rootView, id);
      if (labelBox == null) {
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

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.openV;
      View openV = ViewBindings.findChildViewById(rootView, id);
      if (openV == null) {
        break missingId;
      }

      id = R.id.priceAtv;
      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceAtv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.totalAtv;
      AppCompatTextView totalAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalAtv == null) {
        break missingId;
      }

      id = R.id.unitAtv;
      AppCompatTextView unitAtv = ViewBindings.findChildViewById(rootView, id);
      if (unitAtv == null) {
        break missingId;
      }

      id = R.id.urlRiv;
      RoundedImageView urlRiv = ViewBindings.findChildViewById(rootView, id);
      if (urlRiv == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's root. Any other view type throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new RecycleItemSelectModelsRightBinding((RoundConstraintLayout) rootView, carRv,
          formatAtv, labelBox, moreAiv, moreAtv, nameAtv, openV, priceAtv, space, totalAtv, unitAtv,
          urlRiv);
    }
    // getResourceName gives the full form, e.g. "com.sollera.android:id/carRv" when carRv is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so no caller is forced to catch it, and no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
