/*
 * Wraps the views of the activity_store_details layout in one object whose public final fields
 * hold direct references, so callers reach each child without repeated lookups. Both inflate
 * overloads build the layout and hand its root to bind, which resolves twenty-two child views by
 * ID and passes them to the private constructor. bind is also the entry point when the layout was
 * already inflated some other way. Construction is all-or-nothing: either every field is set and
 * non-null, or bind throws before any instance exists, and nothing changes after construction.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.map.MyMapView;

public final class ActivityStoreDetailsBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and typed as FrameLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView addressAtv;

  @NonNull
  public final RecyclerView carRv;

  @NonNull
  public final AppCompatTextView fractionAtv;

  @NonNull
  public final AppCompatImageView homeAiv;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView locationAtv;

  /**
   * Typed as the app's MyMapView, so the assignment in bind casts the found view to that class,
   * and a view of another class under this ID throws ClassCastException instead of taking the
   * missing-view path.
   */
  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final AppCompatTextView moreAtv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView phoneAtv;

  @NonNull
  public final AppCompatTextView pjMoreAtv;

  @NonNull
  public final RecyclerView pjRv;

  @NonNull
  public final AppCompatTextView pjTitleAtv;

  @NonNull
  public final AppCompatTextView pjTotalAtv;

  @NonNull
  public final AppCompatTextView rentAtv;

  @NonNull
  public final AppCompatImageView starAiv1;

  @NonNull
  public final AppCompatImageView starAiv2;

  @NonNull
  public final AppCompatImageView starAiv3;

  @NonNull
  public final AppCompatImageView starAiv4;

  @NonNull
  public final AppCompatImageView starAiv5;

  @NonNull
  public final AppCompatTextView timeAtv;

  /**
   * Private so that instances come only from bind, which has already checked every argument; it
   * stores references and does no checks of its own.
   */
  private ActivityStoreDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView addressAtv, @NonNull RecyclerView carRv,
      @NonNull AppCompatTextView fractionAtv, @NonNull AppCompatImageView homeAiv,
      @NonNull View line, @NonNull View line2, @NonNull AppCompatTextView locationAtv,
      @NonNull MyMapView mapView, @NonNull AppCompatTextView moreAtv,
      @NonNull AppCompatTextView nameAtv, @NonNull AppCompatTextView phoneAtv,
      @NonNull AppCompatTextView pjMoreAtv, @NonNull RecyclerView pjRv,
      @NonNull AppCompatTextView pjTitleAtv, @NonNull AppCompatTextView pjTotalAtv,
      @NonNull AppCompatTextView rentAtv, @NonNull AppCompatImageView starAiv1,
      @NonNull AppCompatImageView starAiv2, @NonNull AppCompatImageView starAiv3,
      @NonNull AppCompatImageView starAiv4, @NonNull AppCompatImageView starAiv5,
      @NonNull AppCompatTextView timeAtv) {
    this.rootView = rootView;
    this.addressAtv = addressAtv;
    this.carRv = carRv;
    this.fractionAtv = fractionAtv;
    this.homeAiv = homeAiv;
    this.line = line;
    this.line2 = line2;
    this.locationAtv = locationAtv;
    this.mapView = mapView;
    this.moreAtv = moreAtv;
    this.nameAtv = nameAtv;
    this.phoneAtv = phoneAtv;
    this.pjMoreAtv = pjMoreAtv;
    this.pjRv = pjRv;
    this.pjTitleAtv = pjTitleAtv;
    this.pjTotalAtv = pjTotalAtv;
    this.rentAtv = rentAtv;
    this.starAiv1 = starAiv1;
    this.starAiv2 = starAiv2;
    this.starAiv3 = starAiv3;
    this.starAiv4 = starAiv4;
    this.starAiv5 = starAiv5;
    this.timeAtv = timeAtv;
  }

  /**
   * The override narrows the return type to FrameLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must place getRoot() into the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params for the root, while
    // the returned view stays the layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_store_details, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even when the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose subtree came from activity_store_details; each lookup searches the
   * root's descendants, not the root itself.
   */
  @NonNull
  public static ActivityStoreDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's ID,
    // skipping the constructor and reaching the exception below.
    missingId: {
      // Lookups run in the order listed, alphabetical by ID name, so if both carRv and timeAtv are
      // absent, id stops at R.id.carRv and only carRv is named.
      id = R.id.addressAtv;
      AppCompatTextView addressAtv = ViewBindings.findChildViewById(rootView, id);
      if (addressAtv == null) {
        break missingId;
      }

      id = R.id.carRv;
      RecyclerView carRv = ViewBindings.findChildViewById(rootView, id);
      if (carRv == null) {
        break missingId;
      }

      id = R.id.fractionAtv;
      AppCompatTextView fractionAtv = ViewBindings.findChildViewById(rootView, id);
      if (fractionAtv == null) {
        break missingId;
      }

      id = R.id.homeAiv;
      AppCompatImageView homeAiv = ViewBindings.findChildViewById(rootView, id);
      if (homeAiv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.locationAtv;
      AppCompatTextView locationAtv = ViewBindings.findChildViewById(rootView, id);
      if (locationAtv == null) {
        break missingId;
      }

      id = R.id.mapView;
      MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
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

      id = R.id.phoneAtv;
      AppCompatTextView phoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAtv == null) {
        break missingId;
      }

      id = R.id.pjMoreAtv;
      AppCompatTextView pjMoreAtv = ViewBindings.findChildViewById(rootView, id);
      if (pjMoreAtv == null) {
        break missingId;
      }

      id = R.id.pjRv;
      RecyclerView pjRv = ViewBindings.findChildViewById(rootView, id);
      if (pjRv == null) {
        break missingId;
      }

      id = R.id.pjTitleAtv;
      AppCompatTextView pjTitleAtv = ViewBindings.findChildViewById(rootView, id);
      if (pjTitleAtv == null) {
        break missingId;
      }

      id = R.id.pjTotalAtv;
      AppCompatTextView pjTotalAtv = ViewBindings.findChildViewById(rootView, id);
      if (pjTotalAtv == null) {
        break missingId;
      }

      id = R.id.rentAtv;
      AppCompatTextView rentAtv = ViewBindings.findChildViewById(rootView, id);
      if (rentAtv == null) {
        break missingId;
      }

      id = R.id.starAiv1;
      AppCompatImageView starAiv1 = ViewBindings.findChildViewById(rootView, id);
      if (starAiv1 == null) {
        break missingId;
      }

      id = R.id.starAiv2;
      AppCompatImageView starAiv2 = ViewBindings.findChildViewById(rootView, id);
      if (starAiv2 == null) {
        break missingId;
      }

      id = R.id.starAiv3;
      AppCompatImageView starAiv3 = ViewBindings.findChildViewById(rootView, id);
      if (starAiv3 == null) {
        break missingId;
      }

      id = R.id.starAiv4;
      AppCompatImageView starAiv4 = ViewBindings.findChildViewById(rootView, id);
      if (starAiv4 == null) {
        break missingId;
      }

      id = R.id.starAiv5;
      AppCompatImageView starAiv5 = ViewBindings.findChildViewById(rootView, id);
      if (starAiv5 == null) {
        break missingId;
      }

      id = R.id.timeAtv;
      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeAtv == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after every child was found, so a wrong root type
      // shows up only when the layout is otherwise complete.
      return new ActivityStoreDetailsBinding((FrameLayout) rootView, addressAtv, carRv, fractionAtv,
          homeAiv, line, line2, locationAtv, mapView, moreAtv, nameAtv, phoneAtv, pjMoreAtv, pjRv,
          pjTitleAtv, pjTotalAtv, rentAtv, starAiv1, starAiv2, starAiv3, starAiv4, starAiv5,
          timeAtv);
    }
    // Turns the numeric ID into its resource name, such as com.sollera.android:id/carRv, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as an exception rather than a null return, so callers never hold a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
