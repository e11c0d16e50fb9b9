/*
 * Parses a response whose result holds a cities array, where each city holds an areas array of
 * Area elements. Both nested levels are static so Jackson can create them on their own, and both
 * skip undeclared keys.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReturnArea extends BaseEntity {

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
         * Null when cities is missing. Each city's areas list is likewise null when its key is
         * absent, so nested loops need two null checks.
         */
        private List<ResultEntity.CitiesEntity> cities;

        public List<ResultEntity.CitiesEntity> getCities() {
            return cities;
        }

        public void setCities(List<ResultEntity.CitiesEntity> cities) {
            this.cities = cities;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CitiesEntity implements Serializable {

            private List<Area> areas;

            public List<Area> getAreas() {
                return areas;
            }

            public void setAreas(List<Area> areas) {
                this.areas = areas;
            }
        }
    }
}
