/*
 * Holds two URL strings read from JSON, ignoring unknown keys.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Preference extends BaseEntity {

    /**
     * Starts as an empty string, so a missing key leaves the getter non-null; an explicit JSON
     * null still overwrites it.
     */
    private String mainUrl ="";
    private String mstandUrl ="";

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getMstandUrl() {
        return mstandUrl;
    }

    public void setMstandUrl(String mstandUrl) {
        this.mstandUrl = mstandUrl;
    }
}
