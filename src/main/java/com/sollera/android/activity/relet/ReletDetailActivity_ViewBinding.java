/*
 * Binds ReletDetailActivity's view fields to views looked up by id under a source view, and nulls
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. Each lookup goes through ButterKnife's Utils, whose required-view helpers throw when a
 * view is missing or has the wrong type, naming the field in the message.
 */
package com.sollera.android.activity.relet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

public class ReletDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value means unbind has already run.
   */
  private ReletDetailActivity target;

  @UiThread
  public ReletDetailActivity_ViewBinding(ReletDetailActivity target) {
    // Delegates using the decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReletDetailActivity_ViewBinding(ReletDetailActivity target, View source) {
    this.target = target;

    // Fields read through findRequiredView are bound as plain View, while the AsType lookups check
    // the class given.
    target.parent_layout = Utils.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'");
    target.car_type_name = Utils.findRequiredViewAsType(source, R.id.car_type_name, "field 'car_type_name'", TextView.class);
    target.xxxName = Utils.findRequiredViewAsType(source, R.id.xxxName, "field 'xxxName'", TextView.class);
    target.carImage = Utils.findRequiredViewAsType(source, R.id.carImage, "field 'carImage'", SimpleDraweeView.class);
    target.take_day = Utils.findRequiredViewAsType(source, R.id.take_day, "field 'take_day'", TextView.class);
    target.take_hour = Utils.findRequiredViewAsType(source, R.id.take_hour, "field 'take_hour'", TextView.class);
    target.return_day = Utils.findRequiredViewAsType(source, R.id.return_day, "field 'return_day'", TextView.class);
    target.return_hour = Utils.findRequiredViewAsType(source, R.id.return_hour, "field 'return_hour'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.discount_line = Utils.findRequiredView(source, R.id.discount_line, "field 'discount_line'");
    target.discount_ll = Utils.findRequiredView(source, R.id.discount_ll, "field 'discount_ll'");
    target.additional_service_line = Utils.findRequiredView(source, R.id.additional_service_line, "field 'additional_service_line'");
    target.additional_service_title = Utils.findRequiredView(source, R.id.additional_service_title, "field 'additional_service_title'");
    target.additional_service_line_2 = Utils.findRequiredView(source, R.id.additional_service_line_2, "field 'additional_service_line_2'");
    target.insurance_recommand_rv = Utils.findRequiredViewAsType(source, R.id.insurance_recommand_rv, "field 'insurance_recommand_rv'", RecyclerView.class);
    target.totalPrice_ll = Utils.findRequiredView(source, R.id.totalPrice_ll, "field 'totalPrice_ll'");
    target.totalPrice_tv = Utils.findRequiredViewAsType(source, R.id.totalPrice_tv, "field 'totalPrice_tv'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    // The ids here differ from the field names, so renaming either side means editing this
    // mapping.
    target.easyRentNoteTv = Utils.findRequiredViewAsType(source, R.id.easy_rent_note_tv, "field 'easyRentNoteTv'", TextView.class);
    target.additionServicesRv = Utils.findRequiredViewAsType(source, R.id.addition_services_rv, "field 'additionServicesRv'", RecyclerView.class);
    target.easyRentLl = Utils.findRequiredViewAsType(source, R.id.easy_rent_ll, "field 'easyRentLl'", LinearLayout.class);
    target.tvReletDiscount = Utils.findRequiredViewAsType(source, R.id.tv_relet_discount, "field 'tvReletDiscount'", TextView.class);
    // The id and the field both keep the "Lenght" spelling, which must match the layout.
    target.tvReletDiscountSelectLenght = Utils.findRequiredViewAsType(source, R.id.tv_relet_discount_select_lenght, "field 'tvReletDiscountSelectLenght'", TextView.class);
    target.reletTipsTv = Utils.findRequiredViewAsType(source, R.id.reletTipsTv, "field 'reletTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReletDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that this binding no longer holds the
    // activity.
    this.target = null;

    target.parent_layout = null;
    target.car_type_name = null;
    target.xxxName = null;
    target.carImage = null;
    target.take_day = null;
    target.take_hour = null;
    target.return_day = null;
    target.return_hour = null;
    target.duration = null;
    target.discount_line = null;
    target.discount_ll = null;
    target.additional_service_line = null;
    target.additional_service_title = null;
    target.additional_service_line_2 = null;
    target.insurance_recommand_rv = null;
    target.totalPrice_ll = null;
    target.totalPrice_tv = null;
    target.submit = null;
    target.easyRentNoteTv = null;
    target.additionServicesRv = null;
    target.easyRentLl = null;
    target.tvReletDiscount = null;
    target.tvReletDiscountSelectLenght = null;
    target.reletTipsTv = null;
  }
}
