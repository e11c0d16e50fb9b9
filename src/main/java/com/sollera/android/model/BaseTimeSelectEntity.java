package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseTimeSelectEntity implements Serializable {

    private List<String> calendar;
    private String desc;
    private boolean enable;
    private String storeAndDateEntities;

    public List<String> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<String> calendar) {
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

    public String getStoreAndDateEntities() {
        return storeAndDateEntities;
    }

    public void setStoreAndDateEntities(String storeAndDateEntities) {
        this.storeAndDateEntities = storeAndDateEntities;
    }
}
