/*
 * Wraps the view tree of the activity_illegal_detail layout in an object whose public final fields
 * point at its child views, so callers reach each view without repeated lookups. An instance comes
 * from one of the two inflate methods, which inflate the layout and pass its root to bind, or from
 * calling bind on an existing root. bind looks up thirty child ids in a fixed order and builds the
 * object only when every one is found; otherwise it throws, naming the first id that was missing.
 * Once built, the object holds nothing but these references.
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
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; every field is final and set once by the private constructor, so a binding always
 * refers to the views of the one tree it was bound from.
 */
public final class ActivityIllegalDetailBinding implements ViewBinding {
  
  /**
   * Private and typed as ConstraintLayout; it is the same object that was passed to bind, cast to
   * that type.
   */
  private final ConstraintLayout rootView;
  
  public final AppCompatTextView carNameAtv;
  
  public final AppCompatTextView dayAtv;
  
  public final RoundConstraintLayout ddInfoRcl;
  
  public final AppCompatTextView ddhAtv;
  
  public final AppCompatTextView endDayAtv;
  
  public final AppCompatTextView endKey;
  
  public final AppCompatTextView endTimeAtv;
  
  public final AppCompatTextView formatAtv;
  
  public final AppCompatImageView iconLeftAiv;
  
  public final AppCompatImageView iconRightAiv;
  
  /**
   * Held as a plain View, so a view of any class with this id satisfies bind.
   */
  public final View line;
  
  public final AppCompatTextView nameAtv;
  
  public final RoundAppCompatButton sendAbtn;
  
  public final AppCompatTextView startDayAtv;
  
  public final AppCompatTextView startKey;
  
  public final AppCompatTextView startTimeAtv;
  
  public final AppCompatTextView statusAtv;
  
  public final RoundedImageView urlRiv;
  
  public final AppCompatTextView wzAddressKey;
  
  public final AppCompatTextView wzAddressValue;
  
  public final AppCompatTextView wzKey;
  
  public final AppCompatTextView wzTimeKey;
  
  public final AppCompatTextView wzTimeValue;
  
  public final AppCompatTextView wzfkKey;
  
  public final AppCompatTextView wzfkValue;
  
  public final AppCompatTextView wzkfKey;
  
  public final AppCompatTextView wzkfValue;
  
  public final AppCompatTextView wzxwKey;
  
  public final View wzxwLine;
  
  public final AppCompatTextView wzxwValue;
  
  /**
   * Private, so instances come only from bind; most parameters share the type AppCompatTextView,
   * so the call in bind must keep this exact order, because a swapped pair would still compile and
   * silently bind the wrong views.
   */
  private ActivityIllegalDetailBinding(ConstraintLayout rootView, AppCompatTextView carNameAtv,
      AppCompatTextView dayAtv, RoundConstraintLayout ddInfoRcl, AppCompatTextView ddhAtv,
      AppCompatTextView endDayAtv, AppCompatTextView endKey, AppCompatTextView endTimeAtv,
      AppCompatTextView formatAtv, AppCompatImageView iconLeftAiv, AppCompatImageView iconRightAiv,
      View line, AppCompatTextView nameAtv, RoundAppCompatButton sendAbtn,
      AppCompatTextView startDayAtv, AppCompatTextView startKey, AppCompatTextView startTimeAtv,
      AppCompatTextView statusAtv, RoundedImageView urlRiv, AppCompatTextView wzAddressKey,
      AppCompatTextView wzAddressValue, AppCompatTextView wzKey, AppCompatTextView wzTimeKey,
      AppCompatTextView wzTimeValue, AppCompatTextView wzfkKey, AppCompatTextView wzfkValue,
      AppCompatTextView wzkfKey, AppCompatTextView wzkfValue, AppCompatTextView wzxwKey,
      View wzxwLine, AppCompatTextView wzxwValue) {
    this.rootView = rootView;
    this.carNameAtv = carNameAtv;
    this.dayAtv = dayAtv;
    this.ddInfoRcl = ddInfoRcl;
    this.ddhAtv = ddhAtv;
    this.endDayAtv = endDayAtv;
    this.endKey = endKey;
    this.endTimeAtv = endTimeAtv;
    this.formatAtv = formatAtv;
    this.iconLeftAiv = iconLeftAiv;
    this.iconRightAiv = iconRightAiv;
    this.line = line;
    this.nameAtv = nameAtv;
    this.sendAbtn = sendAbtn;
    this.startDayAtv = startDayAtv;
    this.startKey = startKey;
    this.startTimeAtv = startTimeAtv;
    this.statusAtv = statusAtv;
    this.urlRiv = urlRiv;
    this.wzAddressKey = wzAddressKey;
    this.wzAddressValue = wzAddressValue;
    this.wzKey = wzKey;
    this.wzTimeKey = wzTimeKey;
    this.wzTimeValue = wzTimeValue;
    this.wzfkKey = wzfkKey;
    this.wzfkValue = wzfkValue;
    this.wzkfKey = wzkfKey;
    this.wzkfValue = wzkfValue;
    this.wzxwKey = wzxwKey;
    this.wzxwLine = wzxwLine;
    this.wzxwValue = wzxwValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind; after inflate this is the inflated layout root, never the
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityIllegalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the root element are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIllegalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs, rather than the parent; a non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_illegal_detail, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; when attachToParent is true, parent must be non-null
      // because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIllegalDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Every failed lookup leaves the labeled block with one break, and success returns from inside
    // it, so the code after the block runs only when a view is missing.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed; lookups
      // stop at the first miss, e.g. if dayAtv and wzKey are both absent, id is R.id.dayAtv at the
      // break and only that name is reported.
      id = R.id.carNameAtv;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; its result is cast to the declared type, so a view of another class with this id
      // throws ClassCastException here instead of reaching the error path.
      AppCompatTextView carNameAtv = ViewBindings.findChildViewById(rootView, id);
      if (carNameAtv == null) {
        break missingId;
      }

      id = R.id.dayAtv;
      AppCompatTextView dayAtv = ViewBindings.findChildViewById(rootView, id);
      if (dayAtv == null) {
        break missingId;
      }

      id = R.id.ddInfoRcl;
      RoundConstraintLayout ddInfoRcl = ViewBindings.findChildViewById(rootView, id);
      if (ddInfoRcl == null) {
        break missingId;
      }

      id = R.id.ddhAtv;
      AppCompatTextView ddhAtv = ViewBindings.findChildViewById(rootView, id);
      if (ddhAtv == null) {
        break missingId;
      }

      id = R.id.endDayAtv;
      AppCompatTextView endDayAtv = ViewBindings.findChildViewById(rootView, id);
      if (endDayAtv == null) {
        break missingId;
      }

      id = R.id.endKey;
      AppCompatTextView endKey = ViewBindings.findChildViewById(rootView, id);
      if (endKey == null) {
        break missingId;
      }

      id = R.id.endTimeAtv;
      AppCompatTextView endTimeAtv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeAtv == null) {
        break missingId;
      }

