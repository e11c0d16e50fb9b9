/*
 * Connects old_activity_car_detail to a single CarDetail.ResultEntity variable and writes the
 * car's strings into 21 TextViews. mapBindings collects 25 slots: slot 0 is the root, slots 1 to 3
 * are the id views passed to the superclass, and slots 4 to 24 are the bound texts kept privately.
 * setCar stores the car, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings then takes and clears the flags, and whenever either bit is set it reads every
 * getter and pushes all 21 values.
 */
package com.sollera.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.databinding.old.ActivityCarDetailBinding;
import com.sollera.android.model.CarDetail;
import com.sollera.android.widget.SimpleImageBanner;

/**
 * Binding for old_activity_car_detail. It writes the car category's name and labelled specs
 * (the model's getters carry the labels, e.g. "座位数：5") into the views at slots 4 to 24; the
 * banner, tag list and content layout are found by id and filled by the activity.
 */
public class ActivityCarDetailBindingImpl extends ActivityCarDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root layout is held only so that its lookup tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slots 4 to 24 carry no ids, so they are reachable only through these private fields, each of
     * which receives exactly one value in executeBindings.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView24;

    static {
        sIncludes = null;
        // Slots 1 to 3 are found by id; slots 4 to 24 are the bound texts (tags binding_N).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.car_tag_rv, 2);
        sViewsWithIds.put(R.id.layout, 3);
    }

    public ActivityCarDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 25: the root, three id views, and 21 bound TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityCarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleImageBanner) bindings[1]
                , (RecyclerView) bindings[2]
                , (ScrollView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        // Each bound view's binding tag is cleared once the view is captured, the same as for
        // every slot through 24.
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, because the rebind it requests writes into those
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x2 rather than ORing it in; the 0x3 mask in executeBindings treats
            // this bit as covering car too.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id for car.
        if (1 == variableId) {
            // An argument that is not a CarDetail.ResultEntity throws ClassCastException here.
            setCar((CarDetail.ResultEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCar(@Nullable CarDetail.ResultEntity Car) {
        // The field is written before the flag is set, so the pass triggered next reads the new
        // car.
        this.mCar = Car;
        synchronized (this) {
            // ORing in bit 0x1 keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that property id 1
        // changed.
        notifyPropertyChanged(1);
        // Several setCar calls made before the pass runs collapse into one pass that uses the last
        // car set.
        super.requestRebind();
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
        // Read once so that every getter in this pass works on the same car reference.
        CarDetail.ResultEntity car = mCar;
        CarDetail.ResultEntity.CarCategoryExtendAttributeEntity attr = null;
        String carCategoryName = null;
        String carGrade = null;
        String carName = null;
        String carBrand = null;
        String carSeatQty = null;
        String carGearName = null;
        String carDisplacement = null;
        String carPertrolName = null;
        String carVolumeBox = null;
        String carNianDai = null;
        String carPeiZhi = null;
        String carQuDongFangShi = null;
        String carQiNang = null;
        String carJinQiXingShi = null;
        String carGps = null;
        String carYinXiang = null;
        String carZuoYi = null;
        String carLeiDa = null;
        String carTianChuang = null;
        String carDvdCd = null;
        String carDescription = null;

        // Worked case: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so all 21
        // texts are written, as null when no car is set yet; after setCar alone the flags are 0x1
        // and the same branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null car (or a null extend attribute) leaves the texts null, as a binding
            // expression on a null object does.
            attr = car != null ? car.getCar_category_extend_attribute() : null;
            carCategoryName = car != null ? car.getCategory_name() : null;
            carGrade = car != null ? car.getGrade() : null;
            carName = car != null ? car.getName() : null;
            carBrand = car != null ? car.getBrand() : null;
            carSeatQty = car != null ? car.getSeat_qty() : null;
            carGearName = car != null ? car.getGear_name() : null;
            carDisplacement = car != null ? car.getDisplacement() : null;
            carPertrolName = car != null ? car.getPertrol_name() : null;
            carVolumeBox = car != null ? car.getVolume_box() : null;
            // Slots 13 to 23 come from the extend attribute, so a car without one blanks those
            // eleven texts while slots 4 to 12 and 24 still show.
            carNianDai = attr != null ? attr.getNian_dai() : null;
            carPeiZhi = attr != null ? attr.getPei_zhi() : null;
            carQuDongFangShi = attr != null ? attr.getQu_dong_fang_shi() : null;
            carQiNang = attr != null ? attr.getQi_nang() : null;
            carJinQiXingShi = attr != null ? attr.getJin_qi_xing_shi() : null;
            carGps = attr != null ? attr.getGps() : null;
            carYinXiang = attr != null ? attr.getYin_xiang() : null;
            carZuoYi = attr != null ? attr.getZuo_yi() : null;
            carLeiDa = attr != null ? attr.getLei_da() : null;
            carTianChuang = attr != null ? attr.getTian_chuang() : null;
            carDvdCd = attr != null ? attr.getDvd_cd() : null;
            carDescription = car != null ? car.getDescription() : null;
        }
        // This uses the same mask as the computation above, so views are written only when their
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so a repeated pass with an unchanged car leaves the views untouched.
            TextViewBindingAdapter.setText(this.mboundView4, carCategoryName);
            TextViewBindingAdapter.setText(this.mboundView5, carGrade);
            TextViewBindingAdapter.setText(this.mboundView6, carName);
            TextViewBindingAdapter.setText(this.mboundView7, carBrand);
            TextViewBindingAdapter.setText(this.mboundView8, carSeatQty);
            TextViewBindingAdapter.setText(this.mboundView9, carGearName);
            TextViewBindingAdapter.setText(this.mboundView10, carDisplacement);
            TextViewBindingAdapter.setText(this.mboundView11, carPertrolName);
            TextViewBindingAdapter.setText(this.mboundView12, carVolumeBox);
            TextViewBindingAdapter.setText(this.mboundView13, carNianDai);
            TextViewBindingAdapter.setText(this.mboundView14, carPeiZhi);
            TextViewBindingAdapter.setText(this.mboundView15, carQuDongFangShi);
            TextViewBindingAdapter.setText(this.mboundView16, carQiNang);
            TextViewBindingAdapter.setText(this.mboundView17, carJinQiXingShi);
            TextViewBindingAdapter.setText(this.mboundView18, carGps);
            TextViewBindingAdapter.setText(this.mboundView19, carYinXiang);
            TextViewBindingAdapter.setText(this.mboundView20, carZuoYi);
            TextViewBindingAdapter.setText(this.mboundView21, carLeiDa);
            TextViewBindingAdapter.setText(this.mboundView22, carTianChuang);
            TextViewBindingAdapter.setText(this.mboundView23, carDvdCd);
            TextViewBindingAdapter.setText(this.mboundView24, carDescription);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): car
        flag 1 (0x2L): null
    flag mapping end*/
}
