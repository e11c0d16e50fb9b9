/*
 * Holds a response whose result object carries one string, app_auth_url, which Jackson reads into
 * the nested ResultEntity; unknown JSON keys at either level are skipped because of ignoreUnknown.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppAuthUrlBean extends BaseEntity {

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
         * Jackson matches the key app_auth_url here through getApp_auth_url and setApp_auth_url;
         * it stays null when the key is absent.
         */
        private String app_auth_url;

        public String getApp_auth_url() {
            return app_auth_url;
        }

        public void setApp_auth_url(String app_auth_url) {
            this.app_auth_url = app_auth_url;
        }
    }
}
