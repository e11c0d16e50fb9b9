/*
 * Binds the renter RecyclerView of MemberRenterListActivity from its view tree and clears that
 * field again on unbind.
 */
package com.sollera.android.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class MemberRenterListActivity_ViewBinding implements Unbinder {
  private MemberRenterListActivity target;

  @UiThread
  public MemberRenterListActivity_ViewBinding(MemberRenterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberRenterListActivity_ViewBinding(MemberRenterListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rv_member_renters, so setContentView must run before binding, as
    // it does in onCreate.
    target.rvMemberRenters = Utils.findRequiredViewAsType(source, R.id.rv_member_renters, "field 'rvMemberRenters'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRenterListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMemberRenters = null;
  }
}
