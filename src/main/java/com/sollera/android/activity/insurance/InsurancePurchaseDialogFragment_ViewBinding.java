/*
 * Connects the purchase dialog's views and click handlers. The constructor looks up the seek bar,
 * the count text and the list by id and assigns them to the fragment's fields. It also routes taps
 * on cancel_tv and submit_tv to cancel and submit_tv. unbind undoes all of this and may run only
 * once.
 */
package com.sollera.android.activity.insurance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class InsurancePurchaseDialogFragment_ViewBinding implements Unbinder {
  private InsurancePurchaseDialogFragment target;

  /**
   * Kept so unbind can remove the cancel click listener.
   */
  private View view7f0900d4;

  /**
   * Kept so unbind can remove the submit click listener.
   */
  private View view7f090593;

  @UiThread
  public InsurancePurchaseDialogFragment_ViewBinding(final InsurancePurchaseDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.countSb = Utils.findRequiredViewAsType(source, R.id.count_sb, "field 'countSb'", AppCompatSeekBar.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.insuranceInfoRv = Utils.findRequiredViewAsType(source, R.id.insurance_info_rv, "field 'insuranceInfoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancel'");
    view7f0900d4 = view;
    // ButterKnife's debouncing listener drops a second tap that arrives in the same frame, so
    // rapid taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'submit_tv'");
    view7f090593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit_tv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InsurancePurchaseDialogFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countSb = null;
    target.countTv = null;
    target.insuranceInfoRv = null;

    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f090593.setOnClickListener(null);
    view7f090593 = null;
  }
}
