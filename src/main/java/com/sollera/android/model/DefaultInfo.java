/*
 * Jackson-mapped response holding one Info.ResultEntity; unknown JSON keys are skipped, and
 * setResult returns this for chaining.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DefaultInfo extends BaseEntity {

    public Info.ResultEntity getResult() {
        return result;
    }

    public DefaultInfo setResult(Info.ResultEntity result) {
        this.result = result;
        return this;
    }

    private Info.ResultEntity result;

}
