/*
 * Holds three strings keyed driving_licence, identification_card_front and
 * identification_card_back, plus a result list of path and data string pairs. Getters return the
 * stored references as they are, so getResult gives back the same list object the setter received,
 * not a copy.
 */
package com.sollera.android.model;

import java.util.List;

public class DownloadCertificationEntity extends BaseEntity {

    private String driving_licence;
    private String identification_card_front;
    private String identification_card_back;
    /**
     * Stays null until setResult runs, so callers iterating it must handle null as well as an
     * empty list.
     */
    private List<DownloadCertificationResultEntity> result;

    public String getDriving_licence() {
        return driving_licence;
    }

    public void setDriving_licence(String driving_licence) {
        this.driving_licence = driving_licence;
    }

    public String getIdentification_card_front() {
        return identification_card_front;
    }

    public void setIdentification_card_front(String identification_card_front) {
        this.identification_card_front = identification_card_front;
    }

    public String getIdentification_card_back() {
        return identification_card_back;
    }

    public void setIdentification_card_back(String identification_card_back) {
        this.identification_card_back = identification_card_back;
    }

    public List<DownloadCertificationResultEntity> getResult() {
        return result;
    }

    public void setResult(List<DownloadCertificationResultEntity> result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer instance; path and data are independent
     * strings with no validation.
     */
    public static class DownloadCertificationResultEntity {
        private String path;
        private String data;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
