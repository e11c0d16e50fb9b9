/*
 * Holds a membership-detail response parsed by Jackson. The outer object carries one result
 * object, which carries scalar term fields, a benefits list and an amount. Jackson matches JSON
 * keys to the snake_case getter and setter names, so a key such as term_end_msg fills the field of
 * the same name. Keys missing from the JSON leave Java defaults: null for strings and lists, false
 * for can_continue and 0.0 for amount. Every annotated type skips keys it does not declare instead
 * of failing the whole parse.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are dropped, so extra fields in the JSON do not raise an
 * UnrecognizedPropertyException.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberShipsDetailEntity extends BaseEntity {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Declared static so Jackson can construct it without an enclosing instance. Serializable lets
     * the parsed object go through Java serialization, since its benefits elements are
     * Serializable as well.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String term_end_msg;
        private String level_code;
        private String term_duration;
        /**
         * The _at and duration fields are stored exactly as the JSON text. Nothing here parses or
         * validates them, so callers decide how to read them.
         */
        private String continue_end_at;
        private String level_name;
        private String term_end_at;
        private String term_duration_cn;
        /**
         * Read through isCan_continue, which Jackson maps back to the key can_continue. An absent
         * key means false.
         */
        private boolean can_continue;
        private List<ResultEntity.BenefitsEntity> benefits;
        /**
         * A JSON number becomes a double, so a value such as 0.1 is held in binary floating point.
         */
        private double amount;

        public String getTerm_end_msg() {
            return term_end_msg;
        }

        public void setTerm_end_msg(String term_end_msg) {
            this.term_end_msg = term_end_msg;
        }

        public String getLevel_code() {
            return level_code;
        }

        public void setLevel_code(String level_code) {
            this.level_code = level_code;
        }

        public String getTerm_duration() {
            return term_duration;
        }

        public void setTerm_duration(String term_duration) {
            this.term_duration = term_duration;
        }

        public String getContinue_end_at() {
            return continue_end_at;
        }

        public void setContinue_end_at(String continue_end_at) {
            this.continue_end_at = continue_end_at;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getTerm_end_at() {
            return term_end_at;
        }

        public void setTerm_end_at(String term_end_at) {
            this.term_end_at = term_end_at;
        }

        public String getTerm_duration_cn() {
            return term_duration_cn;
        }

        public void setTerm_duration_cn(String term_duration_cn) {
            this.term_duration_cn = term_duration_cn;
        }

        public boolean isCan_continue() {
            return can_continue;
        }

        public void setCan_continue(boolean can_continue) {
            this.can_continue = can_continue;
        }

        public List<ResultEntity.BenefitsEntity> getBenefits() {
            return benefits;
        }

        public void setBenefits(List<ResultEntity.BenefitsEntity> benefits) {
            this.benefits = benefits;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * Each element of the benefits array becomes one of these. An empty JSON array gives an
         * empty list, while a missing key leaves benefits null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BenefitsEntity implements Serializable {

            private String desc;
            private String detail;
            /**
             * pic and pic_v4 are separate keys with no fallback between them, so reading one never
             * consults the other.
             */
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
