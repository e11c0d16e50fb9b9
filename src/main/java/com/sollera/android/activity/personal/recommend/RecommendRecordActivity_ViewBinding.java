/*
 * Binds the activity's four annotated view fields to views looked up in the layout, and clears
 * them again in unbind. Each lookup uses findRequiredViewAsType, which fails at bind time if a
 * view id is missing or has the wrong type.
 */
package com.sollera.android.activity.personal.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;
import com.sollera.android.widget.SimpleImageBanner;

public class RecommendRecordActivity_ViewBinding implements Unbinder {
    private RecommendRecordActivity target;

    @UiThread
    public RecommendRecordActivity_ViewBinding(RecommendRecordActivity target) {
        // With no source view given, views are looked up from the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendRecordActivity_ViewBinding(RecommendRecordActivity target, View source) {
        this.target = target;

        target.rvRecommendWaiting = Utils.findRequiredViewAsType(source, R.id.rv_recommend_waiting, "field 'rvRecommendWaiting'", RecyclerView.class);
        target.rvRecommendSuccess = Utils.findRequiredViewAsType(source, R.id.rv_recommend_success, "field 'rvRecommendSuccess'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendRecordActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecommendWaiting = null;
        target.rvRecommendSuccess = null;
        target.swipeRefreshLayout = null;
        target.banner = null;
    }
}
