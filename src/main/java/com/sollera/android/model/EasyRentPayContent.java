/*
 * Binds a top-up options response. The "result" object lists top-up options and a term-end
 * message. Each option carries a numeric amount, three level strings, a gift description and a map
 * of benefits keyed by strings taken from the JSON. A caller reaches one benefit through
 * getResult().getTop_up_options().get(i).getBenefits().get(key). Unknown keys are ignored at every
 * level.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EasyRentPayContent extends BaseEntity {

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
         * Null if the key is missing; an empty array gives an empty list.
         */
        private List<ResultEntity.TopUpOptionsEntity> top_up_options;
        /**
         * Read as plain text; nothing here derives it from the options.
         */
        private String expected_term_end_msg;

        public List<ResultEntity.TopUpOptionsEntity> getTop_up_options() {
            return top_up_options;
        }

        public void setTop_up_options(List<ResultEntity.TopUpOptionsEntity> top_up_options) {
            this.top_up_options = top_up_options;
        }

        public String getExpected_term_end_msg() {
            return expected_term_end_msg;
        }

        public void setExpected_term_end_msg(String expected_term_end_msg) {
            this.expected_term_end_msg = expected_term_end_msg;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TopUpOptionsEntity implements Serializable {

            /**
             * A float, unlike the string amounts elsewhere in these models. JSON 100 and 100.5
             * both bind, to float precision, and a missing key gives 0.0.
             */
            private float amount;
            /**
             * level, level_name and level_code are three separate strings; the code does not
             * relate them to one another.
             */
            private String level;
            private String level_name;
            /**
             * A JSON object whose property names become map keys and whose values bind as
             * BenefitsEntity. For {"a":{"title":"T"}} the map holds one entry, key "a", whose
             * getTitle() returns "T" and whose other fields are null. The field is null when the
             * key is absent.
             */
            private Map<String, ResultEntity.TopUpOptionsEntity.BenefitsEntity> benefits;
            private String level_code;
            private String shopping_card_gift_desc;

            public float getAmount() {
                return amount;
            }

            public void setAmount(float amount) {
                this.amount = amount;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public Map<String, ResultEntity.TopUpOptionsEntity.BenefitsEntity> getBenefits() {
                return benefits;
            }

            public void setBenefits(Map<String, ResultEntity.TopUpOptionsEntity.BenefitsEntity> benefits) {
                this.benefits = benefits;
            }

            public String getLevel_code() {
                return level_code;
            }

            public void setLevel_code(String level_code) {
                this.level_code = level_code;
            }

            public String getShopping_card_gift_desc() {
                return shopping_card_gift_desc;
            }

            public void setShopping_card_gift_desc(String shopping_card_gift_desc) {
                this.shopping_card_gift_desc = shopping_card_gift_desc;
            }

            /**
             * One benefit; every field is text. The two picture fields pic and pic_v4 bind
             * independently, so either may be null while the other is set.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class BenefitsEntity implements Serializable {

                private String desc;
                private String detail;
                private String pic;
                private String title;
                private String use_range;
                private String pic_v4;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUse_range() {
                    return use_range;
                }

                public void setUse_range(String use_range) {
                    this.use_range = use_range;
                }

                public String getPic_v4() {
                    return pic_v4;
                }

                public void setPic_v4(String pic_v4) {
                    this.pic_v4 = pic_v4;
                }
            }
        }
    }
}
