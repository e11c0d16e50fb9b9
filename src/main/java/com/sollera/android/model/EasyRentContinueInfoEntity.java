/*
 * Response wrapper whose single result object holds three continuation strings: a duration, a name
 * for that duration and a term end time.
 */
package com.sollera.android.model;

public class EasyRentContinueInfoEntity extends BaseEntity {

    /**
     * Null until setResult runs.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * All three values stay unparsed strings, so any numeric or date handling falls to the caller;
     * a missing key leaves its field null.
     */
    public static class ResultEntity {
        private String continue_duration;
        private String continue_duration_name;
        private String continue_term_end_at;

        public String getContinue_duration() {
            return continue_duration;
        }

        public void setContinue_duration(String continue_duration) {
            this.continue_duration = continue_duration;
        }

        public String getContinue_duration_name() {
            return continue_duration_name;
        }

        public void setContinue_duration_name(String continue_duration_name) {
            this.continue_duration_name = continue_duration_name;
        }

        public String getContinue_term_end_at() {
            return continue_term_end_at;
        }

        public void setContinue_term_end_at(String continue_term_end_at) {
            this.continue_term_end_at = continue_term_end_at;
        }
    }
}
