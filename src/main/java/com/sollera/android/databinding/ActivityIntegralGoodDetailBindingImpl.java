/*
 * Builds the concrete binding for activity_integral_good_detail. mapBindings walks the inflated
 * tree once and fills a 28-slot array: slot 0 holds the root LinearLayout and slots 1 to 27 hold
 * the views listed in sViewsWithIds. The constructor casts those slots into the parent's fields.
 * The layout binds no expressions and observes no fields, so the rebind cycle only marks and
 * clears mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.sollera.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

/**
 * Concrete binding for activity_integral_good_detail. The layout declares no variables, so there
 * is nothing to bind after lookup.
 */
public class ActivityIntegralGoodDetailBindingImpl extends ActivityIntegralGoodDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the array mapBindings fills. The slot numbers must match
     * the indices the constructor casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor runs
     * invalidateAll, which narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot 0 is the root LinearLayout; the views with ids take slots 1 to 27.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_up_money_tv, 1);
        sViewsWithIds.put(R.id.add_up_score_tv, 2);
        sViewsWithIds.put(R.id.count_down_desc_tv, 3);
        sViewsWithIds.put(R.id.count_down_ll, 4);
        sViewsWithIds.put(R.id.day_tv, 5);
        sViewsWithIds.put(R.id.desc_ll, 6);
        sViewsWithIds.put(R.id.exchanged_amount_tv, 7);
        sViewsWithIds.put(R.id.hour_tv, 8);
        sViewsWithIds.put(R.id.limit_people_tv, 9);
        sViewsWithIds.put(R.id.limit_time_ll, 10);
        sViewsWithIds.put(R.id.limit_time_market_price_tv, 11);
        sViewsWithIds.put(R.id.limit_time_money_tv, 12);
        sViewsWithIds.put(R.id.limit_time_score_tv, 13);
        sViewsWithIds.put(R.id.limit_time_status_tv, 14);
        sViewsWithIds.put(R.id.market_price_tv, 15);
        sViewsWithIds.put(R.id.minute_tv, 16);
        sViewsWithIds.put(R.id.money_tv, 17);
        sViewsWithIds.put(R.id.name_tv, 18);
        sViewsWithIds.put(R.id.note_tv, 19);
        sViewsWithIds.put(R.id.parent_ll, 20);
        sViewsWithIds.put(R.id.pay_add_up_lly, 21);
        sViewsWithIds.put(R.id.pic_sdr, 22);
        sViewsWithIds.put(R.id.score_tv, 23);
        sViewsWithIds.put(R.id.second_tv, 24);
        sViewsWithIds.put(R.id.submit_btn, 25);
        sViewsWithIds.put(R.id.timer_ll, 26);
        sViewsWithIds.put(R.id.web_view, 27);
    }

    public ActivityIntegralGoodDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots are one root slot plus 27 id slots; web_view maps to slot 27, the last index,
        // so any smaller count leaves no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityIntegralGoodDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (SimpleDraweeView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (Button) bindings[25]
                , (LinearLayout) bindings[26]
                , (WebView) bindings[27]
        );
        // Slot 0 is the root. Clearing its tag drops the marker the root view carried from
        // inflation.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass; with no expressions, that pass only
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since there are no variables whose changes would need separate
            // bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so variableId and variable are ignored and the call
        // reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a field count of 0, so nothing is observed and no change requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock as invalidateAll keeps a concurrent invalidate
        // from being lost. Afterwards hasPendingBindings reports false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
