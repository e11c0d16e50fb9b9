package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuranceRecommandEntity extends BaseEntity {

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
        public static class DataEntity implements Serializable {

            private ResultEntity.DataEntity.AttributesEntity attributes;
            private String id;

            public ResultEntity.DataEntity.AttributesEntity getAttributes() {
                return attributes;
            }

            public void setAttributes(ResultEntity.DataEntity.AttributesEntity attributes) {
                this.attributes = attributes;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AttributesEntity implements Serializable {

                private boolean check;
                private ResultEntity.DataEntity.AttributesEntity.PassengerEakInfoEntity passenger_eak_info;
                private ResultEntity.DataEntity.AttributesEntity.HelpInfoEntity help_info;
                private String insurance_type_zh;
                private String price_per_day;
                private String insured_amount_zh;
                private boolean picc;
                private ResultEntity.DataEntity.AttributesEntity.QuantityLimitEntity quantity_limit;
                private int quantity_purchase;
                private List<ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity> insured_info;
                private boolean with_passengers;
                private String provider_name_zh;

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public ResultEntity.DataEntity.AttributesEntity.PassengerEakInfoEntity getPassenger_eak_info() {
                    return passenger_eak_info;
                }

                public void setPassenger_eak_info(ResultEntity.DataEntity.AttributesEntity.PassengerEakInfoEntity passenger_eak_info) {
                    this.passenger_eak_info = passenger_eak_info;
                }

                public ResultEntity.DataEntity.AttributesEntity.HelpInfoEntity getHelp_info() {
                    return help_info;
                }

                public void setHelp_info(ResultEntity.DataEntity.AttributesEntity.HelpInfoEntity help_info) {
                    this.help_info = help_info;
                }

                public String getInsurance_type_zh() {
                    return insurance_type_zh;
                }

                public void setInsurance_type_zh(String insurance_type_zh) {
                    this.insurance_type_zh = insurance_type_zh;
                }

                public String getPrice_per_day() {
                    return price_per_day;
                }

                public void setPrice_per_day(String price_per_day) {
                    this.price_per_day = price_per_day;
                }

                public String getInsured_amount_zh() {
                    return insured_amount_zh;
                }

                public void setInsured_amount_zh(String insured_amount_zh) {
                    this.insured_amount_zh = insured_amount_zh;
                }

                public boolean isPicc() {
                    return picc;
                }

                public void setPicc(boolean picc) {
                    this.picc = picc;
                }

                public ResultEntity.DataEntity.AttributesEntity.QuantityLimitEntity getQuantity_limit() {
                    return quantity_limit;
                }

                public void setQuantity_limit(ResultEntity.DataEntity.AttributesEntity.QuantityLimitEntity quantity_limit) {
                    this.quantity_limit = quantity_limit;
                }

                public int getQuantity_purchase() {
                    return quantity_purchase;
                }

                public void setQuantity_purchase(int quantity_purchase) {
                    this.quantity_purchase = quantity_purchase;
                }

                public List<ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity> getInsured_info() {
                    return insured_info;
                }

                public void setInsured_info(List<ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity> insured_info) {
                    this.insured_info = insured_info;
                }

                public boolean isWith_passengers() {
                    return with_passengers;
                }

                public void setWith_passengers(boolean with_passengers) {
                    this.with_passengers = with_passengers;
                }

                public String getProvider_name_zh() {
                    return provider_name_zh;
                }

                public void setProvider_name_zh(String provider_name_zh) {
                    this.provider_name_zh = provider_name_zh;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class InsuredInfoEntity implements Serializable {

                    private String name;
                    private boolean countable;
                    private double value;
                    private String unit;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public boolean isCountable() {
                        return countable;
                    }

                    public void setCountable(boolean countable) {
                        this.countable = countable;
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

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class HelpInfoEntity implements Serializable {

                    private List<String> guide;
                    private String tags;

                    public List<String> getGuide() {
                        return guide;
                    }

                    public void setGuide(List<String> guide) {
                        this.guide = guide;
                    }

                    public String getTags() {
                        return tags;
                    }

                    public void setTags(String tags) {
                        this.tags = tags;
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class QuantityLimitEntity implements Serializable {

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

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class PassengerEakInfoEntity implements Serializable {

                    private int passenger_count;
                    private String amount;
                    private String name;

                    public int getPassenger_count() {
                        return passenger_count;
                    }

                    public void setPassenger_count(int passenger_count) {
                        this.passenger_count = passenger_count;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
