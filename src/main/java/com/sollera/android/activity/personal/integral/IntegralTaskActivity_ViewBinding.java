/*
 * Binds IntegralTaskActivity's two lists and two titles by view id into its fields, and clears
 * them again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * throws if the view is missing or has another type.
 */
package com.sollera.android.activity.personal.integral;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class IntegralTaskActivity_ViewBinding implements Unbinder {
  private IntegralTaskActivity target;

  @UiThread
  public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding, as
    // IntegralTaskActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralTaskActivity_ViewBinding(IntegralTaskActivity target, View source) {
    this.target = target;

    target.taskUncompletedRv = Utils.findRequiredViewAsType(source, R.id.task_uncompleted_rv, "field 'taskUncompletedRv'", RecyclerView.class);
    target.taskCompletedRv = Utils.findRequiredViewAsType(source, R.id.task_completed_rv, "field 'taskCompletedRv'", RecyclerView.class);
    target.titleUncompletedTv = Utils.findRequiredViewAsType(source, R.id.title_uncompleted_tv, "field 'titleUncompletedTv'", TextView.class);
    target.titleCompletedTv = Utils.findRequiredViewAsType(source, R.id.title_completed_tv, "field 'titleCompletedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralTaskActivity target = this.target;
    // Unbinding works once: after the first call, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskUncompletedRv = null;
    target.taskCompletedRv = null;
    target.titleUncompletedTv = null;
    target.titleCompletedTv = null;
  }
}
