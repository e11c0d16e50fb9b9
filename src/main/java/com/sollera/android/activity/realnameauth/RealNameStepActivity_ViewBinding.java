/*
 * Looks up the thirteen views that RealNameStepActivity declares with BindView, stores each in its
 * field by resource id, and sets them all back to null on unbind. The binding holds the activity
 * in target between construction and unbind. A null target marks it as already unbound, so every
 * field is written exactly once in each direction.
 */
package com.sollera.android.activity.realnameauth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class RealNameStepActivity_ViewBinding implements Unbinder {
  private RealNameStepActivity target;

  @UiThread
  public RealNameStepActivity_ViewBinding(RealNameStepActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must have run
    // first, as it does in the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameStepActivity_ViewBinding(RealNameStepActivity target, View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is not of the requested class, so a layout change that drops or retypes a view fails
    // here and not later in getData.
    target.credentials_no_tv = Utils.findRequiredViewAsType(source, R.id.credentials_no_tv, "field 'credentials_no_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.credentials_no_type = Utils.findRequiredViewAsType(source, R.id.credentials_no_type, "field 'credentials_no_type'", TextView.class);
    target.upload_images_finished_tv = Utils.findRequiredViewAsType(source, R.id.upload_images_finished_tv, "field 'upload_images_finished_tv'", TextView.class);
    target.update_info_finished_tv = Utils.findRequiredViewAsType(source, R.id.update_info_finished_tv, "field 'update_info_finished_tv'", TextView.class);
    target.upload_zhima_auth_finished_tv = Utils.findRequiredViewAsType(source, R.id.upload_zhima_auth_finished_tv, "field 'upload_zhima_auth_finished_tv'", TextView.class);
    target.auth_status_tv = Utils.findRequiredViewAsType(source, R.id.auth_status_tv, "field 'auth_status_tv'", TextView.class);
    target.arrow_update_info_finished_iv = Utils.findRequiredViewAsType(source, R.id.arrow_update_info_finished_iv, "field 'arrow_update_info_finished_iv'", ImageView.class);
    target.arrow_upload_images_finished_iv = Utils.findRequiredViewAsType(source, R.id.arrow_upload_images_finished_iv, "field 'arrow_upload_images_finished_iv'", ImageView.class);
    target.arrow_upload_zhima_auth_finished_iv = Utils.findRequiredViewAsType(source, R.id.arrow_upload_zhima_auth_finished_iv, "field 'arrow_upload_zhima_auth_finished_iv'", ImageView.class);
    // The three step rows are bound as LinearLayout, because getData sets their clickability and
    // visibility as whole rows.
    target.real_name_auth_idcard_recognize_lly = Utils.findRequiredViewAsType(source, R.id.real_name_auth_idcard_recognize_lly, "field 'real_name_auth_idcard_recognize_lly'", LinearLayout.class);
    target.uplpad_zhima_auth_finish_lly = Utils.findRequiredViewAsType(source, R.id.uplpad_zhima_auth_finish_lly, "field 'uplpad_zhima_auth_finish_lly'", LinearLayout.class);
    target.real_name_auth_input_info_lly = Utils.findRequiredViewAsType(source, R.id.real_name_auth_input_info_lly, "field 'real_name_auth_input_info_lly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameStepActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a failure while nulling them still leaves the
    // binding marked as unbound.
    this.target = null;

    target.credentials_no_tv = null;
    target.name_tv = null;
    target.credentials_no_type = null;
    target.upload_images_finished_tv = null;
    target.update_info_finished_tv = null;
    target.upload_zhima_auth_finished_tv = null;
    target.auth_status_tv = null;
    target.arrow_update_info_finished_iv = null;
    target.arrow_upload_images_finished_iv = null;
    target.arrow_upload_zhima_auth_finished_iv = null;
    target.real_name_auth_idcard_recognize_lly = null;
    target.uplpad_zhima_auth_finish_lly = null;
    target.real_name_auth_input_info_lly = null;
  }
}
