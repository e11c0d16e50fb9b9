/*
 * Holds typed references to the views of the R.layout.activity_confirm_order tree, so callers
 * reach them as fields instead of looking each one up by ID. Either inflate overload builds the
 * tree and passes its root to bind, which finds every required ID in a fixed order and feeds the
 * results into the private constructor. An instance exists only when every lookup succeeded; the
 * first missing ID ends bind with an exception naming that resource. The fields never change
 * afterwards, and getRoot returns the ConstraintLayout under which all lookups were made.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatTextView;
import com.sollera.android.ui.round.RoundConstraintLayout;
import com.sollera.android.ui.toolbar.TitleToolBar;

/**
 * Final class with a private constructor, so bind is the only way to get an instance and every
 * instance has passed all of bind's null checks.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind sets it by casting the view it was given, so
   * the layout's top element has to be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alsoAtv;

  @NonNull
  public final RoundAppCompatTextView alsoKeyAtv;

  @NonNull
  public final AppCompatImageView alsoMoreAiv;

  @NonNull
  public final RoundAppCompatButton applyRbtn;

  /**
   * Typed as the app's own TitleToolBar; bind assigns whatever view carries R.id.bar to this type,
   * so a view of another class under that ID fails at runtime rather than producing a null field.
   */
  @NonNull
  public final TitleToolBar bar;

  /**
   * A nested ConstraintLayout inside the root; its children are matched by the same lookups as
   * every other field, so they are reachable here without going through this container.
   */
  @NonNull
  public final ConstraintLayout bottomCl;

  /**
   * Declared as plain View, the widest type, so any view class placed under R.id.carBg satisfies
   * the lookup; the same holds for the other View-typed fields such as the lines and backgrounds.
   */
  @NonNull
  public final View carBg;

  @NonNull
  public final AppCompatImageView checkAiv;

  @NonNull
  public final RoundConstraintLayout couponRcl;

  @NonNull
  public final AppCompatTextView czrAtv;

  @NonNull
  public final View czrLine;

  @NonNull
  public final AppCompatTextView czrPhoneAtv;

  @NonNull
  public final AppCompatTextView czrPhoneValueAtv;

  @NonNull
  public final AppCompatTextView czrTitleAtv;

  @NonNull
  public final AppCompatTextView czrTypeAtv;

  @NonNull
  public final AppCompatTextView czrTypeValueAtv;

  @NonNull
  public final AppCompatTextView czrValueAtv;

  @NonNull
  public final AppCompatTextView endAtv;

  @NonNull
  public final AppCompatTextView formatAtv;

  @NonNull
  public final AppCompatTextView htAtv;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatTextView lyAtv;

  @NonNull
  public final AppCompatImageView moreAiv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView personalAtv;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final AppCompatImageView qcyAiv;

  @NonNull
  public final AppCompatTextView qcysqAtv;

  @NonNull
  public final RoundConstraintLayout securityRcl;

  /**
   * Only the RecyclerView itself is bound; nothing here sets a layout manager or adapter, so the
   * caller has to supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView securityRv;

  @NonNull
  public final AppCompatTextView securityTitleAtv;

  @NonNull
  public final RoundAppCompatButton sendAbtn;

  @NonNull
  public final AppCompatTextView startAtv;

  @NonNull
  public final AppCompatTextView takeAtv;

  @NonNull
  public final RoundAppCompatTextView takeKeyAtv;

  @NonNull
  public final AppCompatImageView takeMoreAiv;

  @NonNull
  public final RoundConstraintLayout ticketRcl;

  /**
   * Bound as SwitchCompat; its checked state and listeners are left entirely to the caller, since
   * this class only stores the reference.
   */
  @NonNull
  public final SwitchCompat ticketSwitch;

  @NonNull
  public final View timeBg;

  @NonNull
  public final RoundAppCompatTextView tipAtv;

  @NonNull
  public final AppCompatTextView tjTipAtv;

  @NonNull
  public final AppCompatImageView topbgAiv;

  @NonNull
  public final RoundAppCompatTextView totalAtv;

  @NonNull
  public final AppCompatTextView totalPriceAtv;

  @NonNull
  public final AppCompatTextView totalPriceValueAtv;

  @NonNull
  public final AppCompatTextView totalPricekeyAtv;

  @NonNull
  public final AppCompatImageView urlAiv;

  @NonNull
  public final View vBg1;

  @NonNull
  public final AppCompatTextView yhAtv;

  @NonNull
  public final View yhLine;

  @NonNull
  public final AppCompatTextView yhTitleAtv;

  @NonNull
  public final AppCompatTextView yhValueAtv;

  @NonNull
  public final AppCompatImageView yjAiv;

  @NonNull
  public final AppCompatTextView yjAtv;

  @NonNull
  public final View ysqLine;

  @NonNull
  public final View ysqLine2;

  @NonNull
  public final AppCompatTextView ysqTitleAtv;

  @NonNull
  public final View zcfyLine;

  @NonNull
  public final View zcfyLine2;

  /**
   * Second RecyclerView of the layout; like securityRv it arrives with no adapter attached.
   */
  @NonNull
  public final RecyclerView zcfyRv;

  @NonNull
  public final AppCompatTextView zcfyTitleAtv;

  @NonNull
  public final AppCompatTextView zcfyYyhPrice;

  @NonNull
  public final AppCompatTextView zcxzAtv;

  /**
   * Takes the root plus one argument per field, in the same alphabetical order that bind uses both
   * for its lookups and for the call at the end; adding a view means changing this list, the field
   * list and that call together, keeping all three in step.
   */
  private ActivityConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alsoAtv, @NonNull RoundAppCompatTextView alsoKeyAtv,
      @NonNull AppCompatImageView alsoMoreAiv, @NonNull RoundAppCompatButton applyRbtn,
      @NonNull TitleToolBar bar, @NonNull ConstraintLayout bottomCl, @NonNull View carBg,
      @NonNull AppCompatImageView checkAiv, @NonNull RoundConstraintLayout couponRcl,
      @NonNull AppCompatTextView czrAtv, @NonNull View czrLine,
      @NonNull AppCompatTextView czrPhoneAtv, @NonNull AppCompatTextView czrPhoneValueAtv,
      @NonNull AppCompatTextView czrTitleAtv, @NonNull AppCompatTextView czrTypeAtv,
      @NonNull AppCompatTextView czrTypeValueAtv, @NonNull AppCompatTextView czrValueAtv,
      @NonNull AppCompatTextView endAtv, @NonNull AppCompatTextView formatAtv,
      @NonNull AppCompatTextView htAtv, @NonNull View line1, @NonNull AppCompatTextView lyAtv,
      @NonNull AppCompatImageView moreAiv, @NonNull AppCompatTextView nameAtv,
      @NonNull AppCompatTextView personalAtv, @NonNull AppCompatTextView priceAtv,
      @NonNull AppCompatImageView qcyAiv, @NonNull AppCompatTextView qcysqAtv,
      @NonNull RoundConstraintLayout securityRcl, @NonNull RecyclerView securityRv,
      @NonNull AppCompatTextView securityTitleAtv, @NonNull RoundAppCompatButton sendAbtn,
      @NonNull AppCompatTextView startAtv, @NonNull AppCompatTextView takeAtv,
      @NonNull RoundAppCompatTextView takeKeyAtv, @NonNull AppCompatImageView takeMoreAiv,
      @NonNull RoundConstraintLayout ticketRcl, @NonNull SwitchCompat ticketSwitch,
      @NonNull View timeBg, @NonNull RoundAppCompatTextView tipAtv,
      @NonNull AppCompatTextView tjTipAtv, @NonNull AppCompatImageView topbgAiv,
      @NonNull RoundAppCompatTextView totalAtv, @NonNull AppCompatTextView totalPriceAtv,
      @NonNull AppCompatTextView totalPriceValueAtv, @NonNull AppCompatTextView totalPricekeyAtv,
      @NonNull AppCompatImageView urlAiv, @NonNull View vBg1, @NonNull AppCompatTextView yhAtv,
      @NonNull View yhLine, @NonNull AppCompatTextView yhTitleAtv,
      @NonNull AppCompatTextView yhValueAtv, @NonNull AppCompatImageView yjAiv,
      @NonNull AppCompatTextView yjAtv, @NonNull View ysqLine, @NonNull View ysqLine2,
      @NonNull AppCompatTextView ysqTitleAtv, @NonNull View zcfyLine, @NonNull View zcfyLine2,
      @NonNull RecyclerView zcfyRv, @NonNull AppCompatTextView zcfyTitleAtv,
      @NonNull AppCompatTextView zcfyYyhPrice, @NonNull AppCompatTextView zcxzAtv) {
    // A straight copy of each argument into the matching field; there is no validation here
    // because bind has already rejected nulls before calling.
    this.rootView = rootView;
    this.alsoAtv = alsoAtv;
    this.alsoKeyAtv = alsoKeyAtv;
    this.alsoMoreAiv = alsoMoreAiv;
    this.applyRbtn = applyRbtn;
    this.bar = bar;
    this.bottomCl = bottomCl;
    this.carBg = carBg;
    this.checkAiv = checkAiv;
    this.couponRcl = couponRcl;
    this.czrAtv = czrAtv;
    this.czrLine = czrLine;
    this.czrPhoneAtv = czrPhoneAtv;
    this.czrPhoneValueAtv = czrPhoneValueAtv;
    this.czrTitleAtv = czrTitleAtv;
    this.czrTypeAtv = czrTypeAtv;
    this.czrTypeValueAtv = czrTypeValueAtv;
    this.czrValueAtv = czrValueAtv;
    this.endAtv = endAtv;
    this.formatAtv = formatAtv;
    this.htAtv = htAtv;
    this.line1 = line1;
    this.lyAtv = lyAtv;
    this.moreAiv = moreAiv;
    this.nameAtv = nameAtv;
    this.personalAtv = personalAtv;
    this.priceAtv = priceAtv;
    this.qcyAiv = qcyAiv;
    this.qcysqAtv = qcysqAtv;
    this.securityRcl = securityRcl;
    this.securityRv = securityRv;
    this.securityTitleAtv = securityTitleAtv;
    this.sendAbtn = sendAbtn;
    this.startAtv = startAtv;
    this.takeAtv = takeAtv;
    this.takeKeyAtv = takeKeyAtv;
    this.takeMoreAiv = takeMoreAiv;
    this.ticketRcl = ticketRcl;
    this.ticketSwitch = ticketSwitch;
    this.timeBg = timeBg;
    this.tipAtv = tipAtv;
    this.tjTipAtv = tjTipAtv;
    this.topbgAiv = topbgAiv;
    this.totalAtv = totalAtv;
    this.totalPriceAtv = totalPriceAtv;
    this.totalPriceValueAtv = totalPriceValueAtv;
    this.totalPricekeyAtv = totalPricekeyAtv;
    this.urlAiv = urlAiv;
    this.vBg1 = vBg1;
    this.yhAtv = yhAtv;
    this.yhLine = yhLine;
    this.yhTitleAtv = yhTitleAtv;
    this.yhValueAtv = yhValueAtv;
    this.yjAiv = yjAiv;
    this.yjAtv = yjAtv;
    this.ysqLine = ysqLine;
    this.ysqLine2 = ysqLine2;
    this.ysqTitleAtv = ysqTitleAtv;
    this.zcfyLine = zcfyLine;
    this.zcfyLine2 = zcfyLine2;
    this.zcfyRv = zcfyRv;
    this.zcfyTitleAtv = zcfyTitleAtv;
    this.zcfyYyhPrice = zcfyYyhPrice;
    this.zcxzAtv = zcxzAtv;
  }

  /**
   * Satisfies the ViewBinding contract; the value is the same root handed to bind, typed as
   * ConstraintLayout rather than View so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a screen whose content view is the whole layout: it passes a null
   * parent and false, so the root comes back detached and unattached to anything.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot apply layout params from a parent, so the root's own
    // width and height attributes are not resolved against any container at this point.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, because the parent is dereferenced
   * directly to add the root; with false, parent may be null and is only used while inflating.
   */
  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the inflater
    // returns the layout's own root rather than the parent; the root is then added by hand, which
    // keeps bind working on the right view in both cases.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    // Adding happens before bind, so if a required view is missing the root has already been
    // placed in the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same checks as a tree the caller passes to bind
    // directly, so both paths yield identical bindings or fail identically.
    return bind(root);
  }

  /**
   * Accepts any already-built view tree, for example one inflated elsewhere; the root must be a
   * ConstraintLayout and must contain, below it, a view for each of the required IDs.
   */
  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up among the root's children; the first missing one is reported.
    int id;
    // A labeled block rather than a loop: every failed check breaks out to the code after the
    // block, and the only way out of the block on success is the return that builds the binding.
    missingId: {
      // The id variable is set before each lookup, not after, so that when a check breaks out it
      // still holds the ID that failed; reordering those two lines would report the wrong resource
      // name.
      id = R.id.alsoAtv;
      // ViewBindings.findChildViewById searches below the root and does not match the root itself;
      // its generic return is assigned to the declared type, so a view of the wrong class under
      // this ID throws a ClassCastException here instead of returning null.
      AppCompatTextView alsoAtv = ViewBindings.findChildViewById(rootView, id);
      // A null result means the ID is absent from the tree; breaking immediately skips every later
      // lookup, so a tree missing several views reports only the first one in this order.
      if (alsoAtv == null) {
        break missingId;
      }

      id = R.id.alsoKeyAtv;
      RoundAppCompatTextView alsoKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoKeyAtv == null) {
        break missingId;
      }

      id = R.id.alsoMoreAiv;
      AppCompatImageView alsoMoreAiv = ViewBindings.findChildViewById(rootView, id);
      if (alsoMoreAiv == null) {
        break missingId;
      }

      id = R.id.applyRbtn;
      RoundAppCompatButton applyRbtn = ViewBindings.findChildViewById(rootView, id);
      if (applyRbtn == null) {
        break missingId;
      }

      id = R.id.bar;
      TitleToolBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomCl;
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.carBg;
      // Being typed as View, this lookup can fail only when the ID is absent, never because of the
      // view's class.
      View carBg = ViewBindings.findChildViewById(rootView, id);
      if (carBg == null) {
        break missingId;
      }

      id = R.id.checkAiv;
      AppCompatImageView checkAiv = ViewBindings.findChildViewById(rootView, id);
      if (checkAiv == null) {
        break missingId;
      }

      id = R.id.couponRcl;
      RoundConstraintLayout couponRcl = ViewBindings.findChildViewById(rootView, id);
      if (couponRcl == null) {
        break missingId;
      }

      id = R.id.czrAtv;
      AppCompatTextView czrAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrAtv == null) {
        break missingId;
      }

      id = R.id.czrLine;
      View czrLine = ViewBindings.findChildViewById(rootView, id);
      if (czrLine == null) {
        break missingId;
      }

      id = R.id.czrPhoneAtv;
      AppCompatTextView czrPhoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrPhoneAtv == null) {
        break missingId;
      }

      id = R.id.czrPhoneValueAtv;
      AppCompatTextView czrPhoneValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrPhoneValueAtv == null) {
        break missingId;
      }

      id = R.id.czrTitleAtv;
      AppCompatTextView czrTitleAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrTitleAtv == null) {
        break missingId;
      }

      id = R.id.czrTypeAtv;
      AppCompatTextView czrTypeAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrTypeAtv == null) {
        break missingId;
      }

      id = R.id.czrTypeValueAtv;
      AppCompatTextView czrTypeValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrTypeValueAtv == null) {
        break missingId;
      }

      id = R.id.czrValueAtv;
      AppCompatTextView czrValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (czrValueAtv == null) {
        break missingId;
      }

      id = R.id.endAtv;
      AppCompatTextView endAtv = ViewBindings.findChildViewById(rootView, id);
      if (endAtv == null) {
        break missingId;
      }

      id = R.id.formatAtv;
      AppCompatTextView formatAtv = ViewBindings.findChildViewById(rootView, id);
      if (formatAtv == null) {
        break missingId;
      }

      id = R.id.htAtv;
      AppCompatTextView htAtv = ViewBindings.findChildViewById(rootView, id);
      if (htAtv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lyAtv;
      AppCompatTextView lyAtv = ViewBindings.findChildViewById(rootView, id);
      if (lyAtv == null) {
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

      id = R.id.personalAtv;
      AppCompatTextView personalAtv = ViewBindings.findChildViewById(rootView, id);
      if (personalAtv == null) {
        break missingId;
      }

      id = R.id.priceAtv;
      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceAtv == null) {
        break missingId;
      }

      id = R.id.qcyAiv;
      AppCompatImageView qcyAiv = ViewBindings.findChildViewById(rootView, id);
      if (qcyAiv == null) {
        break missingId;
      }

      id = R.id.qcysqAtv;
      AppCompatTextView qcysqAtv = ViewBindings.findChildViewById(rootView, id);
      if (qcysqAtv == null) {
        break missingId;
      }

      id = R.id.securityRcl;
      RoundConstraintLayout securityRcl = ViewBindings.findChildViewById(rootView, id);
      if (securityRcl == null) {
        break missingId;
      }

      // Lookup order matches the field order, so for a tree lacking both securityRv and zcfyRv the
      // error names securityRv, the earlier of the two.
      id = R.id.securityRv;
      RecyclerView securityRv = ViewBindings.findChildViewById(rootView, id);
      if (securityRv == null) {
        break missingId;
      }

      id = R.id.securityTitleAtv;
      AppCompatTextView securityTitleAtv = ViewBindings.findChildViewById(rootView, id);
      if (securityTitleAtv == null) {
        break missingId;
      }

      id = R.id.sendAbtn;
      RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAbtn == null) {
        break missingId;
      }

      id = R.id.startAtv;
      AppCompatTextView startAtv = ViewBindings.findChildViewById(rootView, id);
      if (startAtv == null) {
        break missingId;
      }

      id = R.id.takeAtv;
      AppCompatTextView takeAtv = ViewBindings.findChildViewById(rootView, id);
      if (takeAtv == null) {
        break missingId;
      }

      id = R.id.takeKeyAtv;
      RoundAppCompatTextView takeKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (takeKeyAtv == null) {
        break missingId;
      }

      id = R.id.takeMoreAiv;
      AppCompatImageView takeMoreAiv = ViewBindings.findChildViewById(rootView, id);
      if (takeMoreAiv == null) {
        break missingId;
      }

      id = R.id.ticketRcl;
      RoundConstraintLayout ticketRcl = ViewBindings.findChildViewById(rootView, id);
      if (ticketRcl == null) {
        break missingId;
      }

      // If the view under R.id.ticketSwitch is some other widget rather than a SwitchCompat, the
      // failure is a ClassCastException, not the missing-view exception below.
      id = R.id.ticketSwitch;
      SwitchCompat ticketSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ticketSwitch == null) {
        break missingId;
      }

      id = R.id.timeBg;
      View timeBg = ViewBindings.findChildViewById(rootView, id);
      if (timeBg == null) {
        break missingId;
      }

      id = R.id.tipAtv;
      RoundAppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tipAtv == null) {
        break missingId;
      }

      id = R.id.tjTipAtv;
      AppCompatTextView tjTipAtv = ViewBindings.findChildViewById(rootView, id);
      if (tjTipAtv == null) {
        break missingId;
      }

      id = R.id.topbgAiv;
      AppCompatImageView topbgAiv = ViewBindings.findChildViewById(rootView, id);
      if (topbgAiv == null) {
        break missingId;
      }

      id = R.id.totalAtv;
      RoundAppCompatTextView totalAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalAtv == null) {
        break missingId;
      }

      id = R.id.totalPriceAtv;
      AppCompatTextView totalPriceAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceAtv == null) {
        break missingId;
      }

      id = R.id.totalPriceValueAtv;
      AppCompatTextView totalPriceValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValueAtv == null) {
        break missingId;
      }

      id = R.id.totalPricekeyAtv;
      AppCompatTextView totalPricekeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalPricekeyAtv == null) {
        break missingId;
      }

      id = R.id.urlAiv;
      AppCompatImageView urlAiv = ViewBindings.findChildViewById(rootView, id);
      if (urlAiv == null) {
        break missingId;
      }

      id = R.id.vBg1;
      View vBg1 = ViewBindings.findChildViewById(rootView, id);
      if (vBg1 == null) {
        break missingId;
      }

      id = R.id.yhAtv;
      AppCompatTextView yhAtv = ViewBindings.findChildViewById(rootView, id);
      if (yhAtv == null) {
        break missingId;
      }

      id = R.id.yhLine;
      View yhLine = ViewBindings.findChildViewById(rootView, id);
      if (yhLine == null) {
        break missingId;
      }

      id = R.id.yhTitleAtv;
      AppCompatTextView yhTitleAtv = ViewBindings.findChildViewById(rootView, id);
      if (yhTitleAtv == null) {
        break missingId;
      }

      id = R.id.yhValueAtv;
      AppCompatTextView yhValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (yhValueAtv == null) {
        break missingId;
      }

      id = R.id.yjAiv;
      AppCompatImageView yjAiv = ViewBindings.findChildViewById(rootView, id);
      if (yjAiv == null) {
        break missingId;
      }

      id = R.id.yjAtv;
      AppCompatTextView yjAtv = ViewBindings.findChildViewById(rootView, id);
      if (yjAtv == null) {
        break missingId;
      }

      id = R.id.ysqLine;
      View ysqLine = ViewBindings.findChildViewById(rootView, id);
      if (ysqLine == null) {
        break missingId;
      }

      id = R.id.ysqLine2;
      View ysqLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ysqLine2 == null) {
        break missingId;
      }

      id = R.id.ysqTitleAtv;
      AppCompatTextView ysqTitleAtv = ViewBindings.findChildViewById(rootView, id);
      if (ysqTitleAtv == null) {
        break missingId;
      }

      id = R.id.zcfyLine;
      View zcfyLine = ViewBindings.findChildViewById(rootView, id);
      if (zcfyLine == null) {
        break missingId;
      }

      id = R.id.zcfyLine2;
      View zcfyLine2 = ViewBindings.findChildViewById(rootView, id);
      if (zcfyLine2 == null) {
        break missingId;
      }

      id = R.id.zcfyRv;
      RecyclerView zcfyRv = ViewBindings.findChildViewById(rootView, id);
      if (zcfyRv == null) {
        break missingId;
      }

      id = R.id.zcfyTitleAtv;
      AppCompatTextView zcfyTitleAtv = ViewBindings.findChildViewById(rootView, id);
      if (zcfyTitleAtv == null) {
        break missingId;
      }

      id = R.id.zcfyYyhPrice;
      AppCompatTextView zcfyYyhPrice = ViewBindings.findChildViewById(rootView, id);
      if (zcfyYyhPrice == null) {
        break missingId;
      }

      // Last check in the chain; reaching the return below proves all the lookups above returned
      // non-null views.
      id = R.id.zcxzAtv;
      AppCompatTextView zcxzAtv = ViewBindings.findChildViewById(rootView, id);
      if (zcxzAtv == null) {
        break missingId;
      }

      // The only success exit; the cast of rootView is unchecked up to this point, so a root of
      // another class gets through every lookup and then fails here with a ClassCastException.
      return new ActivityConfirmOrderBinding((ConstraintLayout) rootView, alsoAtv, alsoKeyAtv,
          alsoMoreAiv, applyRbtn, bar, bottomCl, carBg, checkAiv, couponRcl, czrAtv, czrLine,
          czrPhoneAtv, czrPhoneValueAtv, czrTitleAtv, czrTypeAtv, czrTypeValueAtv, czrValueAtv,
          endAtv, formatAtv, htAtv, line1, lyAtv, moreAiv, nameAtv, personalAtv, priceAtv, qcyAiv,
          qcysqAtv, securityRcl, securityRv, securityTitleAtv, sendAbtn, startAtv, takeAtv,
          takeKeyAtv, takeMoreAiv, ticketRcl, ticketSwitch, timeBg, tipAtv, tjTipAtv, topbgAiv,
          totalAtv, totalPriceAtv, totalPriceValueAtv, totalPricekeyAtv, urlAiv, vBg1, yhAtv,
          yhLine, yhTitleAtv, yhValueAtv, yjAiv, yjAtv, ysqLine, ysqLine2, ysqTitleAtv, zcfyLine,
          zcfyLine2, zcfyRv, zcfyTitleAtv, zcfyYyhPrice, zcxzAtv);
    }
    // Reached only through a break, with id holding the first failing ID; getResourceName turns it
    // into the resource's full name so the message says which view is missing rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing required view as the same kind of
    // failure as a null reference; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
