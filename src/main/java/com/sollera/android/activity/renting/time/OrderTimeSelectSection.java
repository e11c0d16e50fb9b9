/*
 * Row model for the time selection list: one constructor makes a section header carrying its
 * title, the other a day row wrapping a DateEntity that the adapter reads as t.
 */
package com.sollera.android.activity.renting.time;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.sollera.android.model.StoreBookingTime;

public class OrderTimeSelectSection  extends SectionEntity<StoreBookingTime.StoreBookingTimeResult.DateEntity> {
    public OrderTimeSelectSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public OrderTimeSelectSection(StoreBookingTime.StoreBookingTimeResult.DateEntity dateEntity) {
        super(dateEntity);
    }

}
