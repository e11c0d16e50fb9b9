/*
 * Binds the recycle_item_coupon layout, a ConstraintLayout root holding image views, text views, a
 * RoundLinearLayout, a RoundAppCompatTextView and a plain View. inflate produces the tree, and
 * bind finds each child by id in a fixed order, stopping at the first missing one with an
 * exception that names it. One field, itemCl, is not looked up at all; it is the root itself, so
 * the binding exposes the root both through getRoot and through itemCl. Only a fully resolved set
 * of views reaches the private constructor.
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
import com.sollera.android.ui.round.RoundAppCompatTextView;
import com.sollera.android.ui.round.RoundLinearLayout;

public final class RecycleItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgAiv;

  @NonNull
  public final AppCompatImageView checkAiv;

  @NonNull
  public final AppCompatTextView conditionAtv;

  @NonNull
  public final AppCompatImageView datelAiv;

  @NonNull
  public final AppCompatImageView gzAiv;

  @NonNull
  public final AppCompatTextView gzAtv;

  @NonNull
  public final RoundLinearLayout gzLl;

  @NonNull
  public final AppCompatTextView gzValueAtv;

  @NonNull
  public final AppCompatImageView hdCheckAiv;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final AppCompatImageView leftAiv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final AppCompatImageView rightAiv;

  @NonNull
  public final AppCompatTextView timeAtv;

  @NonNull
  public final AppCompatTextView tipAtv;

  /**
   * Declared with the custom RoundAppCompatTextView type, so the view with the titleAtv id must be
   * that class or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundAppCompatTextView titleAtv;

  /**
   * Private, and takes the root plus eighteen views by position. The argument order must match the
   * field assignments, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private RecycleItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgAiv, @NonNull AppCompatImageView checkAiv,
      @NonNull AppCompatTextView conditionAtv, @NonNull AppCompatImageView datelAiv,
      @NonNull AppCompatImageView gzAiv, @NonNull AppCompatTextView gzAtv,
      @NonNull RoundLinearLayout gzLl, @NonNull AppCompatTextView gzValueAtv,
      @NonNull AppCompatImageView hdCheckAiv, @NonNull ConstraintLayout itemCl,
      @NonNull AppCompatImageView leftAiv, @NonNull View line, @NonNull AppCompatTextView nameAtv,
      @NonNull AppCompatTextView priceAtv, @NonNull AppCompatImageView rightAiv,
      @NonNull AppCompatTextView timeAtv, @NonNull AppCompatTextView tipAtv,
      @NonNull RoundAppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.bgAiv = bgAiv;
    this.checkAiv = checkAiv;
    this.conditionAtv = conditionAtv;
    this.datelAiv = datelAiv;
    this.gzAiv = gzAiv;
    this.gzAtv = gzAtv;
    this.gzLl = gzLl;
    this.gzValueAtv = gzValueAtv;
    this.hdCheckAiv = hdCheckAiv;
    this.itemCl = itemCl;
    this.leftAiv = leftAiv;
    this.line = line;
    this.nameAtv = nameAtv;
    this.priceAtv = priceAtv;
    this.rightAiv = rightAiv;
    this.timeAtv = timeAtv;
    this.tipAtv = tipAtv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout parameters. The addView
    // call below attaches the view only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemCouponBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the first missing
    // child for the exception message.
    int id;
    missingId: {
      id = R.id.bgAiv;
      AppCompatImageView bgAiv = ViewBindings.findChildViewById(rootView, id);
      if (bgAiv == null) {
        break missingId;
      }

      id = R.id.checkAiv;
      AppCompatImageView checkAiv = ViewBindings.findChildViewById(rootView, id);
      if (checkAiv == null) {
        break missingId;
      }

      id = R.id.conditionAtv;
      AppCompatTextView conditionAtv = ViewBindings.findChildViewById(rootView, id);
      if (conditionAtv == null) {
        break missingId;
      }

      id = R.id.datelAiv;
      AppCompatImageView datelAiv = ViewBindings.findChildViewById(rootView, id);
      if (datelAiv == null) {
        break missingId;
      }

      id = R.id.gzAiv;
      AppCompatImageView gzAiv = ViewBindings.findChildViewById(rootView, id);
      if (gzAiv == null) {
        break missingId;
      }

      id = R.id.gzAtv;
      AppCompatTextView gzAtv = ViewBindings.findChildViewById(rootView, id);
      if (gzAtv == null) {
        break missingId;
      }

      id = R.id.gzLl;
      RoundLinearLayout gzLl = ViewBindings.findChildViewById(rootView, id);
      if (gzLl == null) {
        break missingId;
      }

      id = R.id.gzValueAtv;
      AppCompatTextView gzValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (gzValueAtv == null) {
        break missingId;
      }

      id = R.id.hdCheckAiv;
      AppCompatImageView hdCheckAiv = ViewBindings.findChildViewById(rootView, id);
      if (hdCheckAiv == null) {
        break missingId;
      }

      // No lookup or null check here: itemCl is the root itself, so it cannot be missing. id still
      // holds R.id.hdCheckAiv until the next assignment.
      ConstraintLayout itemCl = (ConstraintLayout) rootView;

      // Example: if every view through hdCheckAiv is found but leftAiv is not, the break leaves id
      // at R.id.leftAiv, and the exception message ends with that resource's name.
      id = R.id.leftAiv;
      AppCompatImageView leftAiv = ViewBindings.findChildViewById(rootView, id);
      if (leftAiv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.rightAiv;
      AppCompatImageView rightAiv = ViewBindings.findChildViewById(rootView, id);
      if (rightAiv == null) {
        break missingId;
      }

      id = R.id.timeAtv;
      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeAtv == null) {
        break missingId;
      }

      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      // Last lookup; reaching the return below means all seventeen searched children were found.
      RoundAppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and, through itemCl, as a child field,
      // so both refer to one ConstraintLayout.
      return new RecycleItemCouponBinding((ConstraintLayout) rootView, bgAiv, checkAiv, conditionAtv,
          datelAiv, gzAiv, gzAtv, gzLl, gzValueAtv, hdCheckAiv, itemCl, leftAiv, line, nameAtv,
          priceAtv, rightAiv, timeAtv, tipAtv, titleAtv);
    }
    // Shared exit for all seventeen lookups. getResourceName converts the numeric id into its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
