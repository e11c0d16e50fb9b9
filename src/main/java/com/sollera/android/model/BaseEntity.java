/*
 * Base of the response wrappers: it holds error_code and error_msg plus a local eventNumber, and
 * isSuccess reads the code.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseEntity implements Serializable {

    /**
     * Starts at 1, so a fresh object, or a response without error_code, reads as failed until the
     * code is set to 0.
     */
    private int error_code = 1;//1是失败,0是成功

    private int eventNumber = 0;
    private String error_msg;

    /**
     * Only 0 counts as success; any other code, such as 2 or -1, returns false.
     */
    public boolean isSuccess() {
        return error_code == 0;//0代表成功
    }

    public BaseEntity setSuccess() {
        error_code = 0;
        return this;
    }

    public BaseEntity setFail() {
        error_code = 1;
        return this;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public BaseEntity setError_msg(String error_msg) {
        this.error_msg = error_msg;
        return this;
    }

    public int getEventNumber() {
        return this.eventNumber;
    }

    public BaseEntity setEventNumber(int eventNumber) {
        this.eventNumber = eventNumber;
        return this;
    }


    /**
     * Named values for eventNumber; ZERO matches its default.
     */
    public static class EventNumber {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;


    }


}
