/*
 * Binds the activity_illegal layout: six text views in key/value pairs, a top image view and an
 * included section, all under a ConstraintLayout root. Either inflate method feeds its inflated
 * root into bind, which resolves the eight children by id in a fixed order and fails on the first
 * one that is absent. The included section is stored as the RecycleBaseViewBinding that
 * RecycleBaseViewBinding.bind returns for the found container view.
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

public final class ActivityIllegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fkKey;

  @NonNull
  public final AppCompatTextView fkValue;

  /**
   * Not a view: holds the nested binding made from the view with id icBase.
   */
  @NonNull
  public final RecycleBaseViewBinding icBase;

  @NonNull
  public final AppCompatTextView kfKey;

  @NonNull
  public final AppCompatTextView kfValue;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final AppCompatTextView wzKey;

  @NonNull
  public final AppCompatTextView wzValue;

  private ActivityIllegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fkKey, @NonNull AppCompatTextView fkValue,
      @NonNull RecycleBaseViewBinding icBase, @NonNull AppCompatTextView kfKey,
      @NonNull AppCompatTextView kfValue, @NonNull AppCompatImageView topBg,
      @NonNull AppCompatTextView wzKey, @NonNull AppCompatTextView wzValue) {
    this.rootView = rootView;
    this.fkKey = fkKey;
    this.fkValue = fkValue;
    this.icBase = icBase;
    this.kfKey = kfKey;
    this.kfValue = kfValue;
    this.topBg = topBg;
    this.wzKey = wzKey;
    this.wzValue = wzValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIllegalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIllegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; when
    // attachToParent is true the next line adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_illegal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fkKey, fkValue, icBase, kfKey, kfValue, topBg, wzKey and wzValue in that order; if both
   * kfValue and wzKey are missing, only kfValue is named in the error.
   */
  @NonNull
  public static ActivityIllegalBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with its id kept in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.fkKey;
      AppCompatTextView fkKey = ViewBindings.findChildViewById(rootView, id);
      if (fkKey == null) {
        break missingId;
      }

      id = R.id.fkValue;
      AppCompatTextView fkValue = ViewBindings.findChildViewById(rootView, id);
      if (fkValue == null) {
        break missingId;
      }

      id = R.id.icBase;
      View icBase = ViewBindings.findChildViewById(rootView, id);
      if (icBase == null) {
        break missingId;
      }
      // Called as soon as the icBase container is found, before the remaining five lookups, so an
      // exception from the nested bind escapes before those views are checked.
      RecycleBaseViewBinding binding_icBase = RecycleBaseViewBinding.bind(icBase);

      id = R.id.kfKey;
      AppCompatTextView kfKey = ViewBindings.findChildViewById(rootView, id);
      if (kfKey == null) {
        break missingId;
      }

      id = R.id.kfValue;
      AppCompatTextView kfValue = ViewBindings.findChildViewById(rootView, id);
      if (kfValue == null) {
        break missingId;
      }

      id = R.id.topBg;
      AppCompatImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.wzKey;
      AppCompatTextView wzKey = ViewBindings.findChildViewById(rootView, id);
      if (wzKey == null) {
        break missingId;
      }

      id = R.id.wzValue;
      AppCompatTextView wzValue = ViewBindings.findChildViewById(rootView, id);
      if (wzValue == null) {
        break missingId;
      }

      return new ActivityIllegalBinding((ConstraintLayout) rootView, fkKey, fkValue, binding_icBase,
          kfKey, kfValue, topBg, wzKey, wzValue);
    }
    // getResourceName maps the numeric id to its full name, so the NullPointerException message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
