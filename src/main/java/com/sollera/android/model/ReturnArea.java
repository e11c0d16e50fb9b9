package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReturnArea extends BaseEntity {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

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
