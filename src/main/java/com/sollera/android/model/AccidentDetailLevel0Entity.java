/*
 * Group row of an expandable multi-type list, carrying a type label and a position, with
 * AccidentDetailLevel1Entity children held by the AbstractExpandableItem base.
 */
package com.sollera.android.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AccidentDetailLevel0Entity extends AbstractExpandableItem<AccidentDetailLevel1Entity> implements MultiItemEntity {

    //类型名称
    public String type_name;
    public int position;


    public AccidentDetailLevel0Entity(String type_name, int position) {
        this.type_name = type_name;
        this.position = position;
    }

    @Override
    public int getItemType() {
        // Item type 0 marks group rows; child rows report 1.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
