/*
 * Describes one selectable time slot: a Calendar moment, a display desc, an enable flag and the
 * store-and-date entries from LicenceAppointmentsTimeEntity that belong to it. Unlike the response
 * types it does not extend BaseEntity.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseTimeSelectEntity implements Serializable {

    /**
     * setCalendar keeps the reference it gets, so changing that Calendar afterwards changes this
     * slot too.
     */
    private Calendar calendar;
    private String desc;
    /**
     * False until setEnable(true) is called.
     */
    private boolean enable;
    private List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> storeAndDateEntities;

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> getStoreAndDateEntities() {
        return storeAndDateEntities;
    }

    public void setStoreAndDateEntities(List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> storeAndDateEntities) {
        this.storeAndDateEntities = storeAndDateEntities;
    }
}
