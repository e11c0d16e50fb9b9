/*
 * Binds the recycle_item_accident_process layout, rooted in a ConstraintLayout, to final fields
 * for its eight required children, which include an image view, several text views, a plain View
 * and a nested RecyclerView. Construction goes through bind only. The inflate overloads build the
 * tree without attaching, add it to the parent when asked, and then call bind, which checks each
 * id in turn and throws for the first one it cannot find.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;

public final class RecycleItemAccidentProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemAiv;

  @NonNull
  public final RoundAppCompatTextView itemAtv;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView sgmsKey;

  @NonNull
  public final TextView sgmsValue;

  @NonNull
  public final TextView timeAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  /**
   * The nested RecyclerView is found like any other child; bind does not configure it.
   */
  @NonNull
  public final RecyclerView zlRv;

  private RecycleItemAccidentProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemAiv, @NonNull RoundAppCompatTextView itemAtv,
      @NonNull View line, @NonNull AppCompatTextView sgmsKey, @NonNull TextView sgmsValue,
      @NonNull TextView timeAtv, @NonNull AppCompatTextView titleAtv,
      @NonNull RecyclerView zlRv) {
    this.rootView = rootView;
    this.itemAiv = itemAiv;
    this.itemAtv = itemAtv;
    this.line = line;
    this.sgmsKey = sgmsKey;
    this.sgmsValue = sgmsValue;
    this.timeAtv = timeAtv;
    this.titleAtv = titleAtv;
    this.zlRv = zlRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemAccidentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemAccidentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the item root,
    // which bind requires, while still giving it layout params for that parent.
    View root = inflater.inflate(R.layout.recycle_item_accident_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemAccidentProcessBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id below.
    int id;
    missingId: {
      id = R.id.itemAiv;
      AppCompatImageView itemAiv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiv == null) {
        break missingId;
      }

      id = R.id.itemAtv;
      RoundAppCompatTextView itemAtv = ViewBindings.findChildViewById(rootView, id);
      if (itemAtv == null) {
        break missingId;
      }

      // Lookups are ordered and stop at the first null: with itemAiv and itemAtv found and line
      // missing, id holds the line id and the five later ids are never searched.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sgmsKey;
      AppCompatTextView sgmsKey = ViewBindings.findChildViewById(rootView, id);
      if (sgmsKey == null) {
        break missingId;
      }

      id = R.id.sgmsValue;
      TextView sgmsValue = ViewBindings.findChildViewById(rootView, id);
      if (sgmsValue == null) {
        break missingId;
      }

      id = R.id.timeAtv;
      TextView timeAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeAtv == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      id = R.id.zlRv;
      RecyclerView zlRv = ViewBindings.findChildViewById(rootView, id);
      if (zlRv == null) {
        break missingId;
      }

      return new RecycleItemAccidentProcessBinding((ConstraintLayout) rootView, itemAiv, itemAtv,
          line, sgmsKey, sgmsValue, timeAtv, titleAtv, zlRv);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
