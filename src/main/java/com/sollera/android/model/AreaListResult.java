/*
 * List of Area records that forms AreaStoreEntity's result block; it is not a BaseEntity, so it
 * has no error fields.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AreaListResult implements Serializable {

    private List<Area> areas;

    public List<Area> getAreas() {
        return areas;
    }

    public AreaListResult setAreas(List<Area> areas) {
        this.areas = areas;
        return this;
    }
}
