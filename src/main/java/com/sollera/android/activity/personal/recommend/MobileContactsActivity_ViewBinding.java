/*
 * Looks up MobileContactsActivity's RecyclerView and banner under a root view and writes them into
 * its fields, then nulls those fields again on unbind.
 */
package com.sollera.android.activity.personal.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;
import com.sollera.android.widget.SimpleImageBanner;

public class MobileContactsActivity_ViewBinding implements Unbinder {
    private MobileContactsActivity target;

    @UiThread
    public MobileContactsActivity_ViewBinding(MobileContactsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileContactsActivity_ViewBinding(MobileContactsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, so a layout
        // change fails here at bind time.
        target.rvMobileContacts = Utils.findRequiredViewAsType(source, R.id.rv_mobile_contacts, "field 'rvMobileContacts'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileContactsActivity target = this.target;
        // A second unbind throws; target is cleared first so the fields below are nulled only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMobileContacts = null;
        target.banner = null;
    }
}
