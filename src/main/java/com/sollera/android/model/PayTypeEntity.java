/*
 * Parses a payment-options response in which result holds a pay_gateways array. Each gateway has a
 * code, name, logo, availability flag, discount title and a cards array of CarEntity elements. The
 * three levels are static nested classes so Jackson can build each one without an outer instance,
 * and each level skips undeclared keys. A gateway without a cards key has a null list, not an
 * empty one.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayTypeEntity extends BaseEntity {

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
         * Null when pay_gateways is missing, so iterate only after a null check.
         */
        private List<ResultEntity.PayGatewaysEntity> pay_gateways;

        public List<ResultEntity.PayGatewaysEntity> getPay_gateways() {
            return pay_gateways;
        }

        public void setPay_gateways(List<ResultEntity.PayGatewaysEntity> pay_gateways) {
            this.pay_gateways = pay_gateways;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PayGatewaysEntity implements Serializable {

            /**
             * A plain string, and nothing here maps it to a fixed set of values.
             */
            private String code;
            /**
             * Typed with CarEntity, so each cards element is bound using that class's id,
             * bank_name, short_card_no and url keys.
             */
            private List<ResultEntity.PayGatewaysEntity.CarEntity> cards;
            private String logo_image;
            /**
             * isIs_able_use maps back to the key is_able_use, and a missing key gives false.
             */
            private boolean is_able_use;
            private String name;
            /**
             * Null when absent, while an empty string from the JSON stays empty rather than null.
             */
            private String discount_title;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public List<ResultEntity.PayGatewaysEntity.CarEntity> getCards() {
                return cards;
            }

            public void setCards(List<ResultEntity.PayGatewaysEntity.CarEntity> cards) {
                this.cards = cards;
            }

            public String getLogo_image() {
                return logo_image;
            }

            public void setLogo_image(String logo_image) {
                this.logo_image = logo_image;
            }

            public boolean isIs_able_use() {
                return is_able_use;
            }

            public void setIs_able_use(boolean is_able_use) {
                this.is_able_use = is_able_use;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDiscount_title() {
                return discount_title;
            }

            public void setDiscount_title(String discount_title) {
                this.discount_title = discount_title;
            }

            /**
             * One per element of cards. Its fields stay raw strings, and keys beyond the four
             * declared are dropped.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CarEntity implements Serializable {

                private String id;
                private String bank_name;
                /**
                 * Stored as received, and nothing here trims or reformats the text.
                 */
                private String short_card_no;
                private String url;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getBank_name() {
                    return bank_name;
                }

                public void setBank_name(String bank_name) {
                    this.bank_name = bank_name;
                }

                public String getShort_card_no() {
                    return short_card_no;
                }

                public void setShort_card_no(String short_card_no) {
                    this.short_card_no = short_card_no;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
