/*
 * Reads a response whose nested result object carries one string, lease.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ComputeReturnTime extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * Kept as the raw string from the JSON; no parsing or arithmetic happens here, and it is
         * null when the key is absent.
         */
        private String lease;

        public String getLease() {
            return lease;
        }

        public void setLease(String lease) {
            this.lease = lease;
        }
    }
}
