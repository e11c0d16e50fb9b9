/*
 * Binds an order-detail layout to one ResultEntity variable and shows only its reletCount string
 * in a single TextView. The static table gives each view id a slot in the 70-entry array that
 * mapBindings fills from the inflated tree. The private constructor passes those slots to the
 * superclass fields and keeps slots 0 to 2 as private views. setOrder or setVariable sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings then takes and
 * clears the bits under the object lock and writes the text whenever either bit was set.
 */
package com.sollera.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollera.android.R;

public class ActivityShowOrderDetailBindingImpl extends ActivityShowOrderDetailBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids here fill slots 3 to 69. Slots 0, 1 and 2 have no entry; they are the three
        // views the constructor keeps as mboundView0 to mboundView2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_expected, 3);
        sViewsWithIds.put(R.id.time_actually, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.warning_1_tv, 6);
        sViewsWithIds.put(R.id.warning_tv, 7);
        sViewsWithIds.put(R.id.addition_services_rv, 8);
        sViewsWithIds.put(R.id.insurance_recommand_rv, 9);
        sViewsWithIds.put(R.id.insurance_line_10dp_v, 10);
        sViewsWithIds.put(R.id.orderNo, 11);
        sViewsWithIds.put(R.id.orderStatusIv, 12);
        sViewsWithIds.put(R.id.upload_certification_lly, 13);
        sViewsWithIds.put(R.id.upload_certification_success_tv, 14);
        sViewsWithIds.put(R.id.upload_certification_iv, 15);
        sViewsWithIds.put(R.id.upload_certification_v, 16);
        sViewsWithIds.put(R.id.insurance_puchased_rv, 17);
        sViewsWithIds.put(R.id.insurance_line_v, 18);
        sViewsWithIds.put(R.id.shop_name, 19);
        sViewsWithIds.put(R.id.take_store_type_tv, 20);
        sViewsWithIds.put(R.id.businessHours, 21);
        sViewsWithIds.put(R.id.shop_phone, 22);
        sViewsWithIds.put(R.id.address, 23);
        sViewsWithIds.put(R.id.return_shop_name, 24);
        sViewsWithIds.put(R.id.return_store_type_tv, 25);
        sViewsWithIds.put(R.id.return_businessHours, 26);
        sViewsWithIds.put(R.id.return_shop_phone, 27);
        sViewsWithIds.put(R.id.return_address, 28);
        sViewsWithIds.put(R.id.time_actually_divider, 29);
        sViewsWithIds.put(R.id.time_actually_ll, 30);
        sViewsWithIds.put(R.id.totalPrice, 31);
        sViewsWithIds.put(R.id.price_detail_rv, 32);
        sViewsWithIds.put(R.id.discount_v, 33);
        sViewsWithIds.put(R.id.discountTitleTV, 34);
        sViewsWithIds.put(R.id.discountDetail, 35);
        sViewsWithIds.put(R.id.auth_title_tv, 36);
        sViewsWithIds.put(R.id.take_car_auth_price_tv, 37);
        sViewsWithIds.put(R.id.peccancy_auth_price_tv, 38);
        sViewsWithIds.put(R.id.auth_type_tv, 39);
        sViewsWithIds.put(R.id.go_auth_start_line_v, 40);
        sViewsWithIds.put(R.id.take_car_go_auth_fl, 41);
        sViewsWithIds.put(R.id.take_car_auth_type_tv, 42);
        sViewsWithIds.put(R.id.take_car_go_auth_tv, 43);
        sViewsWithIds.put(R.id.booking_name_v, 44);
        sViewsWithIds.put(R.id.booking_name_fl, 45);
        sViewsWithIds.put(R.id.booking_name, 46);
        sViewsWithIds.put(R.id.booking_tel_v, 47);
        sViewsWithIds.put(R.id.booking_tel_fl, 48);
        sViewsWithIds.put(R.id.booking_tel, 49);
        sViewsWithIds.put(R.id.booking_id_fl, 50);
        sViewsWithIds.put(R.id.booking_id, 51);
        sViewsWithIds.put(R.id.reletLineV, 52);
        sViewsWithIds.put(R.id.reletTitleTV, 53);
        sViewsWithIds.put(R.id.reletLineV2, 54);
        sViewsWithIds.put(R.id.reletLV, 55);
        sViewsWithIds.put(R.id.breakRuleLineV, 56);
        sViewsWithIds.put(R.id.breakRuleTitleTV, 57);
        sViewsWithIds.put(R.id.breakRuleLineV2, 58);
        sViewsWithIds.put(R.id.breakRuleLV, 59);
        sViewsWithIds.put(R.id.accidentLineV, 60);
        sViewsWithIds.put(R.id.accidentTitleTV, 61);
        sViewsWithIds.put(R.id.accidentLineV2, 62);
        sViewsWithIds.put(R.id.accidentLV, 63);
        sViewsWithIds.put(R.id.order_notification, 64);
        sViewsWithIds.put(R.id.cover_v, 65);
        sViewsWithIds.put(R.id.online_pay_title_tv, 66);
        sViewsWithIds.put(R.id.payLL, 67);
        sViewsWithIds.put(R.id.payPriceTV, 68);
        sViewsWithIds.put(R.id.operation_tv, 69);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * The count of 70 is the highest slot index, 69, plus one. mapBindings returns one array entry
     * per slot, and the private constructor reads it by index.
     */
    public ActivityShowOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot whose view matches the superclass parameter at that position.
     * Changing an index breaks the wiring: either a ClassCastException or a field pointing at the
     * wrong view. The 0 passed first means no observed local fields, which is why onFieldChange
     * only returns false.
     */
    private ActivityShowOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[51]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.TextView) bindings[46]
            , (android.widget.FrameLayout) bindings[45]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[49]
            , (android.widget.FrameLayout) bindings[48]
            , (android.view.View) bindings[47]
            , (com.sollera.android.widget.ListViewForScrollView) bindings[59]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[65]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (com.sollera.android.widget.ListViewForScrollView) bindings[55]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[54]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Each privately held view has its tag cleared after being stored. setRootTag then
        // attaches this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass even before any order is set. At that point mOrder is null, so
        // mboundView2 receives null text.
        invalidateAll();
    }

    /**
     * Assigns bit 0x2 rather than OR-ing it in. Any pass that sees 0x2 still passes the 0x3 mask
     * in executeBindings and rewrites the text. For example, 0x2 & 0x3 = 0x2, which is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set. The read is under the same lock that guards
     * every write of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, and it is routed to setOrder. Any other id returns false so
     * the caller knows nothing was stored. A non-ResultEntity value with id 3 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setOrder((com.sollera.android.model.OrderDetail.ResultEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. It stores the order before setting bit 0x1, so the next executeBindings
     * reads the new value. notifyPropertyChanged(3) tells listeners of that id before the rebind
     * is requested.
     */
    @Override
    public void setOrder(@Nullable com.sollera.android.model.OrderDetail.ResultEntity Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and reset in one synchronized block. A setOrder arriving during the
     * pass then sets a fresh bit and schedules another pass instead of being cleared by this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollera.android.model.OrderDetail.ResultEntity order = mOrder;
        java.lang.String orderReletCount = null;

        // Mask 0x3 covers both bits. After setOrder alone the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so reletCount is read. A null order yields null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read order.reletCount
            orderReletCount = (order != null) ? order.getReletCount() : null;
        }
        // Uses the same 0x3 test as the read above, so the view is written exactly when a new
        // value was computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, orderReletCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Order
        flag 1 (0x2L): null
    flag mapping end*/
}
