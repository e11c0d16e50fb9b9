/*
 * Binds the time_pop_view layout, a ConstraintLayout root with twenty-four required child views of
 * several widget types, to public final fields. inflate creates the view tree and passes its root
 * to bind. bind looks up each child by ID in alphabetical field order and calls the private
 * constructor only after all twenty-four are found, so no field is ever null. The first missing ID
 * ends the lookup with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

/**
 * Each public field is final and set once by the constructor from bind's lookups, so a binding
 * keeps references to these views for as long as it is held.
 */
public final class TimePopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alsoAddressAtv;

  @NonNull
  public final AppCompatTextView alsoAddressKeyAtv;

  @NonNull
  public final AppCompatTextView alsoCityAtv;

  @NonNull
  public final AppCompatTextView alsoCityKeyAtv;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references in the layout. Toggling it shows or hides those views together without touching
   * each field.
   */
  @NonNull
  public final Group alsoGroup;

  @NonNull
  public final AppCompatTextView alsoKeyAtv;

  /**
   * alsoLine, takeLine and timeV are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View alsoLine;

  @NonNull
  public final RoundAppCompatButton chooseAbtn;

  @NonNull
  public final AppCompatImageView closeAiv;

  @NonNull
  public final AppCompatTextView dayAtv;

  @NonNull
  public final AppCompatTextView endDataAtv;

  @NonNull
  public final AppCompatTextView endTimeAtv;

  @NonNull
  public final AppCompatImageView iconLeftAiv;

  @NonNull
  public final AppCompatImageView iconRightAiv;

  @NonNull
  public final AppCompatTextView locationAtv;

  @NonNull
  public final AppCompatTextView startDataAtv;

  @NonNull
  public final AppCompatTextView startTimeAtv;

  @NonNull
  public final AppCompatTextView takeAddressAtv;

  @NonNull
  public final AppCompatTextView takeAddressKeyAtv;

  @NonNull
  public final AppCompatTextView takeCityAtv;

  @NonNull
  public final AppCompatTextView takeCityKeyAtv;

  @NonNull
  public final View takeLine;

  @NonNull
  public final View timeV;

  @NonNull
  public final AppCompatTextView titleAtv;

  /**
   * Takes the root plus each of the twenty-four views in the same order bind finds them. It is
   * private so that a binding cannot exist with an unchecked or null view.
   */
  private TimePopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alsoAddressAtv, @NonNull AppCompatTextView alsoAddressKeyAtv,
      @NonNull AppCompatTextView alsoCityAtv, @NonNull AppCompatTextView alsoCityKeyAtv,
      @NonNull Group alsoGroup, @NonNull AppCompatTextView alsoKeyAtv, @NonNull View alsoLine,
      @NonNull RoundAppCompatButton chooseAbtn, @NonNull AppCompatImageView closeAiv,
      @NonNull AppCompatTextView dayAtv, @NonNull AppCompatTextView endDataAtv,
      @NonNull AppCompatTextView endTimeAtv, @NonNull AppCompatImageView iconLeftAiv,
      @NonNull AppCompatImageView iconRightAiv, @NonNull AppCompatTextView locationAtv,
      @NonNull AppCompatTextView startDataAtv, @NonNull AppCompatTextView startTimeAtv,
      @NonNull AppCompatTextView takeAddressAtv, @NonNull AppCompatTextView takeAddressKeyAtv,
      @NonNull AppCompatTextView takeCityAtv, @NonNull AppCompatTextView takeCityKeyAtv,
      @NonNull View takeLine, @NonNull View timeV, @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.alsoAddressAtv = alsoAddressAtv;
    this.alsoAddressKeyAtv = alsoAddressKeyAtv;
    this.alsoCityAtv = alsoCityAtv;
    this.alsoCityKeyAtv = alsoCityKeyAtv;
    this.alsoGroup = alsoGroup;
    this.alsoKeyAtv = alsoKeyAtv;
    this.alsoLine = alsoLine;
    this.chooseAbtn = chooseAbtn;
    this.closeAiv = closeAiv;
    this.dayAtv = dayAtv;
    this.endDataAtv = endDataAtv;
    this.endTimeAtv = endTimeAtv;
    this.iconLeftAiv = iconLeftAiv;
    this.iconRightAiv = iconRightAiv;
    this.locationAtv = locationAtv;
    this.startDataAtv = startDataAtv;
    this.startTimeAtv = startTimeAtv;
    this.takeAddressAtv = takeAddressAtv;
    this.takeAddressKeyAtv = takeAddressKeyAtv;
    this.takeCityAtv = takeCityAtv;
    this.takeCityKeyAtv = takeCityKeyAtv;
    this.takeLine = takeLine;
    this.timeV = timeV;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static TimePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind must receive;
    // parent is passed only so layout params can be generated. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.time_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePopViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it, skipping the
    // constructor call, and id always holds the ID of the lookup just tried. For example, if the
    // first twenty views are found and takeCityKeyAtv is not, id is R.id.takeCityKeyAtv at the
    // break, and takeLine, timeV and titleAtv are never searched.
    missingId: {
      id = R.id.alsoAddressAtv;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view there has the ID.
      AppCompatTextView alsoAddressAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoAddressAtv == null) {
        break missingId;
      }

      id = R.id.alsoAddressKeyAtv;
      AppCompatTextView alsoAddressKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoAddressKeyAtv == null) {
        break missingId;
      }

      id = R.id.alsoCityAtv;
      AppCompatTextView alsoCityAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoCityAtv == null) {
        break missingId;
      }

      id = R.id.alsoCityKeyAtv;
      AppCompatTextView alsoCityKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoCityKeyAtv == null) {
        break missingId;
      }

      id = R.id.alsoGroup;
      Group alsoGroup = ViewBindings.findChildViewById(rootView, id);
      if (alsoGroup == null) {
        break missingId;
      }

      id = R.id.alsoKeyAtv;
      AppCompatTextView alsoKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoKeyAtv == null) {
        break missingId;
      }

      id = R.id.alsoLine;
      View alsoLine = ViewBindings.findChildViewById(rootView, id);
      if (alsoLine == null) {
        break missingId;
      }

      id = R.id.chooseAbtn;
      RoundAppCompatButton chooseAbtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseAbtn == null) {
        break missingId;
      }

      id = R.id.closeAiv;
      AppCompatImageView closeAiv = ViewBindings.findChildViewById(rootView, id);
      if (closeAiv == null) {
        break missingId;
      }

      id = R.id.dayAtv;
      AppCompatTextView dayAtv = ViewBindings.findChildViewById(rootView, id);
      if (dayAtv == null) {
        break missingId;
      }

      id = R.id.endDataAtv;
      AppCompatTextView endDataAtv = ViewBindings.findChildViewById(rootView, id);
      if (endDataAtv == null) {
        break missingId;
      }

      id = R.id.endTimeAtv;
      AppCompatTextView endTimeAtv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeAtv == null) {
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

      id = R.id.locationAtv;
      AppCompatTextView locationAtv = ViewBindings.findChildViewById(rootView, id);
      if (locationAtv == null) {
        break missingId;
      }

      id = R.id.startDataAtv;
      AppCompatTextView startDataAtv = ViewBindings.findChildViewById(rootView, id);
      if (startDataAtv == null) {
        break missingId;
      }

      id = R.id.startTimeAtv;
      AppCompatTextView startTimeAtv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeAtv == null) {
        break missingId;
      }

      id = R.id.takeAddressAtv;
      AppCompatTextView takeAddressAtv = ViewBindings.findChildViewById(rootView, id);
      if (takeAddressAtv == null) {
        break missingId;
      }

      id = R.id.takeAddressKeyAtv;
      AppCompatTextView takeAddressKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (takeAddressKeyAtv == null) {
        break missingId;
      }

      id = R.id.takeCityAtv;
      AppCompatTextView takeCityAtv = ViewBindings.findChildViewById(rootView, id);
      if (takeCityAtv == null) {
        break missingId;
      }

      id = R.id.takeCityKeyAtv;
      AppCompatTextView takeCityKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (takeCityKeyAtv == null) {
        break missingId;
      }

      id = R.id.takeLine;
      View takeLine = ViewBindings.findChildViewById(rootView, id);
      if (takeLine == null) {
        break missingId;
      }

      id = R.id.timeV;
      View timeV = ViewBindings.findChildViewById(rootView, id);
      if (timeV == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A root of another type throws
      // ClassCastException here even after every child was found.
      return new TimePopViewBinding((ConstraintLayout) rootView, alsoAddressAtv, alsoAddressKeyAtv,
          alsoCityAtv, alsoCityKeyAtv, alsoGroup, alsoKeyAtv, alsoLine, chooseAbtn, closeAiv,
          dayAtv, endDataAtv, endTimeAtv, iconLeftAiv, iconRightAiv, locationAtv, startDataAtv,
          startTimeAtv, takeAddressAtv, takeAddressKeyAtv, takeCityAtv, takeCityKeyAtv, takeLine,
          timeV, titleAtv);
    }
    // getResourceName converts the numeric ID into its package:type/entry name, so the message
    // identifies the missing view by its resource entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
