/*
 * Jackson-bound response wrapper whose result carries the computed price; unknown JSON keys are
 * ignored.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ComputePrice extends BaseEntity {
    private ComputePriceResult result;

    public ComputePriceResult getResult() {
        return result;
    }

    public ComputePrice setResult(ComputePriceResult result) {
        this.result = result;
        return this;
    }

}
