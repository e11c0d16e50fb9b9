/*
 * Response wrapper whose result is one Store, bound from the result key; it is null when that key
 * is absent.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreDetail extends BaseEntity{

    private Store result;

    public Store getResult() {
        return result;
    }

    public StoreDetail setResult(Store result) {
        this.result = result;
        return this;
    }

}