      id = R.id.formatAtv;
      AppCompatTextView formatAtv = ViewBindings.findChildViewById(rootView, id);
      if (formatAtv == null) {
        break missingId;
      }

      id = R.id.iconLeftAiv;
      AppCompatImageView iconLeftAiv = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftAiv == null) {
        break missingId;
      }

      id = R.id.iconRightAiv;
      AppCompatImageView iconRightAiv = ViewBindings.findChildViewById(rootView, id);
      if (iconRightAiv == null) {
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

      id = R.id.sendAbtn;
      RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAbtn == null) {
        break missingId;
      }

      id = R.id.startDayAtv;
      AppCompatTextView startDayAtv = ViewBindings.findChildViewById(rootView, id);
      if (startDayAtv == null) {
        break missingId;
      }

      id = R.id.startKey;
      AppCompatTextView startKey = ViewBindings.findChildViewById(rootView, id);
      if (startKey == null) {
        break missingId;
      }

      id = R.id.startTimeAtv;
      AppCompatTextView startTimeAtv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeAtv == null) {
        break missingId;
      }

      id = R.id.statusAtv;
      AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
      if (statusAtv == null) {
        break missingId;
      }

      id = R.id.urlRiv;
      RoundedImageView urlRiv = ViewBindings.findChildViewById(rootView, id);
      if (urlRiv == null) {
        break missingId;
      }

      id = R.id.wzAddressKey;
      AppCompatTextView wzAddressKey = ViewBindings.findChildViewById(rootView, id);
      if (wzAddressKey == null) {
        break missingId;
      }

      id = R.id.wzAddressValue;
      AppCompatTextView wzAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (wzAddressValue == null) {
        break missingId;
      }

      id = R.id.wzKey;
      AppCompatTextView wzKey = ViewBindings.findChildViewById(rootView, id);
      if (wzKey == null) {
        break missingId;
      }

      id = R.id.wzTimeKey;
      AppCompatTextView wzTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (wzTimeKey == null) {
        break missingId;
      }

      id = R.id.wzTimeValue;
      AppCompatTextView wzTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (wzTimeValue == null) {
        break missingId;
      }

      id = R.id.wzfkKey;
      AppCompatTextView wzfkKey = ViewBindings.findChildViewById(rootView, id);
      if (wzfkKey == null) {
        break missingId;
      }

      id = R.id.wzfkValue;
      AppCompatTextView wzfkValue = ViewBindings.findChildViewById(rootView, id);
      if (wzfkValue == null) {
        break missingId;
      }

      id = R.id.wzkfKey;
      AppCompatTextView wzkfKey = ViewBindings.findChildViewById(rootView, id);
      if (wzkfKey == null) {
        break missingId;
      }

      id = R.id.wzkfValue;
      AppCompatTextView wzkfValue = ViewBindings.findChildViewById(rootView, id);
      if (wzkfValue == null) {
        break missingId;
      }

      id = R.id.wzxwKey;
      AppCompatTextView wzxwKey = ViewBindings.findChildViewById(rootView, id);
      if (wzxwKey == null) {
        break missingId;
      }

      id = R.id.wzxwLine;
      View wzxwLine = ViewBindings.findChildViewById(rootView, id);
      if (wzxwLine == null) {
        break missingId;
      }

      id = R.id.wzxwValue;
      AppCompatTextView wzxwValue = ViewBindings.findChildViewById(rootView, id);
      if (wzxwValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here, after all thirty lookups have succeeded.
      return new ActivityIllegalDetailBinding((ConstraintLayout) rootView, carNameAtv, dayAtv,
          ddInfoRcl, ddhAtv, endDayAtv, endKey, endTimeAtv, formatAtv, iconLeftAiv, iconRightAiv,
          line, nameAtv, sendAbtn, startDayAtv, startKey, startTimeAtv, statusAtv, urlRiv,
          wzAddressKey, wzAddressValue, wzKey, wzTimeKey, wzTimeValue, wzfkKey, wzfkValue,
          wzkfKey, wzkfValue, wzxwKey, wzxwLine, wzxwValue);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown whenever a required view is absent, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
