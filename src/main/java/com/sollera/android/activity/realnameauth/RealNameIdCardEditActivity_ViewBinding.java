/*
 * Looks up six views of RealNameIdCardEditActivity by resource id and stores them in the
 * activity's fields, then sets those fields back to null on unbind. The binding keeps the activity
 * in target between the two calls, and a null target marks it as already unbound.
 */
package com.sollera.android.activity.realnameauth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class RealNameIdCardEditActivity_ViewBinding implements Unbinder {
  private RealNameIdCardEditActivity target;

  @UiThread
  public RealNameIdCardEditActivity_ViewBinding(RealNameIdCardEditActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameIdCardEditActivity_ViewBinding(RealNameIdCardEditActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view found is not of the requested class.
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.certification_expiration_date_begin_tv = Utils.findRequiredViewAsType(source, R.id.certification_expiration_date_begin_tv, "field 'certification_expiration_date_begin_tv'", TextView.class);
    target.certification_expiration_date_end_tv = Utils.findRequiredViewAsType(source, R.id.certification_expiration_date_end_tv, "field 'certification_expiration_date_end_tv'", TextView.class);
    target.id_number_et = Utils.findRequiredViewAsType(source, R.id.id_number_et, "field 'id_number_et'", TextView.class);
    target.id_number_iv = Utils.findRequiredViewAsType(source, R.id.id_number_iv, "field 'id_number_iv'", ImageView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameIdCardEditActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_et = null;
    target.certification_expiration_date_begin_tv = null;
    target.certification_expiration_date_end_tv = null;
    target.id_number_et = null;
    target.id_number_iv = null;
    target.submit_btn = null;
  }
}
