/*
 * Connects the three text views of RealNameAuthInputInfoActivity to its fields by resource id, and
 * nulls them again on unbind.
 */
package com.sollera.android.activity.realnameauth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class RealNameAuthInputInfoActivity_ViewBinding implements Unbinder {
  private RealNameAuthInputInfoActivity target;

  @UiThread
  public RealNameAuthInputInfoActivity_ViewBinding(RealNameAuthInputInfoActivity target) {
    // Searches the activity window's decor view, so it works only after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthInputInfoActivity_ViewBinding(RealNameAuthInputInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.certification_type_tv = Utils.findRequiredViewAsType(source, R.id.certification_type_tv, "field 'certification_type_tv'", TextView.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", TextView.class);
    target.id_number_et = Utils.findRequiredViewAsType(source, R.id.id_number_et, "field 'id_number_et'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthInputInfoActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certification_type_tv = null;
    target.name_et = null;
    target.id_number_et = null;
  }
}
