/*
 * Holds typed references to the views of the activity_map_shop layout, whose ConstraintLayout root
 * contains a MyMapView, a rounded search field, text views, image views, a rounded button and a
 * rounded container. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * all eleven required children by id in a fixed order and hands them to the private constructor.
 * As a result, a binding exists only with every field set, and a layout missing any of those ids
 * makes bind throw rather than return a partial binding.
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
import com.sollera.android.ui.map.MyMapView;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatEditText;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class ActivityMapShopBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, so callers attach or
   * display the whole layout through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressAtv;

  @NonNull
  public final AppCompatImageView backAiv;

  @NonNull
  public final AppCompatTextView dhAtv;

  @NonNull
  public final RoundAppCompatButton goAbtn;

  @NonNull
  public final AppCompatImageView locationAiv;

  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView phoneAtv;

  @NonNull
  public final RoundAppCompatEditText searchAet;

  @NonNull
  public final RoundConstraintLayout shopRcl;

  @NonNull
  public final AppCompatTextView timeAtv;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has succeeded.
   */
  private ActivityMapShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressAtv, @NonNull AppCompatImageView backAiv,
      @NonNull AppCompatTextView dhAtv, @NonNull RoundAppCompatButton goAbtn,
      @NonNull AppCompatImageView locationAiv, @NonNull MyMapView mapView,
      @NonNull AppCompatTextView nameAtv, @NonNull AppCompatTextView phoneAtv,
      @NonNull RoundAppCompatEditText searchAet, @NonNull RoundConstraintLayout shopRcl,
      @NonNull AppCompatTextView timeAtv) {
    this.rootView = rootView;
    this.addressAtv = addressAtv;
    this.backAiv = backAiv;
    this.dhAtv = dhAtv;
    this.goAbtn = goAbtn;
    this.locationAiv = locationAiv;
    this.mapView = mapView;
    this.nameAtv = nameAtv;
    this.phoneAtv = phoneAtv;
    this.searchAet = searchAet;
    this.shopRcl = shopRcl;
    this.timeAtv = timeAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout's own root instead of the parent. Attaching is then done by addView below. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_map_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // naming the view that was not found. For example, if backAiv is absent, the break happens
    // with id equal to R.id.backAiv, and the addressAtv already found is discarded.
    missingId: {
      id = R.id.addressAtv;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. The result is assigned to the declared type without a check, so a view of the wrong
      // class fails with ClassCastException rather than at this null test.
      AppCompatTextView addressAtv = ViewBindings.findChildViewById(rootView, id);
      if (addressAtv == null) {
        break missingId;
      }

      id = R.id.backAiv;
      AppCompatImageView backAiv = ViewBindings.findChildViewById(rootView, id);
      if (backAiv == null) {
        break missingId;
      }

      id = R.id.dhAtv;
      AppCompatTextView dhAtv = ViewBindings.findChildViewById(rootView, id);
      if (dhAtv == null) {
        break missingId;
      }

      id = R.id.goAbtn;
      RoundAppCompatButton goAbtn = ViewBindings.findChildViewById(rootView, id);
      if (goAbtn == null) {
        break missingId;
      }

      id = R.id.locationAiv;
      AppCompatImageView locationAiv = ViewBindings.findChildViewById(rootView, id);
      if (locationAiv == null) {
        break missingId;
      }

      id = R.id.mapView;
      MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.phoneAtv;
      AppCompatTextView phoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAtv == null) {
        break missingId;
      }

      id = R.id.searchAet;
      RoundAppCompatEditText searchAet = ViewBindings.findChildViewById(rootView, id);
      if (searchAet == null) {
        break missingId;
      }

      id = R.id.shopRcl;
      RoundConstraintLayout shopRcl = ViewBindings.findChildViewById(rootView, id);
      if (shopRcl == null) {
        break missingId;
      }

      id = R.id.timeAtv;
      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeAtv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast requires the layout's root
      // to be a ConstraintLayout.
      return new ActivityMapShopBinding((ConstraintLayout) rootView, addressAtv, backAiv, dhAtv,
          goAbtn, locationAiv, mapView, nameAtv, phoneAtv, searchAet, shopRcl, timeAtv);
    }
    // getResourceName turns the numeric id back into its resource name, so the message identifies
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; ids later in the sequence are not checked once one
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
