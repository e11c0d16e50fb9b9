/*
 * Response whose result carries an is_ok flag and a msg string; unknown JSON keys are ignored at
 * both levels.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HitchhikingAddFollowCityEntity extends BaseEntity{

    private ResultEntity result;


    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity {

        /**
         * Primitive boolean, so a missing key reads as false; Jackson strips the is prefix from
         * isIs_ok, which maps the getter back to the is_ok key.
         */
        private boolean is_ok;
        private String msg;

        public boolean isIs_ok() {
            return is_ok;
        }

        public void setIs_ok(boolean is_ok) {
            this.is_ok = is_ok;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
