/*
 * Wraps one inflated item layout, rooted at a LinearLayout, in an object exposing 26 typed child
 * views: text views, image views, two rounded buttons, a RoundedImageView and four plain Views.
 * Callers get an instance from either inflate overload, which creates the root from the layout and
 * passes it to bind, or by calling bind on a root they already have. bind finds every child by id
 * in a fixed order and builds the binding only after all 26 are found; the first absent one ends
 * the search with an exception naming its resource.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecycleItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and payAbtn are RoundAppCompatButton; bind assigns each lookup result to a variable
   * of the field's type, so the widget class under each id in the layout must be assignable to the
   * type declared here.
   */
  @NonNull
  public final RoundAppCompatButton againRbtn;

  @NonNull
  public final AppCompatTextView alsoAtv;

  @NonNull
  public final AppCompatTextView alsoKeyAtv;

  @NonNull
  public final AppCompatTextView alsoTimeAtv;

  @NonNull
  public final AppCompatImageView codeAiv;

  @NonNull
  public final AppCompatTextView codeAtv;

  /**
   * dottedLine, hLine, hLine2 and line are typed as plain View, so any widget class under those
   * ids is accepted.
   */
  @NonNull
  public final View dottedLine;

  @NonNull
  public final AppCompatTextView ggAtv;

  @NonNull
  public final View hLine;

  @NonNull
  public final View hLine2;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView moreAiv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView orderNameAtv;

  @NonNull
  public final RoundAppCompatButton payAbtn;

  @NonNull
  public final AppCompatTextView phoneAtv;

  @NonNull
  public final AppCompatTextView pjAtv;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final AppCompatTextView priceKeyAtv;

  @NonNull
  public final AppCompatTextView statusAtv;

  @NonNull
  public final AppCompatTextView takeAtv;

  @NonNull
  public final AppCompatTextView takeTimeAtv;

  @NonNull
  public final AppCompatTextView totalDayAtv;

  @NonNull
  public final AppCompatTextView totalPriceAtv;

  @NonNull
  public final RoundedImageView urlRiv;

  @NonNull
  public final AppCompatTextView zxAtv;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * the argument order here must match the order of the call at the end of bind.
   */
  private RecycleItemOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAppCompatButton againRbtn, @NonNull AppCompatTextView alsoAtv,
      @NonNull AppCompatTextView alsoKeyAtv, @NonNull AppCompatTextView alsoTimeAtv,
      @NonNull AppCompatImageView codeAiv, @NonNull AppCompatTextView codeAtv,
      @NonNull View dottedLine, @NonNull AppCompatTextView ggAtv, @NonNull View hLine,
      @NonNull View hLine2, @NonNull View line, @NonNull AppCompatImageView moreAiv,
      @NonNull AppCompatTextView nameAtv, @NonNull AppCompatTextView orderNameAtv,
      @NonNull RoundAppCompatButton payAbtn, @NonNull AppCompatTextView phoneAtv,
      @NonNull AppCompatTextView pjAtv, @NonNull AppCompatTextView priceAtv,
      @NonNull AppCompatTextView priceKeyAtv, @NonNull AppCompatTextView statusAtv,
      @NonNull AppCompatTextView takeAtv, @NonNull AppCompatTextView takeTimeAtv,
      @NonNull AppCompatTextView totalDayAtv, @NonNull AppCompatTextView totalPriceAtv,
      @NonNull RoundedImageView urlRiv, @NonNull AppCompatTextView zxAtv) {
    this.rootView = rootView;
    this.againRbtn = againRbtn;
    this.alsoAtv = alsoAtv;
    this.alsoKeyAtv = alsoKeyAtv;
    this.alsoTimeAtv = alsoTimeAtv;
    this.codeAiv = codeAiv;
    this.codeAtv = codeAtv;
    this.dottedLine = dottedLine;
    this.ggAtv = ggAtv;
    this.hLine = hLine;
    this.hLine2 = hLine2;
    this.line = line;
    this.moreAiv = moreAiv;
    this.nameAtv = nameAtv;
    this.orderNameAtv = orderNameAtv;
    this.payAbtn = payAbtn;
    this.phoneAtv = phoneAtv;
    this.pjAtv = pjAtv;
    this.priceAtv = priceAtv;
    this.priceKeyAtv = priceKeyAtv;
    this.statusAtv = statusAtv;
    this.takeAtv = takeAtv;
    this.takeTimeAtv = takeTimeAtv;
    this.totalDayAtv = totalDayAtv;
    this.totalPriceAtv = totalPriceAtv;
    this.urlRiv = urlRiv;
    this.zxAtv = zxAtv;
  }

  /**
   * Returns the root that bind cast to LinearLayout, the same view the inflater produced or the
   * caller passed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout params from, so the root's
    // own layout attributes are not turned into params and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than parent, which bind
    // requires; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.recycle_item_order, parent, false);
    // Only here is parent dereferenced, so a null parent is allowed only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, starting here; when several views are
      // missing, only the first in this order is reported. Example: if both codeAtv and zxAtv are
      // missing, id is R.id.codeAtv at the break and the message names codeAtv.
      id = R.id.againRbtn;
      // findChildViewById returns a generic type, so a view found under this id with an
      // incompatible class throws ClassCastException at the assignment instead of producing null.
      RoundAppCompatButton againRbtn = ViewBindings.findChildViewById(rootView, id);
      if (againRbtn == null) {
        break missingId;
      }

      id = R.id.alsoAtv;
      AppCompatTextView alsoAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoAtv == null) {
        break missingId;
      }

      id = R.id.alsoKeyAtv;
      AppCompatTextView alsoKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoKeyAtv == null) {
        break missingId;
      }

      id = R.id.alsoTimeAtv;
      AppCompatTextView alsoTimeAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoTimeAtv == null) {
        break missingId;
      }

      id = R.id.codeAiv;
      AppCompatImageView codeAiv = ViewBindings.findChildViewById(rootView, id);
      if (codeAiv == null) {
        break missingId;
      }

      id = R.id.codeAtv;
      AppCompatTextView codeAtv = ViewBindings.findChildViewById(rootView, id);
      if (codeAtv == null) {
        break missingId;
      }

      // No cast target beyond View here, so this check only fails when no child carries the id.
      id = R.id.dottedLine;
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.ggAtv;
      AppCompatTextView ggAtv = ViewBindings.findChildViewById(rootView, id);
      if (ggAtv == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.hLine2;
      View hLine2 = ViewBindings.findChildViewById(rootView, id);
      if (hLine2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moreAiv;
      AppCompatImageView moreAiv = ViewBindings.findChildViewById(rootView, id);
      if (moreAiv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.orderNameAtv;
      AppCompatTextView orderNameAtv = ViewBindings.findChildViewById(rootView, id);
      if (orderNameAtv == null) {
        break missingId;
      }

      id = R.id.payAbtn;
      RoundAppCompatButton payAbtn = ViewBindings.findChildViewById(rootView, id);
      if (payAbtn == null) {
        break missingId;
      }

      id = R.id.phoneAtv;
      AppCompatTextView phoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAtv == null) {
        break missingId;
      }

      id = R.id.pjAtv;
      AppCompatTextView pjAtv = ViewBindings.findChildViewById(rootView, id);
      if (pjAtv == null) {
        break missingId;
      }

      id = R.id.priceAtv;
      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceAtv == null) {
        break missingId;
      }

      id = R.id.priceKeyAtv;
      AppCompatTextView priceKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceKeyAtv == null) {
        break missingId;
      }

      id = R.id.statusAtv;
      AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
      if (statusAtv == null) {
        break missingId;
      }

      id = R.id.takeAtv;
      AppCompatTextView takeAtv = ViewBindings.findChildViewById(rootView, id);
      if (takeAtv == null) {
        break missingId;
      }

      id = R.id.takeTimeAtv;
      AppCompatTextView takeTimeAtv = ViewBindings.findChildViewById(rootView, id);
      if (takeTimeAtv == null) {
        break missingId;
      }

      id = R.id.totalDayAtv;
      AppCompatTextView totalDayAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalDayAtv == null) {
        break missingId;
      }

      id = R.id.totalPriceAtv;
      AppCompatTextView totalPriceAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceAtv == null) {
        break missingId;
      }

      id = R.id.urlRiv;
      RoundedImageView urlRiv = ViewBindings.findChildViewById(rootView, id);
      if (urlRiv == null) {
        break missingId;
      }

      // Last lookup; passing it means all 26 child views exist with assignable types.
      id = R.id.zxAtv;
      AppCompatTextView zxAtv = ViewBindings.findChildViewById(rootView, id);
      if (zxAtv == null) {
        break missingId;
      }

      // The root itself is cast, unchecked, to LinearLayout; any other root class throws
      // ClassCastException even after all children were found.
      return new RecycleItemOrderBinding((LinearLayout) rootView, againRbtn, alsoAtv, alsoKeyAtv,
          alsoTimeAtv, codeAiv, codeAtv, dottedLine, ggAtv, hLine, hLine2, line, moreAiv, nameAtv,
          orderNameAtv, payAbtn, phoneAtv, pjAtv, priceAtv, priceKeyAtv, statusAtv, takeAtv,
          takeTimeAtv, totalDayAtv, totalPriceAtv, urlRiv, zxAtv);
    }
    // Reached only through a break, so id is the id of the first missing view; getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
