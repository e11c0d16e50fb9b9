/*
 * Binds PayActivity's thirteen view fields by id, using the window's decor view unless a root is
 * given, and clears them on unbind. Every field set in the constructor is also nulled in unbind,
 * so adding a view means adding a line in both places. Each lookup fails fast: a missing id or a
 * wrong view type throws, and the message names the field.
 */
package com.sollera.android.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.warning_tv = Utils.findRequiredViewAsType(source, R.id.warning_tv, "field 'warning_tv'", TextView.class);
    target.total_amount_tv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'total_amount_tv'", TextView.class);
    target.prepay_tv = Utils.findRequiredViewAsType(source, R.id.prepay_tv, "field 'prepay_tv'", TextView.class);
    target.prepay_rv = Utils.findRequiredViewAsType(source, R.id.prepay_rv, "field 'prepay_rv'", RecyclerView.class);
    target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
    target.balance_icon_iv = Utils.findRequiredViewAsType(source, R.id.balance_icon_iv, "field 'balance_icon_iv'", ImageView.class);
    // Looked up without a type check, unlike the other fields.
    target.balance_head_tv = Utils.findRequiredView(source, R.id.balance_head_tv, "field 'balance_head_tv'");
    target.balance_ll = Utils.findRequiredViewAsType(source, R.id.balance_ll, "field 'balance_ll'", LinearLayout.class);
    target.pay_type_ll = Utils.findRequiredViewAsType(source, R.id.pay_type_ll, "field 'pay_type_ll'", LinearLayout.class);
    // The scroll container of the screen is bound the same way as the smaller views.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", NestedScrollView.class);
    target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", TextView.class);
    target.submit_ll = Utils.findRequiredViewAsType(source, R.id.submit_ll, "field 'submit_ll'", LinearLayout.class);
    target.prepayPromptTv = Utils.findRequiredViewAsType(source, R.id.prepayPromptTv, "field 'prepayPromptTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that may belong to a
    // later binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order matches the constructor, which makes it easy to check that no field is left
    // behind.
    target.warning_tv = null;
    target.total_amount_tv = null;
    target.prepay_tv = null;
    target.prepay_rv = null;
    target.balance_tv = null;
    target.balance_icon_iv = null;
    target.balance_head_tv = null;
    target.balance_ll = null;
    target.pay_type_ll = null;
    target.parentLayout = null;
    target.amount_tv = null;
    target.submit_ll = null;
    target.prepayPromptTv = null;
  }
}
