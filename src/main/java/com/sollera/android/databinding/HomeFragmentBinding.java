/*
 * Connects the views of the home_fragment layout to typed, non-null fields, so callers do not need
 * their own findViewById calls. Every instance comes from bind. Callers use bind directly on a
 * view tree that is already inflated, or call one of the inflate overloads, which inflate
 * R.layout.home_fragment and hand its root to bind. bind looks up 32 child views by id in a fixed
 * order and builds the binding only if every one is found; otherwise it throws, naming the first
 * id that was absent. Nothing changes after construction, since every field is final and set once.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding, whose one method, getRoot, is met by returning the LinearLayout root. An
 * instance holds view references and no other state.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is private and reached only through getRoot, which
   * narrows its type to LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alsoAddressAtv;

  @NonNull
  public final AppCompatTextView alsoAddressKeyAtv;

  @NonNull
  public final AppCompatTextView alsoCityAtv;

  @NonNull
  public final AppCompatTextView alsoCityKeyAtv;

  /**
   * A ConstraintLayout Group is a helper rather than a container. It is matched by id like any
   * other view, and visibility set on it is applied to the views it references in the layout.
   */
  @NonNull
  public final Group alsoGroup;

  @NonNull
  public final AppCompatTextView alsoKeyAtv;

  @NonNull
  public final View alsoLine;

  @NonNull
  public final SwitchCompat alsoSwitch;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundAppCompatButton chooseAbtn;

  @NonNull
  public final AppCompatTextView dayAtv;

  @NonNull
  public final RoundedImageView discountsRiv;

  @NonNull
  public final AppCompatTextView endDataAtv;

  @NonNull
  public final AppCompatTextView endTimeAtv;

  @NonNull
  public final AppCompatImageView iconLeftAiv;

  @NonNull
  public final AppCompatImageView iconRightAiv;

  @NonNull
  public final AppCompatImageView inAiv;

  @NonNull
  public final AppCompatTextView locationAtv;

  @NonNull
  public final AppCompatImageView messageAiv;

  @NonNull
  public final View messageRed;

  @NonNull
  public final RoundAppCompatTextView numAtv;

  @NonNull
  public final AppCompatImageView queryAiv;

  @NonNull
  public final AppCompatImageView scanAiv;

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

  /**
   * A ConstraintLayout found among the root's descendants. It is a different view from the
   * LinearLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout top;

  /**
   * Private, so bind is the only way to build an instance. bind passes only non-null lookup
   * results, so no public field needs a null check.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alsoAddressAtv, @NonNull AppCompatTextView alsoAddressKeyAtv,
      @NonNull AppCompatTextView alsoCityAtv, @NonNull AppCompatTextView alsoCityKeyAtv,
      @NonNull Group alsoGroup, @NonNull AppCompatTextView alsoKeyAtv, @NonNull View alsoLine,
      @NonNull SwitchCompat alsoSwitch, @NonNull Banner banner,
      @NonNull RoundAppCompatButton chooseAbtn, @NonNull AppCompatTextView dayAtv,
      @NonNull RoundedImageView discountsRiv, @NonNull AppCompatTextView endDataAtv,
      @NonNull AppCompatTextView endTimeAtv, @NonNull AppCompatImageView iconLeftAiv,
      @NonNull AppCompatImageView iconRightAiv, @NonNull AppCompatImageView inAiv,
      @NonNull AppCompatTextView locationAtv, @NonNull AppCompatImageView messageAiv,
      @NonNull View messageRed, @NonNull RoundAppCompatTextView numAtv,
      @NonNull AppCompatImageView queryAiv, @NonNull AppCompatImageView scanAiv,
      @NonNull AppCompatTextView startDataAtv, @NonNull AppCompatTextView startTimeAtv,
      @NonNull AppCompatTextView takeAddressAtv, @NonNull AppCompatTextView takeAddressKeyAtv,
      @NonNull AppCompatTextView takeCityAtv, @NonNull AppCompatTextView takeCityKeyAtv,
      @NonNull View takeLine, @NonNull View timeV, @NonNull ConstraintLayout top) {
    this.rootView = rootView;
    this.alsoAddressAtv = alsoAddressAtv;
    this.alsoAddressKeyAtv = alsoAddressKeyAtv;
    this.alsoCityAtv = alsoCityAtv;
    this.alsoCityKeyAtv = alsoCityKeyAtv;
    this.alsoGroup = alsoGroup;
    this.alsoKeyAtv = alsoKeyAtv;
    this.alsoLine = alsoLine;
    this.alsoSwitch = alsoSwitch;
    this.banner = banner;
    this.chooseAbtn = chooseAbtn;
    this.dayAtv = dayAtv;
    this.discountsRiv = discountsRiv;
    this.endDataAtv = endDataAtv;
    this.endTimeAtv = endTimeAtv;
    this.iconLeftAiv = iconLeftAiv;
    this.iconRightAiv = iconRightAiv;
    this.inAiv = inAiv;
    this.locationAtv = locationAtv;
    this.messageAiv = messageAiv;
    this.messageRed = messageRed;
    this.numAtv = numAtv;
    this.queryAiv = queryAiv;
    this.scanAiv = scanAiv;
    this.startDataAtv = startDataAtv;
    this.startTimeAtv = startTimeAtv;
    this.takeAddressAtv = takeAddressAtv;
    this.takeAddressKeyAtv = takeAddressKeyAtv;
    this.takeCityAtv = takeCityAtv;
    this.takeCityKeyAtv = takeCityKeyAtv;
    this.takeLine = takeLine;
    this.timeV = timeV;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated layout, and bind needs the layout's own root. Passing parent still lets the
    // inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If a required view is missing, the root is already
      // inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from home_fragment, wherever it was inflated. rootView must be
   * the layout's LinearLayout root, because it is cast to that type once every child is found.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the failing id. The
    // view locals inside the block go out of scope there.
    int id;
    // A labeled block used as one early exit. Each step stores its id in id first, then breaks on
    // null, so control skips the return and reaches the error path with id naming the first absent
    // view. Ids are checked in alphabetical order of their names, so only that first gap is
    // reported even if several views are missing.
    missingId: {
      id = R.id.alsoAddressAtv;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null if nothing matches. The generic result is cast to the declared type, so a
      // view of the wrong class raises ClassCastException instead of taking the missing-id path.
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

      id = R.id.alsoSwitch;
      SwitchCompat alsoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alsoSwitch == null) {
        break missingId;
      }

      id = R.id.banner;
      // Example: if every earlier id resolves and the banner is absent, control breaks with id
      // equal to R.id.banner. The thrown message then ends in that id's resource name, of the form
      // package:id/banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.chooseAbtn;
      RoundAppCompatButton chooseAbtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseAbtn == null) {
        break missingId;
      }

      id = R.id.dayAtv;
      AppCompatTextView dayAtv = ViewBindings.findChildViewById(rootView, id);
      if (dayAtv == null) {
        break missingId;
      }

      id = R.id.discountsRiv;
      RoundedImageView discountsRiv = ViewBindings.findChildViewById(rootView, id);
      if (discountsRiv == null) {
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

      id = R.id.inAiv;
      AppCompatImageView inAiv = ViewBindings.findChildViewById(rootView, id);
      if (inAiv == null) {
        break missingId;
      }

      id = R.id.locationAtv;
      AppCompatTextView locationAtv = ViewBindings.findChildViewById(rootView, id);
      if (locationAtv == null) {
        break missingId;
      }

      id = R.id.messageAiv;
      AppCompatImageView messageAiv = ViewBindings.findChildViewById(rootView, id);
      if (messageAiv == null) {
        break missingId;
      }

      id = R.id.messageRed;
      View messageRed = ViewBindings.findChildViewById(rootView, id);
      if (messageRed == null) {
        break missingId;
      }

      id = R.id.numAtv;
      RoundAppCompatTextView numAtv = ViewBindings.findChildViewById(rootView, id);
      if (numAtv == null) {
        break missingId;
      }

      id = R.id.queryAiv;
      AppCompatImageView queryAiv = ViewBindings.findChildViewById(rootView, id);
      if (queryAiv == null) {
        break missingId;
      }

      id = R.id.scanAiv;
      AppCompatImageView scanAiv = ViewBindings.findChildViewById(rootView, id);
      if (scanAiv == null) {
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

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed. A root of another type
      // therefore fails here with ClassCastException rather than with the missing-id message.
      return new HomeFragmentBinding((LinearLayout) rootView, alsoAddressAtv, alsoAddressKeyAtv,
          alsoCityAtv, alsoCityKeyAtv, alsoGroup, alsoKeyAtv, alsoLine, alsoSwitch, banner,
          chooseAbtn, dayAtv, discountsRiv, endDataAtv, endTimeAtv, iconLeftAiv, iconRightAiv, inAiv,
          locationAtv, messageAiv, messageRed, numAtv, queryAiv, scanAiv, startDataAtv, startTimeAtv,
          takeAddressAtv, takeAddressKeyAtv, takeCityAtv, takeCityKeyAtv, takeLine, timeV, top);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:type/entry, and this lookup costs nothing on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
