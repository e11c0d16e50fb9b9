/*
 * Holds a result of six license strings: number, driving class, archives number, and three date
 * fields. All are raw text with no parsing. Unknown keys are skipped and missing ones stay null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LicenseAuthBean extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {

        /**
         * The keys mix the prefixes driver_ and driving_, for example driver_license_end_at next
         * to driving_license_start_at. Accessor names must match the keys exactly, because a
         * mismatch is skipped silently by ignoreUnknown and leaves the field null.
         */
        private String driver_license;
        private String driving_class;
        private String archives_number;
        /**
         * The three date strings are stored as sent; nothing checks their format or their order.
         */
        private String driving_license_first_get_at;
        private String driving_license_start_at;
        private String driver_license_end_at;

        public String getDriver_license() {
            return driver_license;
        }

        public void setDriver_license(String driver_license) {
            this.driver_license = driver_license;
        }

        public String getDriving_class() {
            return driving_class;
        }

        public void setDriving_class(String driving_class) {
            this.driving_class = driving_class;
        }

        public String getArchives_number() {
            return archives_number;
        }

        public void setArchives_number(String archives_number) {
            this.archives_number = archives_number;
        }

        public String getDriving_license_first_get_at() {
            return driving_license_first_get_at;
        }

        public void setDriving_license_first_get_at(String driving_license_first_get_at) {
            this.driving_license_first_get_at = driving_license_first_get_at;
        }

        public String getDriving_license_start_at() {
            return driving_license_start_at;
        }

        public void setDriving_license_start_at(String driving_license_start_at) {
            this.driving_license_start_at = driving_license_start_at;
        }

        public String getDriver_license_end_at() {
            return driver_license_end_at;
        }

        public void setDriver_license_end_at(String driver_license_end_at) {
            this.driver_license_end_at = driver_license_end_at;
        }
    }
}
