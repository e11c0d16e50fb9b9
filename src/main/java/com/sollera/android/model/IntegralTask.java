/*
 * Turns a response whose result is a JSON array of task records into a list of ResultEntity. Each
 * record holds plain strings plus an optional link object, and that link can carry an android
 * object with one class name. Jackson builds the tree through the no-argument constructors and
 * setters. Keys it has no property for are skipped at every level, and keys the JSON leaves out
 * stay null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * The annotation applies only to the class it sits on, which is why each nested class repeats it;
 * without it, an unexpected key would make deserialization throw instead of being skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegralTask extends BaseEntity {

    /**
     * Null when the response has no result key; an empty JSON array gives an empty list, so
     * callers must handle both.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String status;
        private String name;
        private String description;
        private String button_name;
        /**
         * Kept as one string exactly as sent; nothing here splits or parses it.
         */
        private String pre_task_codes;
        private String code;
        private String id;
        /**
         * Null when the record has no link, and android inside it can be null too, so
         * getLink().getAndroid().getClassName() needs a guard at each level.
         */
        private ResultEntity.LinkEntity link;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * The JSON key comes from the accessor name: getButton_name and setButton_name map to
         * button_name, so renaming these methods changes which key is read.
         */
        public String getButton_name() {
            return button_name;
        }

        public void setButton_name(String button_name) {
            this.button_name = button_name;
        }

        public String getPre_task_codes() {
            return pre_task_codes;
        }

        public void setPre_task_codes(String pre_task_codes) {
            this.pre_task_codes = pre_task_codes;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ResultEntity.LinkEntity getLink() {
            return link;
        }

        public void setLink(ResultEntity.LinkEntity link) {
            this.link = link;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LinkEntity implements Serializable {

            private ResultEntity.LinkEntity.AndroidLink android;

            public ResultEntity.LinkEntity.AndroidLink getAndroid() {
                return android;
            }

            public void setAndroid(ResultEntity.LinkEntity.AndroidLink android) {
                this.android = android;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AndroidLink implements Serializable {

                /**
                 * Unlike the snake_case fields around it, this property is className, so the JSON
                 * key must be className; a class_name key would be silently ignored.
                 */
                private String className;

                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
                }
            }
        }
    }
}
