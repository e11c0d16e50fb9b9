/*
 * Jackson-bound response model whose result is a list of groups, each pairing one business
 * district with the stores listed for it. Every class here ignores unknown JSON keys, so extra
 * server fields do not fail binding. The district name has only a getter, so callers can read it
 * but cannot set it.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 城市附近商店
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Circle extends BaseEntity {
    /**
     * Null until set or bound; no empty list is created by default, so check it before iterating.
     */
    private List<ResultEntity> result;

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        private BusinessDistrictsEntity business_districts;
        private List<Store> stores;

        /**
         * Setters return this so a ResultEntity can be filled in one chained expression.
         */
        public ResultEntity setBusiness_districts(BusinessDistrictsEntity business_districts) {
            this.business_districts = business_districts;
            return this;
        }

        public ResultEntity setStores(List<Store> stores) {
            this.stores = stores;
            return this;
        }

        public BusinessDistrictsEntity getBusiness_districts() {
            return business_districts;
        }

        public List<Store> getStores() {
            return stores;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BusinessDistrictsEntity implements Serializable {

            private String business_district_name;

            public String getBusiness_district_name() {
                return business_district_name;
            }
        }
    }
}
