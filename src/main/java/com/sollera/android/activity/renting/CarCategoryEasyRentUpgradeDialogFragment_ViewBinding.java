/*
 * Connects the dialog's title, description and normal-price button to their layout views, and
 * sends clicks on the normal-price and upgrade buttons to the fragment's onViewClicked. The
 * constructor runs when the fragment binds its view. unbind, called from onDestroyView, clears the
 * fragment's view fields and detaches both listeners.
 */
package com.sollera.android.activity.renting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class CarCategoryEasyRentUpgradeDialogFragment_ViewBinding implements Unbinder {
  private CarCategoryEasyRentUpgradeDialogFragment target;

  private View normalPriceBtnView;
  private View upgradeBtnView;

  @UiThread
  public CarCategoryEasyRentUpgradeDialogFragment_ViewBinding(
      final CarCategoryEasyRentUpgradeDialogFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw if an id is missing from the layout or its view has a different type, so
    // layout ids and types must match.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.normal_price_btn, "field 'normalPriceBtn' and method 'onViewClicked'");
    target.normalPriceBtn = Utils.castView(view, R.id.normal_price_btn, "field 'normalPriceBtn'", Button.class);
    normalPriceBtnView = view;
    // Taps that arrive before the previous tap has been handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upgrade button has no field, so only its view is kept, for unbind to remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.upgrade_btn, "method 'onViewClicked'");
    upgradeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCategoryEasyRentUpgradeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.titleTv = null;
    target.descTv = null;
    target.normalPriceBtn = null;

    normalPriceBtnView.setOnClickListener(null);
    normalPriceBtnView = null;
    upgradeBtnView.setOnClickListener(null);
    upgradeBtnView = null;
  }
}
