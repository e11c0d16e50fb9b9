/*
 * Binds the coupon-list layout, a LinearLayout root holding a MagicIndicator and a ViewPager2.
 * inflate builds the tree detached, adds it to the parent only on request, and calls bind. bind
 * resolves the indicator before the pager and builds the binding only when both are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sollera.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator couponIndicator;

  @NonNull
  public final ViewPager2 couponVp;

  private ActivityCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator couponIndicator, @NonNull ViewPager2 couponVp) {
    this.rootView = rootView;
    this.couponIndicator = couponIndicator;
    this.couponVp = couponVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false, because the addView below is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.couponIndicator;
      MagicIndicator couponIndicator = ViewBindings.findChildViewById(rootView, id);
      if (couponIndicator == null) {
        break missingId;
      }

      // Reached only when couponIndicator was found, so when both views are missing the error
      // names couponIndicator.
      id = R.id.couponVp;
      ViewPager2 couponVp = ViewBindings.findChildViewById(rootView, id);
      if (couponVp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCouponListBinding((LinearLayout) rootView, couponIndicator, couponVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
