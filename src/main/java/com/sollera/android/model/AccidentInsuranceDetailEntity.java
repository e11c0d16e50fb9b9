/*
 * Maps an insurance policy detail response for Jackson: result.data is one object with an id and
 * attributes. The attributes hold the policy's text fields plus three nested parts. insurant_info
 * has a name, fee_info has a formula and an amount, and insured_info is a list of name and value
 * pairs. Every value, including quantity, day and amount, is kept as a String, so any arithmetic
 * or date handling falls to the caller. A missing key leaves its field null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson reads result into ResultBean. A path such as result.data.attributes.fee_info.amount is
 * read with getResult().getData().getAttributes().getFee_info().getAmount(), and each step may
 * return null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccidentInsuranceDetailEntity extends BaseEntity {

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
         * A single object rather than a list, so one response describes one policy.
         */
        private ResultBean.DataBean data;

        public ResultBean.DataBean getData() {
            return data;
        }

        public void setData(ResultBean.DataBean data) {
            this.data = data;
        }

        /**
         * Holds the policy id next to its attributes; both are null if their keys are absent.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DataBean implements Serializable {

            private ResultBean.DataBean.AttributesBean attributes;
            private String id;

            public ResultBean.DataBean.AttributesBean getAttributes() {
                return attributes;
            }

            public void setAttributes(ResultBean.DataBean.AttributesBean attributes) {
                this.attributes = attributes;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AttributesBean implements Serializable {

                /**
                 * Each of these is text. begin_at and end_at are not parsed as dates, and day and
                 * quantity stay strings even when they hold digits, so a day of "30" must be
                 * parsed before any sum.
                 */
                private String e_policy_url;
                private String begin_at;
                private String end_at;
                private String day;
                private String quantity;
                /**
                 * insurant_info is one object while insured_info is a list. The two names differ
                 * by only a few letters, so check which one a change touches.
                 */
                private ResultBean.DataBean.AttributesBean.InsurantInfoBean insurant_info;
                /**
                 * Kept as sent; this class has no mapping from status text to a code.
                 */
                private String status_zh;
                private ResultBean.DataBean.AttributesBean.FeeInfoBean fee_info;
                /**
                 * Null when absent and empty for []. Each entry is a name and value pair, so
                 * {"name":"a","value":"b"} becomes one InsuredInfoBean.
                 */
                private List<ResultBean.DataBean.AttributesBean.InsuredInfoBean> insured_info;

                public String getE_policy_url() {
                    return e_policy_url;
                }

                public void setE_policy_url(String e_policy_url) {
                    this.e_policy_url = e_policy_url;
                }

                public String getBegin_at() {
                    return begin_at;
                }

                public void setBegin_at(String begin_at) {
                    this.begin_at = begin_at;
                }

                public String getEnd_at() {
                    return end_at;
                }

                public void setEnd_at(String end_at) {
                    this.end_at = end_at;
                }

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public ResultBean.DataBean.AttributesBean.InsurantInfoBean getInsurant_info() {
                    return insurant_info;
                }

                public void setInsurant_info(ResultBean.DataBean.AttributesBean.InsurantInfoBean insurant_info) {
                    this.insurant_info = insurant_info;
                }

                public String getStatus_zh() {
                    return status_zh;
                }

                public void setStatus_zh(String status_zh) {
                    this.status_zh = status_zh;
                }

                public ResultBean.DataBean.AttributesBean.FeeInfoBean getFee_info() {
                    return fee_info;
                }

                public void setFee_info(ResultBean.DataBean.AttributesBean.FeeInfoBean fee_info) {
                    this.fee_info = fee_info;
                }

                public List<ResultBean.DataBean.AttributesBean.InsuredInfoBean> getInsured_info() {
                    return insured_info;
                }

                public void setInsured_info(List<ResultBean.DataBean.AttributesBean.InsuredInfoBean> insured_info) {
                    this.insured_info = insured_info;
                }

                /**
                 * Generic label and value row. Both fields are strings, so Jackson coerces a JSON
                 * number value to its text form.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class InsuredInfoBean implements Serializable {

                    private String name;
                    private String value;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }

                /**
                 * Only the name is read; any other keys the server sends for the insurant are
                 * skipped.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class InsurantInfoBean implements Serializable {

                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * amount and formula are both strings; nothing here evaluates the formula or
                 * checks that it yields the amount.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class FeeInfoBean implements Serializable {

                    private String formula;
                    private String amount;

                    public String getFormula() {
                        return formula;
                    }

                    public void setFormula(String formula) {
                        this.formula = formula;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }
                }
            }
        }
    }
}
