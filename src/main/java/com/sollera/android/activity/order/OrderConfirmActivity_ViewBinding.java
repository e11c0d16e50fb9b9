/*
 * Binds OrderConfirmActivity's view fields to the views in its layout, and releases them again.
 * The one-argument constructor uses the window's decor view as the lookup root. Each field is
 * found by id through findRequiredView or findRequiredViewAsType, which throw when the view is
 * missing or, for the typed form, of another type. The quoted field name is used in that error
 * message. unbind clears the stored target and every field set here, and it may run only once.
 */
package com.sollera.android.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OrderConfirmActivity target;

  /**
   * Uses the activity's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    // The class argument both checks and casts the view, so a layout that changes this id to a
    // different widget type fails here rather than at first use.
    target.trafficRestrictionTv = Utils.findRequiredViewAsType(source, R.id.traffic_restriction_tv, "field 'trafficRestrictionTv'", TextView.class);
    target.carImageSdr = Utils.findRequiredViewAsType(source, R.id.car_image_sdr, "field 'carImageSdr'", SimpleDraweeView.class);
    target.categoryNameTv = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryNameTv'", TextView.class);
    target.carTagRv = Utils.findRequiredViewAsType(source, R.id.car_tag_rv, "field 'carTagRv'", RecyclerView.class);
    target.carDescTv = Utils.findRequiredViewAsType(source, R.id.car_desc_tv, "field 'carDescTv'", TextView.class);
    target.takeAtTv = Utils.findRequiredViewAsType(source, R.id.take_at_tv, "field 'takeAtTv'", TextView.class);
    target.takeStoreTv = Utils.findRequiredViewAsType(source, R.id.take_store_tv, "field 'takeStoreTv'", TextView.class);
    target.returnAtTv = Utils.findRequiredViewAsType(source, R.id.return_at_tv, "field 'returnAtTv'", TextView.class);
    target.returnStoreTv = Utils.findRequiredViewAsType(source, R.id.return_store_tv, "field 'returnStoreTv'", TextView.class);
    // lineV, selectPreAuthCl and price_detail_tv are found without a type check and are held as
    // plain View.
    target.lineV = Utils.findRequiredView(source, R.id.line_v, "field 'lineV'");
    target.easyRentTitle = Utils.findRequiredViewAsType(source, R.id.easy_rent_title, "field 'easyRentTitle'", TextView.class);
    target.easyRentContent = Utils.findRequiredViewAsType(source, R.id.easy_rent_content, "field 'easyRentContent'", TextView.class);
    target.additionServicesRv = Utils.findRequiredViewAsType(source, R.id.addition_services_rv, "field 'additionServicesRv'", RecyclerView.class);
    target.insuranceRecommandRv = Utils.findRequiredViewAsType(source, R.id.insurance_recommand_rv, "field 'insuranceRecommandRv'", RecyclerView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.orderRulesTv = Utils.findRequiredViewAsType(source, R.id.order_rules_tv, "field 'orderRulesTv'", TextView.class);
    target.insuranceRulesTv = Utils.findRequiredViewAsType(source, R.id.insurance_rules_tv, "field 'insuranceRulesTv'", TextView.class);
    target.rulesLl = Utils.findRequiredViewAsType(source, R.id.rules_ll, "field 'rulesLl'", LinearLayout.class);
    target.checkRulesIv = Utils.findRequiredViewAsType(source, R.id.check_rules_iv, "field 'checkRulesIv'", ImageView.class);
    target.authNameTv = Utils.findRequiredViewAsType(source, R.id.auth_name_tv, "field 'authNameTv'", TextView.class);
    target.authDescTv = Utils.findRequiredViewAsType(source, R.id.auth_desc_tv, "field 'authDescTv'", TextView.class);
    target.authOperationTv = Utils.findRequiredViewAsType(source, R.id.auth_operation_tv, "field 'authOperationTv'", TextView.class);
    target.discountSelectedSizeTv = Utils.findRequiredViewAsType(source, R.id.discount_selected_size_tv, "field 'discountSelectedSizeTv'", TextView.class);
    target.discountPriceTv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discountPriceTv'", TextView.class);
    target.discountLl = Utils.findRequiredViewAsType(source, R.id.discount_ll, "field 'discountLl'", LinearLayout.class);
    // This id is written in camel case in the layout, unlike the snake-case ids around it.
    target.orderRemarkTv = Utils.findRequiredViewAsType(source, R.id.orderRemarkTv, "field 'orderRemarkTv'", TextView.class);
    target.selectPreAuthCl = Utils.findRequiredView(source, R.id.select_pre_auth_cl, "field 'selectPreAuthCl'");
    target.price_detail_tv = Utils.findRequiredView(source, R.id.price_detail_tv, "field 'price_detail_tv'");
    target.createOrderBtn = Utils.findRequiredViewAsType(source, R.id.create_order_btn, "field 'createOrderBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first and then each field is nulled in the same order it was bound,
    // so the activity no longer holds its views after unbind.
    this.target = null;

    target.trafficRestrictionTv = null;
    target.carImageSdr = null;
    target.categoryNameTv = null;
    target.carTagRv = null;
    target.carDescTv = null;
    target.takeAtTv = null;
    target.takeStoreTv = null;
    target.returnAtTv = null;
    target.returnStoreTv = null;
    target.lineV = null;
    target.easyRentTitle = null;
    target.easyRentContent = null;
    target.additionServicesRv = null;
    target.insuranceRecommandRv = null;
    target.totalPriceTv = null;
    target.orderRulesTv = null;
    target.insuranceRulesTv = null;
    target.rulesLl = null;
    target.checkRulesIv = null;
    target.authNameTv = null;
    target.authDescTv = null;
    target.authOperationTv = null;
    target.discountSelectedSizeTv = null;
    target.discountPriceTv = null;
    target.discountLl = null;
    target.orderRemarkTv = null;
    target.selectPreAuthCl = null;
    target.price_detail_tv = null;
    target.createOrderBtn = null;
  }
}
