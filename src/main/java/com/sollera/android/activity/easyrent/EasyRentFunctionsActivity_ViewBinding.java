/*
 * Links EasyRentFunctionsActivity's annotated view fields to the views in its layout, and clears
 * them again in unbind. A missing view or a view of the wrong type fails at lookup time, not at
 * first use.
 */
package com.sollera.android.activity.easyrent;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;
import com.sollera.android.adapter.easyrent.viewpage_easyrent_functions.ViewPagerAllResponse;

public class EasyRentFunctionsActivity_ViewBinding implements Unbinder {
  private EasyRentFunctionsActivity target;

  @UiThread
  public EasyRentFunctionsActivity_ViewBinding(EasyRentFunctionsActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyRentFunctionsActivity_ViewBinding(EasyRentFunctionsActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not of the expected
    // type.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mVp'", ViewPagerAllResponse.class);
    target.rvFunctionIcon = Utils.findRequiredViewAsType(source, R.id.rvFunctionIcon, "field 'rvFunctionIcon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyRentFunctionsActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mVp = null;
    target.rvFunctionIcon = null;
  }
}
