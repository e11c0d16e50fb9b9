/*
 * Parses an insurance-options response nested four levels deep. result holds a data array, and
 * each element has an id and an attributes object. attributes carries pricing, a day count, a
 * quantity_limit object and an insured_info array. Every level is a static nested class so Jackson
 * can create it on its own, and each level ignores keys it does not declare. Missing objects and
 * lists come back null and missing numbers come back 0, so reading down the chain needs a null
 * check at each step.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OtaInsurancesRecommandEntity extends BaseEntity {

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
         * Null when data is absent, while an empty array gives an empty list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DataBean implements Serializable {

            /**
             * Held as a string, so ids compare with equals rather than numerically.
             */
            private String id;
            private AttributesBean attributes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public AttributesBean getAttributes() {
                return attributes;
            }

            public void setAttributes(AttributesBean attributes) {
                this.attributes = attributes;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AttributesBean implements Serializable {

                /**
                 * price is a double while price_per_day is a string. Both are stored as received,
                 * and nothing here computes one from the other or from day.
                 */
                private double price;
                private String price_per_day;
                /**
                 * Defaults to 0 when missing, so check it before dividing by it.
                 */
                private int day;
                /**
                 * Null when the key is absent. Otherwise both bounds come from the JSON as given.
                 */
                private QuantityLimitBean quantity_limit;
                private List<InsuredInfoBean> insured_info;

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getPrice_per_day() {
                    return price_per_day;
                }

                public void setPrice_per_day(String price_per_day) {
                    this.price_per_day = price_per_day;
                }

                public int getDay() {
                    return day;
                }

                public void setDay(int day) {
                    this.day = day;
                }

                public QuantityLimitBean getQuantity_limit() {
                    return quantity_limit;
                }

                public void setQuantity_limit(QuantityLimitBean quantity_limit) {
                    this.quantity_limit = quantity_limit;
                }

                public List<InsuredInfoBean> getInsured_info() {
                    return insured_info;
                }

                public void setInsured_info(List<InsuredInfoBean> insured_info) {
                    this.insured_info = insured_info;
                }

                /**
                 * Nothing here checks that quantity_min is at most quantity_max. For example,
                 * {"quantity_min":1,"quantity_max":3} gives bounds 1 and 3, while a missing key
                 * leaves 0 for that bound.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class QuantityLimitBean implements Serializable {

                    private int quantity_min;
                    private int quantity_max;

                    public int getQuantity_min() {
                        return quantity_min;
                    }

                    public void setQuantity_min(int quantity_min) {
                        this.quantity_min = quantity_min;
                    }

                    public int getQuantity_max() {
                        return quantity_max;
                    }

                    public void setQuantity_max(int quantity_max) {
                        this.quantity_max = quantity_max;
                    }
                }

                /**
                 * One entry per insured_info element, pairing a name with a numeric value and a
                 * unit string. For example, {"name":"x","value":100,"unit":"y"} gives value 100.0,
                 * with the unit kept as text.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class InsuredInfoBean implements Serializable {

                    private String name;
                    private double value;
                    private String unit;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public double getValue() {
                        return value;
                    }

                    public void setValue(double value) {
                        this.value = value;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }
                }
            }
        }
    }
}
