/*
 * Binds the activity_select_models layout, a ConstraintLayout root with fourteen child views: one
 * image view, four plain View fields, seven text views and two RecyclerViews. Every creation path
 * goes through bind, which looks up each id in declaration order. It calls the private constructor
 * only when none is missing. Callers therefore never get a partially filled binding: either every
 * field is set or a NullPointerException names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class ActivitySelectModelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backAiv;

  /**
   * Typed only as View, so callers get no subclass-specific methods on bg1 through bg4 without
   * casting.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final View bg4;

  @NonNull
  public final AppCompatTextView brandAtv;

  @NonNull
  public final AppCompatTextView companyAtv;

  /**
   * leftRv and rightRv are exposed as plain RecyclerView instances. No adapter or layout manager
   * is set here, so the caller must supply them.
   */
  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final AppCompatTextView moreAtv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final RecyclerView rightRv;

  @NonNull
  public final AppCompatTextView timeAtv;

  @NonNull
  public final AppCompatTextView tipAtv;

  @NonNull
  public final AppCompatTextView tjAtv;

  private ActivitySelectModelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backAiv, @NonNull View bg1, @NonNull View bg2, @NonNull View bg3,
      @NonNull View bg4, @NonNull AppCompatTextView brandAtv, @NonNull AppCompatTextView companyAtv,
      @NonNull RecyclerView leftRv, @NonNull AppCompatTextView moreAtv,
      @NonNull AppCompatTextView nameAtv, @NonNull RecyclerView rightRv,
      @NonNull AppCompatTextView timeAtv, @NonNull AppCompatTextView tipAtv,
      @NonNull AppCompatTextView tjAtv) {
    this.rootView = rootView;
    this.backAiv = backAiv;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.brandAtv = brandAtv;
    this.companyAtv = companyAtv;
    this.leftRv = leftRv;
    this.moreAtv = moreAtv;
    this.nameAtv = nameAtv;
    this.rightRv = rightRv;
    this.timeAtv = timeAtv;
    this.tipAtv = tipAtv;
    this.tjAtv = tjAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectModelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root cannot become layout params, so callers
    // needing them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens by hand so that bind always receives the
    // layout's root view rather than the parent. An attachToParent of true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_select_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectModelsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // All fourteen lookups share one id variable so the exception path can report whichever lookup
    // failed. For example, if only rightRv is missing, id equals R.id.rightRv when the break
    // fires.
    missingId: {
      id = R.id.backAiv;
      AppCompatImageView backAiv = ViewBindings.findChildViewById(rootView, id);
      if (backAiv == null) {
        break missingId;
      }

      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      View bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.brandAtv;
      AppCompatTextView brandAtv = ViewBindings.findChildViewById(rootView, id);
      if (brandAtv == null) {
        break missingId;
      }

      id = R.id.companyAtv;
      AppCompatTextView companyAtv = ViewBindings.findChildViewById(rootView, id);
      if (companyAtv == null) {
        break missingId;
      }

      id = R.id.leftRv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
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

      id = R.id.rightRv;
      RecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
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

      id = R.id.tjAtv;
      AppCompatTextView tjAtv = ViewBindings.findChildViewById(rootView, id);
      if (tjAtv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several neighbours
      // share a type (four View, several AppCompatTextView), so a swap would still compile.
      return new ActivitySelectModelsBinding((ConstraintLayout) rootView, backAiv, bg1, bg2, bg3,
          bg4, brandAtv, companyAtv, leftRv, moreAtv, nameAtv, rightRv, timeAtv, tipAtv, tjAtv);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
