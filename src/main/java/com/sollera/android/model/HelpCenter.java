/*
 * Binds a help response whose "result" is an array of entries, each holding "content" as an array
 * of string arrays.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HelpCenter extends BaseEntity {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * The nested arrays map row by row: for [["a","b"],["c"]], content.get(0) is [a, b] and
         * content.get(1).get(0) is "c".
         */
        private List<List<String>> content;

        public List<List<String>> getContent() {
            return content;
        }

        public void setContent(List<List<String>> content) {
            this.content = content;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ContentEntity implements Serializable {
        }
    }
}
