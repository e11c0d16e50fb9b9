/*
 * Group row for an expandable list adapter: the AbstractExpandableItem base holds the Level1
 * children, and the row reports item type 0 and level 0, with car_no and not_normal_count as
 * public fields the adapter reads directly.
 */
package com.sollera.android.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Group row of the vehicle-examination list: one examined car, its children are the examined items.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VehicleExaminationDetailLevel0Entity extends AbstractExpandableItem<VehicleExaminationDetailLevel1Entity> implements MultiItemEntity {

    public String car_no;
    public int not_normal_count;

    public VehicleExaminationDetailLevel0Entity(String car_no, int not_normal_count) {
        this.car_no = car_no;
        this.not_normal_count = not_normal_count;
    }

    @Override
    public int getItemType() {
        // Must differ from the 1 returned by VehicleExaminationDetailLevel1Entity, because the
        // adapter picks the row layout by this type.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
