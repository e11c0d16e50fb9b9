/*
 * Binds the four input views of EditMemberRenterActivity (name, ID number, mobile and the ID-type
 * spinner) from the activity's view tree, and clears them again on unbind.
 */
package com.sollera.android.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class EditMemberRenterActivity_ViewBinding implements Unbinder {
  private EditMemberRenterActivity target;

  @UiThread
  public EditMemberRenterActivity_ViewBinding(EditMemberRenterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMemberRenterActivity_ViewBinding(EditMemberRenterActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.id_type_spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMemberRenterActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdNumber = null;
    target.etMobile = null;
    target.spinner = null;
  }
}
