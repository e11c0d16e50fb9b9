/*
 * Maps a payment reply whose result holds a numeric code and a nested pay-key entity, and ignores
 * unknown JSON keys at both levels.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MortageWechatPayEntity extends BaseEntity {

    private ResultEntityX result;

    public ResultEntityX getResult() {
        return result;
    }

    public void setResult(ResultEntityX result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntityX implements Serializable{

        /**
         * code is a primitive int, so it reads 0 both when the key is absent and when the result
         * arrived as a plain string, because the String constructor sets nothing and leaves result
         * null as well.
         */
        private int code;
        private WechatPayKeyEntity result;

        /**
         * This explicit no-argument constructor is required. Declaring the String constructor
         * removes Java's implicit default constructor, and Jackson needs one to build the object
         * form.
         */
        public ResultEntityX() {}

        // Lets the JSON mapper accept a plain string where an object is expected
        public ResultEntityX(String value) {}

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public WechatPayKeyEntity getResult() {
            return result;
        }

        public void setResult(WechatPayKeyEntity result) {
            this.result = result;
        }
    }
}
