/*
 * Wraps a result holding one boolean, unremind_result, read from JSON; unknown keys are skipped at
 * both levels.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnremindApprochingOrder extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public UnremindApprochingOrder setResult(ResultEntity result) {
        this.result = result;
        return this;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * A primitive, so a response without this key reads as false, the same as an explicit
         * false.
         */
        private boolean unremind_result;

        public boolean isUnremind_result() {
            return unremind_result;
        }

        public ResultEntity setUnremind_result(boolean unremind_result) {
            this.unremind_result = unremind_result;
            return this;
        }
    }
}
