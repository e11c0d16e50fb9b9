/*
 * Child row of the expandable list: it only wraps one ItemsEntity from
 * VehicleExaminationDetailEntity and reports item type 1 to the adapter.
 */
package com.sollera.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Child row of the vehicle-examination list: one examined item of a car.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VehicleExaminationDetailLevel1Entity implements Serializable, MultiItemEntity {

    /**
     * Kept by reference, not copied, so changes to that ItemsEntity show in this row.
     */
    public VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity itemsEntity;

    public VehicleExaminationDetailLevel1Entity(VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
