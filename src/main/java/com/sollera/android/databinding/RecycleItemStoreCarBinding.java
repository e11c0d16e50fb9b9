/*
 * Binds the recycle_item_store_car layout, turning sixteen child views under its ConstraintLayout
 * root into final typed fields. Either inflate overload builds the tree and hands its root to
 * bind. bind runs sixteen lookups in declaration order and constructs the binding only after every
 * one succeeds. The first lookup that returns null stops the sequence, and its id is turned into a
 * resource name for the NullPointerException thrown instead. The binding holds no state beyond
 * these view references.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecycleItemStoreCarBinding implements ViewBinding {
  /**
   * This is kept private and exposed only through getRoot. It is typed as ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dailyRentAtv;

  @NonNull
  public final AppCompatTextView erAtv;

  @NonNull
  public final AppCompatTextView formatAtv;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView liuAtv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final AppCompatTextView riAtv;

  @NonNull
  public final AppCompatTextView sanAtv;

  @NonNull
  public final AppCompatTextView siAtv;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to the views the group references.
   * It is still looked up by id like the other children, so the layout must contain it or bind
   * fails.
   */
  @NonNull
  public final Group timeGroup;

  /**
   * A nested list inside this item. The binding only holds the reference; adapter and layout
   * manager are not set here.
   */
  @NonNull
  public final RecyclerView timeRv;

  @NonNull
  public final AppCompatTextView unitAtv;

  @NonNull
  public final RoundedImageView urlRiv;

  @NonNull
  public final AppCompatTextView wuAtv;

  @NonNull
  public final AppCompatTextView yiAtv;

  /**
   * Private: bind is the only caller, and it passes sixteen views that have already been checked
   * non-null.
   */
  private RecycleItemStoreCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dailyRentAtv, @NonNull AppCompatTextView erAtv,
      @NonNull AppCompatTextView formatAtv, @NonNull View line, @NonNull AppCompatTextView liuAtv,
      @NonNull AppCompatTextView nameAtv, @NonNull AppCompatTextView priceAtv,
      @NonNull AppCompatTextView riAtv, @NonNull AppCompatTextView sanAtv,
      @NonNull AppCompatTextView siAtv, @NonNull Group timeGroup, @NonNull RecyclerView timeRv,
      @NonNull AppCompatTextView unitAtv, @NonNull RoundedImageView urlRiv,
      @NonNull AppCompatTextView wuAtv, @NonNull AppCompatTextView yiAtv) {
    this.rootView = rootView;
    this.dailyRentAtv = dailyRentAtv;
    this.erAtv = erAtv;
    this.formatAtv = formatAtv;
    this.line = line;
    this.liuAtv = liuAtv;
    this.nameAtv = nameAtv;
    this.priceAtv = priceAtv;
    this.riAtv = riAtv;
    this.sanAtv = sanAtv;
    this.siAtv = siAtv;
    this.timeGroup = timeGroup;
    this.timeRv = timeRv;
    this.unitAtv = unitAtv;
    this.urlRiv = urlRiv;
    this.wuAtv = wuAtv;
    this.yiAtv = yiAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemStoreCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemStoreCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false in this call. The parent, when given, only supplies layout params,
    // and attaching separately keeps the returned view as the item root for bind.
    View root = inflater.inflate(R.layout.recycle_item_store_car, parent, false);
    // This needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemStoreCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With sixteen checks, a layout missing several ids reports only the earliest in this order.
    // For example, missing both timeGroup and yiAtv reports timeGroup, the eleventh check, and
    // yiAtv is never looked up.
    missingId: {
      id = R.id.dailyRentAtv;
      AppCompatTextView dailyRentAtv = ViewBindings.findChildViewById(rootView, id);
      if (dailyRentAtv == null) {
        break missingId;
      }

      id = R.id.erAtv;
      AppCompatTextView erAtv = ViewBindings.findChildViewById(rootView, id);
      if (erAtv == null) {
        break missingId;
      }

      id = R.id.formatAtv;
      AppCompatTextView formatAtv = ViewBindings.findChildViewById(rootView, id);
      if (formatAtv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.liuAtv;
      AppCompatTextView liuAtv = ViewBindings.findChildViewById(rootView, id);
      if (liuAtv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.priceAtv;
      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceAtv == null) {
        break missingId;
      }

      id = R.id.riAtv;
      AppCompatTextView riAtv = ViewBindings.findChildViewById(rootView, id);
      if (riAtv == null) {
        break missingId;
      }

      id = R.id.sanAtv;
      AppCompatTextView sanAtv = ViewBindings.findChildViewById(rootView, id);
      if (sanAtv == null) {
        break missingId;
      }

      id = R.id.siAtv;
      AppCompatTextView siAtv = ViewBindings.findChildViewById(rootView, id);
      if (siAtv == null) {
        break missingId;
      }

      id = R.id.timeGroup;
      Group timeGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeGroup == null) {
        break missingId;
      }

      id = R.id.timeRv;
      RecyclerView timeRv = ViewBindings.findChildViewById(rootView, id);
      if (timeRv == null) {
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

      id = R.id.wuAtv;
      AppCompatTextView wuAtv = ViewBindings.findChildViewById(rootView, id);
      if (wuAtv == null) {
        break missingId;
      }

      id = R.id.yiAtv;
      AppCompatTextView yiAtv = ViewBindings.findChildViewById(rootView, id);
      if (yiAtv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout or a subclass. Any other root type
      // throws ClassCastException here, after all lookups succeed.
      return new RecycleItemStoreCarBinding((ConstraintLayout) rootView, dailyRentAtv, erAtv,
          formatAtv, line, liuAtv, nameAtv, priceAtv, riAtv, sanAtv, siAtv, timeGroup, timeRv,
          unitAtv, urlRiv, wuAtv, yiAtv);
    }
    // The message gives the full resource name, e.g. "com.sollera.android:id/timeRv".
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to catch it, and no partially
    // filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
