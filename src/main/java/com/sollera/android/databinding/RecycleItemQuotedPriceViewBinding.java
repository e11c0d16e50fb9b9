/*
 * Binds a quote-style item layout rooted in a ConstraintLayout to twelve children: text views, a
 * FlexboxLayout, a RoundAppCompatTextView and a plain View. inflate builds the view from
 * recycle_item_quoted_price_view, attaches it when asked, then calls bind. bind searches for each
 * child in a fixed order and only constructs the binding when all twelve are present, so every
 * public field is non-null. The first child not found ends the search with a NullPointerException
 * carrying that child's resource name, and later children are never looked up.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;

/**
 * RecycleItemQuotedPriceViewBinding
 */
public final class RecycleItemQuotedPriceViewBinding implements ViewBinding {
  /**
   * Root of the item; getRoot returns it and every public field lies beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressAtv;

  @NonNull
  public final FlexboxLayout childLabelBox;

  /**
   * Typed as the project's RoundAppCompatTextView, so the view under this id must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final RoundAppCompatTextView collarAtv;

  @NonNull
  public final AppCompatTextView distanceAtv;

  @NonNull
  public final AppCompatTextView fractionAtv;

  /**
   * Plain View, so any widget class with this id matches.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView plNumAtv;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final AppCompatTextView tipAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  @NonNull
  public final AppCompatTextView totalAtv;

  @NonNull
  public final AppCompatTextView unitAtv;

  private RecycleItemQuotedPriceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressAtv, @NonNull FlexboxLayout childLabelBox,
      @NonNull RoundAppCompatTextView collarAtv, @NonNull AppCompatTextView distanceAtv,
      @NonNull AppCompatTextView fractionAtv, @NonNull View line, @NonNull AppCompatTextView plNumAtv,
      @NonNull AppCompatTextView priceAtv, @NonNull AppCompatTextView tipAtv,
      @NonNull AppCompatTextView titleAtv, @NonNull AppCompatTextView totalAtv,
      @NonNull AppCompatTextView unitAtv) {
    this.rootView = rootView;
    this.addressAtv = addressAtv;
    this.childLabelBox = childLabelBox;
    this.collarAtv = collarAtv;
    this.distanceAtv = distanceAtv;
    this.fractionAtv = fractionAtv;
    this.line = line;
    this.plNumAtv = plNumAtv;
    this.priceAtv = priceAtv;
    this.tipAtv = tipAtv;
    this.titleAtv = titleAtv;
    this.totalAtv = totalAtv;
    this.unitAtv = unitAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemQuotedPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemQuotedPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so inflate returns the item view itself instead of parent; when
    // attachToParent is true the view is attached on the next lines, which fails on a null parent.
    View root = inflater.inflate(R.layout.recycle_item_quoted_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemQuotedPriceViewBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it names the first missing child for
    // the error message.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; for example, if addressAtv and
      // childLabelBox are found but collarAtv is not, the block breaks with id set to
      // R.id.collarAtv and the remaining nine are skipped.
      id = R.id.addressAtv;
      AppCompatTextView addressAtv = ViewBindings.findChildViewById(rootView, id);
      if (addressAtv == null) {
        break missingId;
      }

      id = R.id.childLabelBox;
      FlexboxLayout childLabelBox = ViewBindings.findChildViewById(rootView, id);
      if (childLabelBox == null) {
        break missingId;
      }

      id = R.id.collarAtv;
      // The generic lookup result is cast to RoundAppCompatTextView on assignment, so a plain text
      // view under this id throws ClassCastException instead of reaching the null check.
      RoundAppCompatTextView collarAtv = ViewBindings.findChildViewById(rootView, id);
      if (collarAtv == null) {
        break missingId;
      }

      id = R.id.distanceAtv;
      AppCompatTextView distanceAtv = ViewBindings.findChildViewById(rootView, id);
      if (distanceAtv == null) {
        break missingId;
      }

      id = R.id.fractionAtv;
      AppCompatTextView fractionAtv = ViewBindings.findChildViewById(rootView, id);
      if (fractionAtv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.plNumAtv;
      AppCompatTextView plNumAtv = ViewBindings.findChildViewById(rootView, id);
      if (plNumAtv == null) {
        break missingId;
      }

      id = R.id.priceAtv;
      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceAtv == null) {
        break missingId;
      }

      id = R.id.tipAtv;
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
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

      // Only reached when all twelve lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new RecycleItemQuotedPriceViewBinding((ConstraintLayout) rootView, addressAtv,
          childLabelBox, collarAtv, distanceAtv, fractionAtv, line, plNumAtv, priceAtv, tipAtv,
          titleAtv, totalAtv, unitAtv);
    }
    // Entered only through a break, so id always refers to a child that was not found;
    // getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
