/*
 * Connects the view fields of a pre-authorization screen to its layout and later releases them.
 * The constructor looks up each id under a root view and stores it on the target, with type checks
 * on all but four separator views. unbind drops the stored target and sets every one of those
 * fields back to null. Each of the four option groups (Xbxy, CreditCard, EasyRent, Zmxy) gets an
 * icon, name, description, arrow, need-auth reason text, container and separator; only the first
 * three also get a tvTo text.
 */
package com.sollera.android.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

/**
 * Binds the views of SelectPreAuthorizationActivity. The single-argument constructor searches the
 * window's decor view.
 */
public class SelectPreAuthorizationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private SelectPreAuthorizationActivity target;

  @UiThread
  public SelectPreAuthorizationActivity_ViewBinding(SelectPreAuthorizationActivity target) {
    // Uses the whole window as the search root, so the activity's content must be set before this
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPreAuthorizationActivity_ViewBinding(SelectPreAuthorizationActivity target, View source) {
    // Stored first so that unbind can reach the target later.
    this.target = target;

    // A missing id or a view of the wrong type throws here.
    target.sdvXbxy = Utils.findRequiredViewAsType(source, R.id.sdv_xbxy, "field 'sdvXbxy'", SimpleDraweeView.class);
    // Every lookup follows the same rule, and the quoted field name appears in the exception
    // message when its view is missing or of another type.
    target.tvXbxyName = Utils.findRequiredViewAsType(source, R.id.tv_xbxy_name, "field 'tvXbxyName'", TextView.class);
    target.tvXbxyDesc = Utils.findRequiredViewAsType(source, R.id.tv_xbxy_desc, "field 'tvXbxyDesc'", TextView.class);
    target.arrowXbxyIv = Utils.findRequiredViewAsType(source, R.id.arrow_xbxy_iv, "field 'arrowXbxyIv'", ImageView.class);
    target.sdvCreditCard = Utils.findRequiredViewAsType(source, R.id.sdv_credit_card, "field 'sdvCreditCard'", SimpleDraweeView.class);
    target.tvCreditCardName = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_name, "field 'tvCreditCardName'", TextView.class);
    target.tvCreditCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_desc, "field 'tvCreditCardDesc'", TextView.class);
    target.arrowCreditCardIv = Utils.findRequiredViewAsType(source, R.id.arrow_credit_card_iv, "field 'arrowCreditCardIv'", ImageView.class);
    target.tvXbxyNeedAuthReason = Utils.findRequiredViewAsType(source, R.id.tv_xbxy_need_auth_reason, "field 'tvXbxyNeedAuthReason'", TextView.class);
    target.tvCreditCardNeedAuthReason = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_need_auth_reason, "field 'tvCreditCardNeedAuthReason'", TextView.class);
    // Separator lines are looked up as plain views; only their presence is required.
    target.zmxyLineV = Utils.findRequiredView(source, R.id.zmxyLineV, "field 'zmxyLineV'");
    target.xbxyLineV = Utils.findRequiredView(source, R.id.xbxyLineV, "field 'xbxyLineV'");
    target.creditCardLineV = Utils.findRequiredView(source, R.id.creditCardLineV, "field 'creditCardLineV'");
    target.sdvEasyRent = Utils.findRequiredViewAsType(source, R.id.sdv_easy_rent, "field 'sdvEasyRent'", SimpleDraweeView.class);
    target.tvEasyRentName = Utils.findRequiredViewAsType(source, R.id.tv_easy_rent_name, "field 'tvEasyRentName'", TextView.class);
    target.tvEasyRentDesc = Utils.findRequiredViewAsType(source, R.id.tv_easy_rent_desc, "field 'tvEasyRentDesc'", TextView.class);
    target.arrowEasyRentIv = Utils.findRequiredViewAsType(source, R.id.arrow_easy_rent_iv, "field 'arrowEasyRentIv'", ImageView.class);
    target.tvEasyRentNeedAuthReason = Utils.findRequiredViewAsType(source, R.id.tv_easy_rent_need_auth_reason, "field 'tvEasyRentNeedAuthReason'", TextView.class);
    target.easyRentLineV = Utils.findRequiredView(source, R.id.easyRentLineV, "field 'easyRentLineV'");
    // Only three options have a tvTo text; Zmxy has none.
    target.tvToCreditCard = Utils.findRequiredViewAsType(source, R.id.tv_to_credit_card, "field 'tvToCreditCard'", TextView.class);
    target.tvToEasyRent = Utils.findRequiredViewAsType(source, R.id.tv_to_easy_rent, "field 'tvToEasyRent'", TextView.class);
    target.tvToXbxy = Utils.findRequiredViewAsType(source, R.id.tv_to_xbxy, "field 'tvToXbxy'", TextView.class);
    target.sdvZmxy = Utils.findRequiredViewAsType(source, R.id.sdv_zmxy, "field 'sdvZmxy'", SimpleDraweeView.class);
    target.tvZmxyName = Utils.findRequiredViewAsType(source, R.id.tv_zmxy_name, "field 'tvZmxyName'", TextView.class);
    target.tvZmxyDesc = Utils.findRequiredViewAsType(source, R.id.tv_zmxy_desc, "field 'tvZmxyDesc'", TextView.class);
    target.arrowZmxyIv = Utils.findRequiredViewAsType(source, R.id.arrow_zmxy_iv, "field 'arrowZmxyIv'", ImageView.class);
    // The four containers are bound as LinearLayout, so giving them another type in the layout
    // makes these lookups throw.
    target.llyCreditCard = Utils.findRequiredViewAsType(source, R.id.lly_credit_card, "field 'llyCreditCard'", LinearLayout.class);
    target.llyXbxy = Utils.findRequiredViewAsType(source, R.id.lly_xbxy, "field 'llyXbxy'", LinearLayout.class);
    target.llyZmxy = Utils.findRequiredViewAsType(source, R.id.lly_zmxy, "field 'llyZmxy'", LinearLayout.class);
    target.llyEasyRent = Utils.findRequiredViewAsType(source, R.id.lly_easy_rent, "field 'llyEasyRent'", LinearLayout.class);
    target.tvZmxyNeedAuthReason = Utils.findRequiredViewAsType(source, R.id.tv_zmxy_need_auth_reason, "field 'tvZmxyNeedAuthReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the fields can still be cleared after the stored reference is dropped.
    SelectPreAuthorizationActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above stops any second call.
    this.target = null;

    // Nulling each field lets the views be freed while the activity object lives on; after this,
    // any code that reads these fields sees null.
    target.sdvXbxy = null;
    target.tvXbxyName = null;
    target.tvXbxyDesc = null;
    target.arrowXbxyIv = null;
    target.sdvCreditCard = null;
    target.tvCreditCardName = null;
    target.tvCreditCardDesc = null;
    target.arrowCreditCardIv = null;
    target.tvXbxyNeedAuthReason = null;
    target.tvCreditCardNeedAuthReason = null;
    target.zmxyLineV = null;
    target.xbxyLineV = null;
    target.creditCardLineV = null;
    target.sdvEasyRent = null;
    target.tvEasyRentName = null;
    target.tvEasyRentDesc = null;
    target.arrowEasyRentIv = null;
    target.tvEasyRentNeedAuthReason = null;
    target.easyRentLineV = null;
    target.tvToCreditCard = null;
    target.tvToEasyRent = null;
    target.tvToXbxy = null;
    target.sdvZmxy = null;
    target.tvZmxyName = null;
    target.tvZmxyDesc = null;
    target.arrowZmxyIv = null;
    target.llyCreditCard = null;
    target.llyXbxy = null;
    target.llyZmxy = null;
    target.llyEasyRent = null;
    target.tvZmxyNeedAuthReason = null;
  }
}
