/*
 * Connects the purchase dialog's fields and buttons to the views of an inflated layout, and undoes
 * that on unbind. The constructor looks up the four fields and the cancel and submit views, and
 * routes their clicks to cancel and submit through debouncing listeners, so a tap that closely
 * follows another is dropped. unbind clears the fields and detaches both listeners, and may run
 * only once for each binding.
 */
package com.sollera.android.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class AdditionServicePurchaseDialogFragment_ViewBinding implements Unbinder {
  private AdditionServicePurchaseDialogFragment target;

  /**
   * Kept so unbind can detach the cancel listener.
   */
  private View view7f0900d4;

  /**
   * Kept so unbind can detach the submit listener.
   */
  private View view7f090593;

  @UiThread
  public AdditionServicePurchaseDialogFragment_ViewBinding(
      final AdditionServicePurchaseDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or holds the wrong view type, and the message names
    // the field or method it was for.
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.insuranceInfoRv = Utils.findRequiredViewAsType(source, R.id.insurance_info_rv, "field 'insuranceInfoRv'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancel'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'submit'");
    view7f090593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionServicePurchaseDialogFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feeTv = null;
    target.descTv = null;
    target.insuranceInfoRv = null;
    target.nameTv = null;

    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f090593.setOnClickListener(null);
    view7f090593 = null;
  }
}
