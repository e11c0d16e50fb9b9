/*
 * Maps an object-shaped result into a rule, a name and a records object. The rule holds a time
 * string and a list of content strings. The records object is split into success and waiting
 * groups, each with a count and a t_status kept as strings. Jackson fills the tree top-down
 * through setters, skips unknown keys at each level and leaves missing ones null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvitationHomeEntity extends BaseEntity {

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
         * rule, name and records are filled independently, so any of them can be null while the
         * others are set.
         */
        private ResultEntity.RuleEntity rule;
        private String name;
        private ResultEntity.RecordsEntity records;

        public ResultEntity.RuleEntity getRule() {
            return rule;
        }

        public void setRule(ResultEntity.RuleEntity rule) {
            this.rule = rule;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ResultEntity.RecordsEntity getRecords() {
            return records;
        }

        public void setRecords(ResultEntity.RecordsEntity records) {
            this.records = records;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RuleEntity implements Serializable {

            private String time;
            /**
             * Follows the order of the JSON array; null when the key is missing, empty for [].
             */
            private List<String> content;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<String> getContent() {
                return content;
            }

            public void setContent(List<String> content) {
                this.content = content;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecordsEntity implements Serializable {

            /**
             * success and waiting have the same two fields but are separate classes, so one cannot
             * be assigned to the other without copying field by field.
             */
            private ResultEntity.RecordsEntity.SuccessEntity success;
            private ResultEntity.RecordsEntity.WaitingEntity waiting;

            public ResultEntity.RecordsEntity.SuccessEntity getSuccess() {
                return success;
            }

            public void setSuccess(ResultEntity.RecordsEntity.SuccessEntity success) {
                this.success = success;
            }

            public ResultEntity.RecordsEntity.WaitingEntity getWaiting() {
                return waiting;
            }

            public void setWaiting(ResultEntity.RecordsEntity.WaitingEntity waiting) {
                this.waiting = waiting;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class SuccessEntity implements Serializable {

                /**
                 * Kept as text, so arithmetic needs parsing by the caller; a null or non-numeric
                 * value is not checked here.
                 */
                private String count;
                private String t_status;

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                /**
                 * getT_status maps to the JSON key t_status, because Jackson lowercases the
                 * leading capital after get.
                 */
                public String getT_status() {
                    return t_status;
                }

                public void setT_status(String t_status) {
                    this.t_status = t_status;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class WaitingEntity implements Serializable {

                /**
                 * Same shape and rules as SuccessEntity.count; changing one class does not change
                 * the other.
                 */
                private String count;
                private String t_status;

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getT_status() {
                    return t_status;
                }

                public void setT_status(String t_status) {
                    this.t_status = t_status;
                }
            }
        }
    }
}
