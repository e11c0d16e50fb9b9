/*
 * Links StoreChangeActivity's annotated fields to views through ButterKnife. The constructor looks
 * up each required view under a root view and writes it into the activity. unbind clears those
 * fields once and refuses a second call.
 */
package com.sollera.android.activity.renting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

public class StoreChangeActivity_ViewBinding implements Unbinder {
  private StoreChangeActivity target;

  @UiThread
  public StoreChangeActivity_ViewBinding(StoreChangeActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreChangeActivity_ViewBinding(StoreChangeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class, naming
    // the field from the description string.
    target.carCategoryNameTv = Utils.findRequiredViewAsType(source, R.id.car_category_name_tv, "field 'carCategoryNameTv'", TextView.class);
    target.carDescTv = Utils.findRequiredViewAsType(source, R.id.car_desc_tv, "field 'carDescTv'", TextView.class);
    target.carImageSdr = Utils.findRequiredViewAsType(source, R.id.car_image_sdr, "field 'carImageSdr'", SimpleDraweeView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'emptyBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreChangeActivity target = this.target;
    // target is cleared before the fields, so any later unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from holding its views after unbinding.
    target.carCategoryNameTv = null;
    target.carDescTv = null;
    target.carImageSdr = null;
    target.storeNameTv = null;
    target.recyclerView = null;
    target.emptyLl = null;
    target.titleTv = null;
    target.emptyTv = null;
    target.emptyBtn = null;
  }
}
