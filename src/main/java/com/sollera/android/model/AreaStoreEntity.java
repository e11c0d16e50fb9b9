/*
 * Response wrapper pairing BaseEntity's error code and message with an AreaListResult; check
 * isSuccess before reading the areas.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AreaStoreEntity extends BaseEntity {

    private AreaListResult result;

    public AreaListResult getResult() {
        return result;
    }

    public AreaStoreEntity setResult(AreaListResult result) {
        this.result = result;
        return this;
    }
}
