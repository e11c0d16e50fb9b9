/*
 * Connects the activity's view fields to views in its layout and later detaches them. The
 * constructor looks up each id under a root view and assigns it to the matching field, and unbind
 * clears those same fields. The adapter field is not touched.
 */
package com.sollera.android.activity.easyrent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class MonthlyRentBenefitDetailActivity_ViewBinding implements Unbinder {
    private MonthlyRentBenefitDetailActivity target;

    @UiThread
    public MonthlyRentBenefitDetailActivity_ViewBinding(MonthlyRentBenefitDetailActivity target) {
        // The window's decor view holds the whole activity layout, so every id below is searched
        // for there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonthlyRentBenefitDetailActivity_ViewBinding(MonthlyRentBenefitDetailActivity target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message, so a layout that drops one of these ids fails at bind time.
        target.parent_ll = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parent_ll'", LinearLayout.class);
        target.easy_rent_card_iv = Utils.findRequiredViewAsType(source, R.id.easy_rent_card_iv, "field 'easy_rent_card_iv'", ImageView.class);
        target.long_term_mortgage_tv = Utils.findRequiredViewAsType(source, R.id.long_term_mortgage_tv, "field 'long_term_mortgage_tv'", TextView.class);
        target.term_end_at_tv = Utils.findRequiredViewAsType(source, R.id.term_end_at_tv, "field 'term_end_at_tv'", TextView.class);
        target.term_remaining_days_tv = Utils.findRequiredViewAsType(source, R.id.term_remaining_days_tv, "field 'term_remaining_days_tv'", TextView.class);
        target.current_benefits_count_tv = Utils.findRequiredViewAsType(source, R.id.current_benefits_count_tv, "field 'current_benefits_count_tv'", TextView.class);
        target.current_benifits_rv = Utils.findRequiredViewAsType(source, R.id.current_benifits_rv, "field 'current_benifits_rv'", RecyclerView.class);
        target.discount_info_tv = Utils.findRequiredViewAsType(source, R.id.discount_info_tv, "field 'discount_info_tv'", TextView.class);
        target.continue_tv = Utils.findRequiredViewAsType(source, R.id.continue_tv, "field 'continue_tv'", TextView.class);
        target.rly_can_upgrade_easy_rent = Utils.findRequiredViewAsType(source, R.id.rly_can_upgrade_easy_rent, "field 'rly_can_upgrade_easy_rent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthlyRentBenefitDetailActivity target = this.target;
        // Clearing target before the fields makes a second unbind fail with this exception instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields drops the activity's references to these views while the activity
        // object itself lives on.
        target.parent_ll = null;
        target.easy_rent_card_iv = null;
        target.long_term_mortgage_tv = null;
        target.term_end_at_tv = null;
        target.term_remaining_days_tv = null;
        target.current_benefits_count_tv = null;
        target.current_benifits_rv = null;
        target.discount_info_tv = null;
        target.continue_tv = null;
        target.rly_can_upgrade_easy_rent = null;
    }
}
