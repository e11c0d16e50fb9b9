/*
 * Binds the seven view fields of RealNameAuthUploadCredentialsActivity by resource id and clears
 * them again. The one-argument constructor searches under the window's decor view; the
 * two-argument one searches under source.
 */
package com.sollera.android.activity.realnameauth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class RealNameAuthUploadCredentialsActivity_ViewBinding implements Unbinder {
  private RealNameAuthUploadCredentialsActivity target;

  @UiThread
  public RealNameAuthUploadCredentialsActivity_ViewBinding(
      RealNameAuthUploadCredentialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthUploadCredentialsActivity_ViewBinding(
      RealNameAuthUploadCredentialsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // every field is non-null once construction succeeds.
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.face_iv = Utils.findRequiredViewAsType(source, R.id.face_iv, "field 'face_iv'", ImageView.class);
    target.national_iv = Utils.findRequiredViewAsType(source, R.id.national_iv, "field 'national_iv'", ImageView.class);
    target.front_tips_tv = Utils.findRequiredViewAsType(source, R.id.front_tips_tv, "field 'front_tips_tv'", TextView.class);
    target.back_tips_tv = Utils.findRequiredViewAsType(source, R.id.back_tips_tv, "field 'back_tips_tv'", TextView.class);
    target.frontCidLayout = Utils.findRequiredView(source, R.id.frontCidLayout, "field 'frontCidLayout'");
    target.backCidLayout = Utils.findRequiredView(source, R.id.backCidLayout, "field 'backCidLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthUploadCredentialsActivity target = this.target;
    // unbind can run only once: the first call clears target, and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit_btn = null;
    target.face_iv = null;
    target.national_iv = null;
    target.front_tips_tv = null;
    target.back_tips_tv = null;
    target.frontCidLayout = null;
    target.backCidLayout = null;
  }
}
