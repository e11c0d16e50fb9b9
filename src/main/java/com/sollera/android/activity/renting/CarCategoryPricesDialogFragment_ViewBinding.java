/*
 * Connects the prices dialog's image, name, description, lease, price list and more row to their
 * layout views, and sends taps on the more row to onViewClicked. Each lookup throws if its id is
 * missing or its view has a different type. unbind, called from onDestroyView, clears the
 * fragment's view fields and removes the more row's listener. It throws on a second call because
 * target is cleared first.
 */
package com.sollera.android.activity.renting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

public class CarCategoryPricesDialogFragment_ViewBinding implements Unbinder {
  private CarCategoryPricesDialogFragment target;

  private View moreIvView;

  @UiThread
  public CarCategoryPricesDialogFragment_ViewBinding(
      final CarCategoryPricesDialogFragment target, View source) {
    this.target = target;

    View view;
    target.carImageSdr = Utils.findRequiredViewAsType(source, R.id.car_image_sdr, "field 'carImageSdr'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.leaseTv = Utils.findRequiredViewAsType(source, R.id.lease_tv, "field 'leaseTv'", TextView.class);
    target.pricesRv = Utils.findRequiredViewAsType(source, R.id.prices_rv, "field 'pricesRv'", RecyclerView.class);
    // The more row is both a field and a click target, so its raw view is also kept here for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", LinearLayout.class);
    moreIvView = view;
    // Taps that arrive before the previous tap has been handled are ignored, so a quick double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCategoryPricesDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carImageSdr = null;
    target.nameTv = null;
    target.descTv = null;
    target.leaseTv = null;
    target.pricesRv = null;
    target.moreIv = null;

    // Detaching the listener stops the view from keeping a reference to the fragment after unbind.
    moreIvView.setOnClickListener(null);
    moreIvView = null;
  }
}
