/*
 * Wraps the activity_select_time layout in a holder whose final fields keep its typed child views,
 * so screen code reaches each widget directly instead of searching the view tree again. Both
 * inflate overloads end in bind. bind checks the required ids in a fixed order and either builds
 * the holder or throws, naming the first id it could not find. A holder never changes after
 * construction, and getRoot returns the LinearLayout at the top of the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivitySelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alsoTimeAtv;

  /**
   * Wheel-style picker from the imported wheelview library; bind only checks that a view with this
   * id exists and can be assigned to WheelView.
   */
  @NonNull
  public final WheelView alsoWheel;

  @NonNull
  public final AppCompatTextView endDataAtv;

  @NonNull
  public final AppCompatTextView endTimeAtv;

  @NonNull
  public final AppCompatTextView erAtv;

  @NonNull
  public final AppCompatImageView iconLeftAiv;

  @NonNull
  public final AppCompatImageView iconRightAiv;

  /**
   * Declared as a plain View, so the layout may use any widget class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView liuAtv;

  /**
   * RoundAppCompatButton is the app's own button class from its ui.round package; only its
   * presence and type are checked here.
   */
  @NonNull
  public final RoundAppCompatButton nextAbtn;

  @NonNull
  public final AppCompatTextView pickTimeAtv;

  @NonNull
  public final WheelView pickWheel;

  @NonNull
  public final AppCompatTextView riAtv;

  @NonNull
  public final AppCompatTextView sanAtv;

  @NonNull
  public final AppCompatTextView siAtv;

  @NonNull
  public final AppCompatTextView startDataAtv;

  @NonNull
  public final AppCompatTextView startTimeAtv;

  @NonNull
  public final LinearLayout timeLl;

  /**
   * Bound without an adapter or layout manager, so the caller must set both before the list shows
   * any rows.
   */
  @NonNull
  public final RecyclerView timeRv;

  @NonNull
  public final AppCompatTextView totalAtv;

  @NonNull
  public final AppCompatTextView wuAtv;

  @NonNull
  public final AppCompatTextView yiAtv;

  private ActivitySelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alsoTimeAtv, @NonNull WheelView alsoWheel,
      @NonNull AppCompatTextView endDataAtv, @NonNull AppCompatTextView endTimeAtv,
      @NonNull AppCompatTextView erAtv, @NonNull AppCompatImageView iconLeftAiv,
      @NonNull AppCompatImageView iconRightAiv, @NonNull View line,
      @NonNull AppCompatTextView liuAtv, @NonNull RoundAppCompatButton nextAbtn,
      @NonNull AppCompatTextView pickTimeAtv, @NonNull WheelView pickWheel,
      @NonNull AppCompatTextView riAtv, @NonNull AppCompatTextView sanAtv,
      @NonNull AppCompatTextView siAtv, @NonNull AppCompatTextView startDataAtv,
      @NonNull AppCompatTextView startTimeAtv, @NonNull LinearLayout timeLl,
      @NonNull RecyclerView timeRv, @NonNull AppCompatTextView totalAtv,
      @NonNull AppCompatTextView wuAtv, @NonNull AppCompatTextView yiAtv) {
    this.rootView = rootView;
    this.alsoTimeAtv = alsoTimeAtv;
    this.alsoWheel = alsoWheel;
    this.endDataAtv = endDataAtv;
    this.endTimeAtv = endTimeAtv;
    this.erAtv = erAtv;
    this.iconLeftAiv = iconLeftAiv;
    this.iconRightAiv = iconRightAiv;
    this.line = line;
    this.liuAtv = liuAtv;
    this.nextAbtn = nextAbtn;
    this.pickTimeAtv = pickTimeAtv;
    this.pickWheel = pickWheel;
    this.riAtv = riAtv;
    this.sanAtv = sanAtv;
    this.siAtv = siAtv;
    this.startDataAtv = startDataAtv;
    this.startTimeAtv = startTimeAtv;
    this.timeLl = timeLl;
    this.timeRv = timeRv;
    this.totalAtv = totalAtv;
    this.wuAtv = wuAtv;
    this.yiAtv = yiAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so layout_
   * attributes on the root element are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root itself; with true,
    // LayoutInflater would return the parent, and bind would search the wrong view. The parent is
    // still passed so the root gets LayoutParams that fit that container.
    View root = inflater.inflate(R.layout.activity_select_time, parent, false);
    // A true flag needs a non-null parent; addView then appends the root as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a failed lookup it still holds the missing
    // id for the error message.
    int id;
    // Each null lookup breaks out past the return, and the block has no other way to finish, so
    // reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.alsoTimeAtv;
      // findChildViewById searches the children of rootView and returns null when none carries the
      // id. The result is cast to the variable's type, so a view of another class under the same
      // id fails with ClassCastException rather than null.
      AppCompatTextView alsoTimeAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoTimeAtv == null) {
        break missingId;
      }

      id = R.id.alsoWheel;
      WheelView alsoWheel = ViewBindings.findChildViewById(rootView, id);
      if (alsoWheel == null) {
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

      id = R.id.erAtv;
      AppCompatTextView erAtv = ViewBindings.findChildViewById(rootView, id);
      if (erAtv == null) {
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

      id = R.id.liuAtv;
      AppCompatTextView liuAtv = ViewBindings.findChildViewById(rootView, id);
      if (liuAtv == null) {
        break missingId;
      }

      id = R.id.nextAbtn;
      RoundAppCompatButton nextAbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextAbtn == null) {
        break missingId;
      }

      id = R.id.pickTimeAtv;
      AppCompatTextView pickTimeAtv = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeAtv == null) {
        break missingId;
      }

      id = R.id.pickWheel;
      WheelView pickWheel = ViewBindings.findChildViewById(rootView, id);
      if (pickWheel == null) {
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

      id = R.id.timeLl;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.timeRv;
      RecyclerView timeRv = ViewBindings.findChildViewById(rootView, id);
      if (timeRv == null) {
        break missingId;
      }

      id = R.id.totalAtv;
      AppCompatTextView totalAtv = ViewBindings.findChildViewById(rootView, id);
      if (totalAtv == null) {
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

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException. The arguments must follow the constructor's parameter order exactly.
      return new ActivitySelectTimeBinding((LinearLayout) rootView, alsoTimeAtv, alsoWheel,
          endDataAtv, endTimeAtv, erAtv, iconLeftAiv, iconRightAiv, line, liuAtv, nextAbtn,
          pickTimeAtv, pickWheel, riAtv, sanAtv, siAtv, startDataAtv, startTimeAtv, timeLl, timeRv,
          totalAtv, wuAtv, yiAtv);
    }
    // Turns the id left by the failed step into its full resource name; for example, if only
    // timeRv is absent, id still equals R.id.timeRv and the message ends in "id/timeRv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
