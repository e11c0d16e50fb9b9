/*
 * Binds the pay screen's views into fields of EasyRentPayActivity and clears them again. The
 * two-argument constructor looks up each view by id under a root view and stores it in the
 * matching activity field, and the one-argument form uses the activity window's decor view as that
 * root. Construction must come after the activity's layout is in place, because every lookup is
 * required and throws when its id is missing. unbind first drops the target and then nulls each
 * field, so a second unbind throws instead of running again.
 */
package com.sollera.android.activity.easyrent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

public class EasyRentPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private EasyRentPayActivity target;

  @UiThread
  public EasyRentPayActivity_ViewBinding(EasyRentPayActivity target) {
    // The decor view is the window's top view, so ids anywhere in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyRentPayActivity_ViewBinding(EasyRentPayActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.member_name_tv = Utils.findRequiredViewAsType(source, R.id.member_name_tv, "field 'member_name_tv'", TextView.class);
    target.member_number_tv = Utils.findRequiredViewAsType(source, R.id.member_number_tv, "field 'member_number_tv'", TextView.class);
    target.member_level_rv = Utils.findRequiredViewAsType(source, R.id.member_level_rv, "field 'member_level_rv'", RecyclerView.class);
    target.reference_tv = Utils.findRequiredViewAsType(source, R.id.reference_tv, "field 'reference_tv'", TextView.class);
    // agreement_ll is bound as a plain View, so no class check is made for it.
    target.agreement_ll = Utils.findRequiredView(source, R.id.agreement_ll, "field 'agreement_ll'");
    target.agreement_tv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreement_tv'", TextView.class);
    target.agreement_check_iv = Utils.findRequiredViewAsType(source, R.id.agreement_check_iv, "field 'agreement_check_iv'", ImageView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.pay_amount_tv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'pay_amount_tv'", TextView.class);
    target.member_level_tv = Utils.findRequiredViewAsType(source, R.id.member_level_tv, "field 'member_level_tv'", TextView.class);
    target.benifits_rv = Utils.findRequiredViewAsType(source, R.id.benifits_rv, "field 'benifits_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyRentPayActivity target = this.target;
    // A second call finds target already null and fails here rather than nulling fields of an
    // activity it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field removes the activity's references to the bound views.
    target.avatar = null;
    target.member_name_tv = null;
    target.member_number_tv = null;
    target.member_level_rv = null;
    target.reference_tv = null;
    target.agreement_ll = null;
    target.agreement_tv = null;
    target.agreement_check_iv = null;
    target.submit_btn = null;
    target.pay_amount_tv = null;
    target.member_level_tv = null;
    target.benifits_rv = null;
  }
}
