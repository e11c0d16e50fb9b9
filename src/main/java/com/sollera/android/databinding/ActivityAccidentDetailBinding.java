/*
 * Holds typed references to the views of the activity_accident_detail layout so callers need not
 * look them up by id. inflate builds the layout and passes its root to bind. bind finds each of
 * the 17 required views beneath the root in a fixed order and fails on the first one that is
 * absent. Every field is final and is set once in the private constructor.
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
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatTextView;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class ActivityAccidentDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given root view to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout accidentRcl;

  @NonNull
  public final AppCompatTextView bhKey;

  @NonNull
  public final AppCompatImageView carAiv;

  @NonNull
  public final RoundAppCompatTextView codeAtv;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final RoundAppCompatButton lcAbtn;

  @NonNull
  public final View line;

  @NonNull
  public final View listLine;

  @NonNull
  public final AppCompatTextView msKey;

  @NonNull
  public final AppCompatTextView msValue;

  @NonNull
  public final AppCompatTextView paiAtv;

  @NonNull
  public final AppCompatTextView phoneAtv;

  @NonNull
  public final AppCompatTextView statusAtv;

  @NonNull
  public final AppCompatTextView storeAtv;

  @NonNull
  public final AppCompatTextView timeKey;

  @NonNull
  public final AppCompatTextView timeValue;

  @NonNull
  public final AppCompatTextView zlAtv;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the
   * RecyclerView arrives as rvImage and is stored as imageRv.
   */
  private ActivityAccidentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout accidentRcl, @NonNull AppCompatTextView bhKey,
      @NonNull AppCompatImageView carAiv, @NonNull RoundAppCompatTextView codeAtv,
      @NonNull RecyclerView rvImage, @NonNull RoundAppCompatButton lcAbtn, @NonNull View line,
      @NonNull View listLine, @NonNull AppCompatTextView msKey, @NonNull AppCompatTextView msValue,
      @NonNull AppCompatTextView paiAtv, @NonNull AppCompatTextView phoneAtv,
      @NonNull AppCompatTextView statusAtv, @NonNull AppCompatTextView storeAtv,
      @NonNull AppCompatTextView timeKey, @NonNull AppCompatTextView timeValue,
      @NonNull AppCompatTextView zlAtv) {
    this.rootView = rootView;
    this.accidentRcl = accidentRcl;
    this.bhKey = bhKey;
    this.carAiv = carAiv;
    this.codeAtv = codeAtv;
    this.imageRv = rvImage;
    this.lcAbtn = lcAbtn;
    this.line = line;
    this.listLine = listLine;
    this.msKey = msKey;
    this.msValue = msValue;
    this.paiAtv = paiAtv;
    this.phoneAtv = phoneAtv;
    this.statusAtv = statusAtv;
    this.storeAtv = storeAtv;
    this.timeKey = timeKey;
    this.timeValue = timeValue;
    this.zlAtv = zlAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes cannot be turned into LayoutParams, so a
   * container that adds the root later supplies its own.
   */
  @NonNull
  public static ActivityAccidentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccidentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; with
    // true, inflate would return the parent instead. A non-null parent still supplies the
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_accident_detail, parent, false);
    // Attaching is done by hand after inflating; calling this with a null parent and
    // attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one made by inflate. Each id is looked
   * up below rootView, and the first id that is not found ends the search with an exception naming
   * it.
   */
  @NonNull
  public static ActivityAccidentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if bhKey is absent, the message names bhKey and no later view is
      // checked.
      id = R.id.accidentRcl;
      RoundConstraintLayout accidentRcl = ViewBindings.findChildViewById(rootView, id);
      if (accidentRcl == null) {
        break missingId;
      }

      id = R.id.bhKey;
      AppCompatTextView bhKey = ViewBindings.findChildViewById(rootView, id);
      if (bhKey == null) {
        break missingId;
      }

      id = R.id.carAiv;
      AppCompatImageView carAiv = ViewBindings.findChildViewById(rootView, id);
      if (carAiv == null) {
        break missingId;
      }

      id = R.id.codeAtv;
      RoundAppCompatTextView codeAtv = ViewBindings.findChildViewById(rootView, id);
      if (codeAtv == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.lcAbtn;
      RoundAppCompatButton lcAbtn = ViewBindings.findChildViewById(rootView, id);
      if (lcAbtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listLine;
      View listLine = ViewBindings.findChildViewById(rootView, id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.msKey;
      AppCompatTextView msKey = ViewBindings.findChildViewById(rootView, id);
      if (msKey == null) {
        break missingId;
      }

      id = R.id.msValue;
      AppCompatTextView msValue = ViewBindings.findChildViewById(rootView, id);
      if (msValue == null) {
        break missingId;
      }

      id = R.id.paiAtv;
      AppCompatTextView paiAtv = ViewBindings.findChildViewById(rootView, id);
      if (paiAtv == null) {
        break missingId;
      }

      id = R.id.phoneAtv;
      AppCompatTextView phoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAtv == null) {
        break missingId;
      }

      id = R.id.statusAtv;
      AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
      if (statusAtv == null) {
        break missingId;
      }

      id = R.id.storeAtv;
      AppCompatTextView storeAtv = ViewBindings.findChildViewById(rootView, id);
      if (storeAtv == null) {
        break missingId;
      }

      id = R.id.timeKey;
      AppCompatTextView timeKey = ViewBindings.findChildViewById(rootView, id);
      if (timeKey == null) {
        break missingId;
      }

      id = R.id.timeValue;
      AppCompatTextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.zlAtv;
      AppCompatTextView zlAtv = ViewBindings.findChildViewById(rootView, id);
      if (zlAtv == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityAccidentDetailBinding((ConstraintLayout) rootView, accidentRcl, bhKey,
          carAiv, codeAtv, rvImage, lcAbtn, line, listLine, msKey, msValue, paiAtv, phoneAtv,
          statusAtv, storeAtv, timeKey, timeValue, zlAtv);
    }
    // Turns the numeric id into its resource name, such as com.sollera.android:id/accidentRcl, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a binding with null fields,
    // which keeps every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
