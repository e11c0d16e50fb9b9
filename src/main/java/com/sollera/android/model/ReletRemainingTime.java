/*
 * Holds the remaining time for a relet: a nested result with a flag saying whether a note should
 * be shown, and the remaining time as display text. Unknown JSON keys are ignored at both levels.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 续租剩余时长实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReletRemainingTime extends BaseEntity {

    private ResultEntity result;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public ResultEntity getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * need_show_note : true
         * remaining_at : 2h
         */

        private boolean need_show_note;
        /**
         * Kept as text, e.g. "2h" in the sample, so it cannot be compared as a number without
         * parsing.
         */
        private String remaining_at;

        public void setNeed_show_note(boolean need_show_note) {
            this.need_show_note = need_show_note;
        }

        public void setRemaining_at(String remaining_at) {
            this.remaining_at = remaining_at;
        }

        public boolean isNeed_show_note() {
            return need_show_note;
        }

        public String getRemaining_at() {
            return remaining_at;
        }
    }
}
