/*
 * Lists the credit-authorization providers a user can link, each keyed by name in one result map.
 * Each entry carries an authorized flag, a link URL and display text. Two helpers fetch the fixed
 * keys ali_pay_user and jd_user.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * The low_price_user entry in result is a boolean, not an object, so the annotation on the result
 * field drops that key. Without it, binding that entry into a ResultEntity would fail.
 */
public class CreditAuthListEntity extends BaseEntity {

    /**
     * result : {"ali_pay_user":{"authorized":false,"auth_url":"","title":"芝麻信用","desc":"","icon_url":""},"jd_user":{"authorized":false,"auth_url":"xxxxxxx","title":"京东金融","desc":"","icon_url":""},"low_price_user":false}
     */

    @JsonIgnoreProperties("low_price_user")
    private Map<String,ResultEntity> result;

    public Map<String, ResultEntity> getResult() {
        return result;
    }

    public void setResult(Map<String, ResultEntity> result) {
        this.result = result;
    }

    /**
     * Returns null both when result was never set and when the key is missing, including on an
     * empty map.
     */
    public ResultEntity getAliPayUser() {
        return result != null ? result.get("ali_pay_user") : null;
    }

    public ResultEntity getJdUser() {
        return result != null ? result.get("jd_user") : null;
    }



    public static class ResultEntity {
        /**
         * authorized : false
         * auth_url :
         * title : 芝麻信用
         * desc :
         * icon_url :
         */

        private boolean authorized;
        private String auth_url;
        private String title;
        private String desc;
        private String icon_url;

        public String getAuth_url() {
            return auth_url;
        }

        public void setAuth_url(String auth_url) {
            this.auth_url = auth_url;
        }

        public boolean isAuthorized() {
            return authorized;
        }

        public void setAuthorized(boolean authorized) {
            this.authorized = authorized;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }
    }

}
