/*
 * Butter Knife binding for IntegralCenterActivity: it finds the five views by id under a root view
 * and assigns them to the activity's fields, and unbind clears them. The one-argument constructor
 * uses the window's decor view as the root. findRequiredViewAsType throws when a view is missing
 * or has the wrong type, naming the field in the message.
 */
package com.sollera.android.activity.personal.integral;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sollera.android.R;
import com.sollera.android.widget.SimpleImageBanner;

public class IntegralCenterActivity_ViewBinding implements Unbinder {
  private IntegralCenterActivity target;

  @UiThread
  public IntegralCenterActivity_ViewBinding(IntegralCenterActivity target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralCenterActivity_ViewBinding(IntegralCenterActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
    target.integralTaskCountTv = Utils.findRequiredViewAsType(source, R.id.integral_task_count_tv, "field 'integralTaskCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralCenterActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvScore = null;
    target.banner = null;
    target.integralTaskCountTv = null;
  }
}
