package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccidentInsuranceListEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {

        private String insurance_type_zh;
        private String insured_amount_zh;
        private String provider_name;
        private List<ResultBean.DataBean> data;
        private int due_payment;
        private boolean can_append_insurants;
        private ResultBean.HelpInfoBean help_info;

        public String getInsurance_type_zh() {
            return insurance_type_zh;
        }

        public void setInsurance_type_zh(String insurance_type_zh) {
            this.insurance_type_zh = insurance_type_zh;
        }

        public String getInsured_amount_zh() {
            return insured_amount_zh;
        }

        public void setInsured_amount_zh(String insured_amount_zh) {
            this.insured_amount_zh = insured_amount_zh;
        }

        public String getProvider_name() {
            return provider_name;
        }

        public void setProvider_name(String provider_name) {
            this.provider_name = provider_name;
        }

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public void setData(List<ResultBean.DataBean> data) {
            this.data = data;
        }

        public int getDue_payment() {
            return due_payment;
        }

        public void setDue_payment(int due_payment) {
            this.due_payment = due_payment;
        }

        public boolean isCan_append_insurants() {
            return can_append_insurants;
        }

        public void setCan_append_insurants(boolean can_append_insurants) {
            this.can_append_insurants = can_append_insurants;
        }

        public ResultBean.HelpInfoBean getHelp_info() {
            return help_info;
        }

        public void setHelp_info(ResultBean.HelpInfoBean help_info) {
            this.help_info = help_info;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DataBean implements Serializable {

            private ResultBean.DataBean.AttributesBean attributes;
            private boolean expand;
            private String id;

            public ResultBean.DataBean.AttributesBean getAttributes() {
                return attributes;
            }

            public void setAttributes(ResultBean.DataBean.AttributesBean attributes) {
                this.attributes = attributes;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AttributesBean implements Serializable {

                private String status;
                private ResultBean.DataBean.AttributesBean.InsurantInfoBean insurant_info;
                private String status_zh;
                private boolean cancelable;

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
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

                public boolean isCancelable() {
                    return cancelable;
                }

                public void setCancelable(boolean cancelable) {
                    this.cancelable = cancelable;
                }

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
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class HelpInfoBean implements Serializable {

            private String coverage_url;
            private String flow_url;

            public String getCoverage_url() {
                return coverage_url;
            }

            public void setCoverage_url(String coverage_url) {
                this.coverage_url = coverage_url;
            }

            public String getFlow_url() {
                return flow_url;
            }

            public void setFlow_url(String flow_url) {
                this.flow_url = flow_url;
            }
        }
    }
}
