/*
 * Describes an available app update read from JSON. It holds whether the update is forced, a code,
 * a version, log text, a download url and a size, all inside result. The result object exists from
 * construction, so reading it needs no null check unless something sets it to null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateInfo extends BaseEntity {

    /**
     * Starts as an empty ResultEntity, so getResult is non-null after construction and stays
     * non-null if the response lacks result; an explicit JSON null or setResult(null) still makes
     * it null.
     */
    private ResultEntity result = new ResultEntity();

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public ResultEntity getResult() {
        return result;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * False when the key is absent or when result was never filled from JSON.
         */
        private boolean force_update;
        private String code;
        private String version;
        private String update_logs;
        private String url;
        /**
         * Kept as text, so no unit or numeric check applies here.
         */
        private String size;

        public boolean isForce_update() {
            return force_update;
        }

        public ResultEntity setForce_update(boolean force_update) {
            this.force_update = force_update;
            return this;
        }

        public String getCode() {
            return code;
        }

        public ResultEntity setCode(String code) {
            this.code = code;
            return this;
        }

        public String getVersion() {
            return version;
        }

        public ResultEntity setVersion(String version) {
            this.version = version;
            return this;
        }

        public String getUpdate_logs() {
            return update_logs;
        }

        public ResultEntity setUpdate_logs(String update_logs) {
            this.update_logs = update_logs;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public ResultEntity setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getSize() {
            return size;
        }

        public ResultEntity setSize(String size) {
            this.size = size;
            return this;
        }
    }
}
