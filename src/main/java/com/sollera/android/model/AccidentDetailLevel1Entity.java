/*
 * Child row of the expandable list, wrapping one required-document list entry from
 * AccidentDetailEntity.
 */
package com.sollera.android.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AccidentDetailLevel1Entity implements MultiItemEntity {

    public AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity itemsEntity;

    public AccidentDetailLevel1Entity(AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity itemsEntity) {
        this.itemsEntity = itemsEntity;
    }

    @Override
    public int getItemType() {
        // Item type 1 sets these rows apart from the type-0 group rows.
        return 1;
    }
}
