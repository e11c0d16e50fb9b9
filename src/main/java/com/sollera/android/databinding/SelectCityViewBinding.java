/*
 * Holds typed references to the views of the select_city_view layout. A caller gets an instance
 * from inflate, which inflates the layout and hands its root to bind, or from bind called on a
 * root that is already inflated. bind looks up each of seven required views by ID below the root
 * and builds the binding only when all of them are found. Otherwise it throws, naming the first
 * missing ID. After construction the fields never change.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;

/**
 * Only bind constructs an instance, so every field refers to a view that existed below the root
 * when bind ran.
 */
public final class SelectCityViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to ConstraintLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAppCompatTextView centerAtv;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final AppCompatImageView locationAiv;

  @NonNull
  public final AppCompatTextView locationAtv;

  @NonNull
  public final RecyclerView pinyinRv;

  @NonNull
  public final RecyclerView promptRv;

  @NonNull
  public final AppCompatEditText searchAet;

  private SelectCityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAppCompatTextView centerAtv, @NonNull RecyclerView cityRv,
      @NonNull AppCompatImageView locationAiv, @NonNull AppCompatTextView locationAtv,
      @NonNull RecyclerView pinyinRv, @NonNull RecyclerView promptRv,
      @NonNull AppCompatEditText searchAet) {
    this.rootView = rootView;
    this.centerAtv = centerAtv;
    this.cityRv = cityRv;
    this.locationAiv = locationAiv;
    this.locationAtv = locationAtv;
    this.pinyinRv = pinyinRv;
    this.promptRv = promptRv;
    this.searchAet = searchAet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout params from the layout
   * are not resolved against any container.
   */
  @NonNull
  public static SelectCityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned View the layout's own root rather than parent, which is
    // what bind needs. parent is still used to generate layout params. When attachToParent is true
    // the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.select_city_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID that was sought. For
    // example, if cityRv is absent, id is R.id.cityRv at the break and the throw below names it.
    // Lookups run in the listed order, so when several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.centerAtv;
      RoundAppCompatTextView centerAtv = ViewBindings.findChildViewById(rootView, id);
      if (centerAtv == null) {
        break missingId;
      }

      id = R.id.cityRv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.locationAiv;
      AppCompatImageView locationAiv = ViewBindings.findChildViewById(rootView, id);
      if (locationAiv == null) {
        break missingId;
      }

      id = R.id.locationAtv;
      AppCompatTextView locationAtv = ViewBindings.findChildViewById(rootView, id);
      if (locationAtv == null) {
        break missingId;
      }

      id = R.id.pinyinRv;
      RecyclerView pinyinRv = ViewBindings.findChildViewById(rootView, id);
      if (pinyinRv == null) {
        break missingId;
      }

      id = R.id.promptRv;
      RecyclerView promptRv = ViewBindings.findChildViewById(rootView, id);
      if (promptRv == null) {
        break missingId;
      }

      id = R.id.searchAet;
      AppCompatEditText searchAet = ViewBindings.findChildViewById(rootView, id);
      if (searchAet == null) {
        break missingId;
      }

      return new SelectCityViewBinding((ConstraintLayout) rootView, centerAtv, cityRv, locationAiv,
          locationAtv, pinyinRv, promptRv, searchAet);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
