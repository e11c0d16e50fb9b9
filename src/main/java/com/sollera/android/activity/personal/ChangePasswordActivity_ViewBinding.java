/*
 * Binds ChangePasswordActivity's three password fields, their surrounding layouts and the submit
 * button, looked up in the decor view by default. unbind nulls them all and may be called only
 * once.
 */
package com.sollera.android.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;
import com.rey.material.widget.Button;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Delegates with the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view has another type, so the layout must
    // provide all seven.
    target.curPasswordET = Utils.findRequiredViewAsType(source, R.id.curPasswordET, "field 'curPasswordET'", EditText.class);
    target.curPasswordLayout = Utils.findRequiredViewAsType(source, R.id.curPasswordLayout, "field 'curPasswordLayout'", LinearLayout.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPasswordET, "field 'newPasswordET'", EditText.class);
    target.newPasswordLayout = Utils.findRequiredViewAsType(source, R.id.newPasswordLayout, "field 'newPasswordLayout'", LinearLayout.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmPasswordET, "field 'confirmPasswordET'", EditText.class);
    target.confirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.confirmPasswordLayout, "field 'confirmPasswordLayout'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references after unbinding.
    target.curPasswordET = null;
    target.curPasswordLayout = null;
    target.newPasswordET = null;
    target.newPasswordLayout = null;
    target.confirmPasswordET = null;
    target.confirmPasswordLayout = null;
    target.submit = null;
  }
}
