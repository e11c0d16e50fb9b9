/*
 * Binds OrderRemarkActivity's two view fields by id when ButterKnife.bind runs and sets them back
 * to null on unbind.
 */
package com.sollera.android.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class OrderRemarkActivity_ViewBinding implements Unbinder {
  private OrderRemarkActivity target;

  @UiThread
  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the message names the field.
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.remark_lenght_tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRemarkActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remark_et = null;
    target.textView = null;
  }
}
