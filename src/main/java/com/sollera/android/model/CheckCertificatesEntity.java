/*
 * Reads a response whose result object holds two booleans, is_id_number_outdated and
 * is_driver_license_outdated, both false unless the JSON sets them true.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckCertificatesEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private boolean is_id_number_outdated;
        private boolean is_driver_license_outdated;

        /**
         * Jackson strips the is prefix of the getter and lowercases the next letter, so
         * isIs_id_number_outdated maps to the key is_id_number_outdated; renaming the getter would
         * change the key it matches.
         */
        public boolean isIs_id_number_outdated() {
            return is_id_number_outdated;
        }

        public void setIs_id_number_outdated(boolean is_id_number_outdated) {
            this.is_id_number_outdated = is_id_number_outdated;
        }

        public boolean isIs_driver_license_outdated() {
            return is_driver_license_outdated;
        }

        public void setIs_driver_license_outdated(boolean is_driver_license_outdated) {
            this.is_driver_license_outdated = is_driver_license_outdated;
        }
    }
}
