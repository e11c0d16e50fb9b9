/*
 * Binds the car-category screen's views into fields of SelectCarCategoriesActivity and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a given root view. Every lookup is required, so a missing id or a wrong view type
 * throws during construction, and the message carries the field name. unbind nulls each bound
 * field once, and a second call throws IllegalStateException.
 */
package com.sollera.android.activity.renting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class SelectCarCategoriesActivity_ViewBinding implements Unbinder {
  private SelectCarCategoriesActivity target;

  @UiThread
  public SelectCarCategoriesActivity_ViewBinding(SelectCarCategoriesActivity target) {
    // The decor view holds the whole window, so any id in the activity's layout is found. This
    // must run after the layout is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarCategoriesActivity_ViewBinding(SelectCarCategoriesActivity target, View source) {
    this.target = target;

    target.carCategoriesRv = Utils.findRequiredViewAsType(source, R.id.car_categories_rv, "field 'carCategoriesRv'", RecyclerView.class);
    target.editLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    target.takeTv = Utils.findRequiredViewAsType(source, R.id.take_tv, "field 'takeTv'", TextView.class);
    target.leaseTv = Utils.findRequiredViewAsType(source, R.id.lease_tv, "field 'leaseTv'", TextView.class);
    target.returnTv = Utils.findRequiredViewAsType(source, R.id.return_tv, "field 'returnTv'", TextView.class);
    target.titleRv = Utils.findRequiredViewAsType(source, R.id.title_rv, "field 'titleRv'", RecyclerView.class);
    target.changeShowPriceBtn = Utils.findRequiredViewAsType(source, R.id.change_show_price_btn, "field 'changeShowPriceBtn'", Button.class);
    // ticketCly and unusedTicketsLly are bound as plain View, so no type check is applied to them.
    target.ticketCly = Utils.findRequiredView(source, R.id.ticketCly, "field 'ticketCly'");
    target.unusedTicketsLly = Utils.findRequiredView(source, R.id.unused_tickets_lly, "field 'unusedTicketsLly'");
    target.unusedTicketsNoTv = Utils.findRequiredViewAsType(source, R.id.unused_tickets_no_tv, "field 'unusedTicketsNoTv'", TextView.class);
    target.adTitleRv = Utils.findRequiredViewAsType(source, R.id.rvTitleAd, "field 'adTitleRv'", RecyclerView.class);
    target.rvTitleRemind = Utils.findRequiredViewAsType(source, R.id.rvTitleRemind, "field 'rvTitleRemind'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarCategoriesActivity target = this.target;
    // Because target is nulled before the fields, a repeated unbind fails here and does not touch
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carCategoriesRv = null;
    target.editLl = null;
    target.takeTv = null;
    target.leaseTv = null;
    target.returnTv = null;
    target.titleRv = null;
    target.changeShowPriceBtn = null;
    target.ticketCly = null;
    target.unusedTicketsLly = null;
    target.unusedTicketsNoTv = null;
    target.adTitleRv = null;
    target.rvTitleRemind = null;
  }
}
