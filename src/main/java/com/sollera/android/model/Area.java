/*
 * Groups a list of Store objects under an area_name; both setters return this so calls can be
 * chained, e.g. new Area().setArea_name(n).setStores(list).
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Area implements Serializable {

    /**
     * Null until set; the list passed to setStores is kept as is, not copied.
     */
    private List<Store> stores;
    private String area_name;

    public List<Store> getStores() {
        return stores;
    }

    public Area setStores(List<Store> stores) {
        this.stores = stores;
        return this;
    }

    public String getArea_name() {
        return area_name;
    }

    public Area setArea_name(String area_name) {
        this.area_name = area_name;
        return this;
    }
}
