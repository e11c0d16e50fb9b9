/*
 * Reads a result that is a JSON array of brands. Each brand holds a name, a selected flag and a
 * list of car entries with a category name and an id. Unknown keys are skipped and missing strings
 * stay null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LongRentCarType extends BaseEntity {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String brand;
        /**
         * Reads false when the JSON omits it, and the public setter lets code change it after
         * parsing.
         */
        private boolean selected;
        /**
         * Refers to CarListEntity without qualification because it is nested inside this
         * ResultEntity; null when absent, empty for [].
         */
        private List<CarListEntity> car_list;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<CarListEntity> getCar_list() {
            return car_list;
        }

        public void setCar_list(List<CarListEntity> car_list) {
            this.car_list = car_list;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CarListEntity implements Serializable {

            private String category_name;
            private String id;

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
