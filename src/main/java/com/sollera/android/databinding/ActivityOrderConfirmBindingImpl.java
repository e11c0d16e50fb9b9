/*
 * Concrete binding for the order-confirm layout, which nests one included
 * layout_order_confirm_create layout. A static include table and an id-to-slot table tell
 * mapBindings to fill a 31-slot array: slot 0 is the root LinearLayout, slot 1 an inner
 * LinearLayout, slot 2 the included binding and slots 3 to 30 the views with ids. The private
 * constructor hands slots 3 to 30 to the base class and registers the included binding as a child.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding first and then pass the call to that child.
 */
package com.sollera.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every lifecycle override below calls into this child without a null check, so slot 2 has to
     * hold a binding once construction finishes.
     */
    @Nullable
    private final LayoutOrderConfirmCreateBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // 31 is the slot count. setIncludes ties the include to the view in slot 0, names it, puts
        // its binding in slot 2 and records which layout resource to bind it with.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0
                , new String[]{"layout_order_confirm_create"}
                , new int[]{2}
                , new int[]{R.layout.layout_order_confirm_create});
        sViewsWithIds = new SparseIntArray();
        // Id-bearing views take slots 3 to 30; slot 2 belongs to the include, so no id may map to
        // it.
        sViewsWithIds.put(R.id.traffic_restriction_tv, 3);
        sViewsWithIds.put(R.id.car_image_sdr, 4);
        sViewsWithIds.put(R.id.category_name_tv, 5);
        sViewsWithIds.put(R.id.car_desc_tv, 6);
        sViewsWithIds.put(R.id.take_at_tv, 7);
        sViewsWithIds.put(R.id.take_store_tv, 8);
        sViewsWithIds.put(R.id.return_at_tv, 9);
        sViewsWithIds.put(R.id.return_store_tv, 10);
        sViewsWithIds.put(R.id.select_pre_auth_cl, 11);
        sViewsWithIds.put(R.id.auth_name_tv, 12);
        sViewsWithIds.put(R.id.auth_desc_tv, 13);
        sViewsWithIds.put(R.id.auth_operation_tv, 14);
        sViewsWithIds.put(R.id.discount_ll, 15);
        sViewsWithIds.put(R.id.discount_selected_size_tv, 16);
        sViewsWithIds.put(R.id.discount_price_tv, 17);
        sViewsWithIds.put(R.id.promotionRv, 18);
        sViewsWithIds.put(R.id.couponRv, 19);
        sViewsWithIds.put(R.id.moreDiscountTv, 20);
        sViewsWithIds.put(R.id.line_v, 21);
        sViewsWithIds.put(R.id.easy_rent_title, 22);
        sViewsWithIds.put(R.id.easy_rent_content, 23);
        sViewsWithIds.put(R.id.addition_services_rv, 24);
        sViewsWithIds.put(R.id.insurance_recommand_rv, 25);
        sViewsWithIds.put(R.id.orderRemarkTv, 26);
        sViewsWithIds.put(R.id.rules_ll, 27);
        sViewsWithIds.put(R.id.check_rules_iv, 28);
        sViewsWithIds.put(R.id.order_rules_tv, 29);
        sViewsWithIds.put(R.id.insurance_rules_tv, 30);
    }

    public ActivityOrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, so slot numbers
        // jump around. For example, bindings[24] comes first because R.id.addition_services_rv
        // maps to slot 24 and additionServicesRv is the first parameter.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[24]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (SimpleDraweeView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[28]
                , (RecyclerView) bindings[19]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (RecyclerView) bindings[25]
                , (TextView) bindings[30]
                , (View) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[26]
                , (TextView) bindings[29]
                , (RecyclerView) bindings[18]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[27]
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutOrderConfirmCreateBinding) bindings[2];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child too means a full rebind refreshes the included layout, not just
        // this binding.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the included layout has unexecuted
        // bindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding gets the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so running the child's pending bindings is
        // the only view work done here.
        executeBindingsOn(mboundView01);
    }
}
