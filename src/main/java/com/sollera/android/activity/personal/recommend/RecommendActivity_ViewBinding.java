/*
 * Binds RecommendActivity's banner field from a root view and clears it on unbind.
 * findRequiredViewAsType throws at bind time if R.id.banner is missing or is not a
 * SimpleImageBanner.
 */
package com.sollera.android.activity.personal.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;
import com.sollera.android.widget.SimpleImageBanner;

public class RecommendActivity_ViewBinding implements Unbinder {
    private RecommendActivity target;

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target) {
        // Looks up views under the window's decor view, which needs the content view set first, as
        // RecommendActivity does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
