/*
 * Parses a response whose result object carries one boolean, need_captcha, read through
 * isNeed_captcha.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NeedExchangeCaptchaEntity extends BaseEntity {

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
         * If the key is absent this stays false. If result itself is absent, getResult() returns
         * null, so callers check that first.
         */
        private boolean need_captcha;

        public boolean isNeed_captcha() {
            return need_captcha;
        }

        public void setNeed_captcha(boolean need_captcha) {
            this.need_captcha = need_captcha;
        }
    }
}
