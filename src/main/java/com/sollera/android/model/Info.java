/*
 * Holds the parsed form of a response whose result is an ordered list of entries. Each entry can
 * carry raw strings (content, title, image_url, extended, created_at) next to three typed shapes:
 * a TextTemplateNo with message and notice title/content pairs, a TextKeywordsList of keyword
 * items, and a TextExtended with a type string and a JumpViewArg. The class-level ignoreUnknown
 * annotations make Jackson skip JSON keys that match no field instead of failing the read. Most
 * setters return the instance so an object can be built in one chained expression.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Info extends BaseEntity {

    /**
     * Public string constants grouped by prefix into info type, content type and status values; as
     * compile-time constants their values are inlined into every class that uses them, so changing
     * one requires those classes to be recompiled.
     */
    public static final String INFO_TYPE_NOTIFICATION_BAR = "notification_bar";
    public static final String INFO_TYPE_MESSAGE_CENTER = "message_center";

    public static final String CONTENT_TYPE_TEXT = "text_template_no";
    public static final String CONTENT_TYPE_KEYWORDS = "text_keywords";

    public static final String STATUS_PENDING = "pending";
    public static final String STATUS_READ = "read";

    /**
     * Entries in the order the JSON array lists them; stays null when the response has no result
     * key, so null-check before iterating.
     */
    private LinkedList<ResultEntity> result;

    public LinkedList<ResultEntity> getResult() {
        return result;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through getResult;
     * returns this for chaining.
     */
    public Info setResult(LinkedList<ResultEntity> result) {
        this.result = result;
        return this;
    }

    /**
     * One entry; each typed member and each raw string is filled on its own from its own key, and
     * nothing here derives one from another, for example extended is never parsed into
     * textExtended.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        /**
         * Jackson derives each key from the accessor name, so these three bind camelCase keys
         * while the string fields below bind snake_case keys such as image_url.
         */
        private TextTemplateNo textTemplateNo;
        private TextKeywordsList textKeywordsList;
        private TextExtended textExtended;

        private String content;
        private String title;
        private String image_url;
        private String content_type;
        private String extended;

        @JsonIgnore
        private boolean showLayout1 = false;

        /**
         * Timestamp kept as the raw string from the JSON; no parsing or format check happens here.
         */
        private String created_at;

        public TextKeywordsList getTextKeywordsList() {
            return textKeywordsList;
        }

        public ResultEntity setTextKeywordsList(TextKeywordsList textKeywordsList) {
            this.textKeywordsList = textKeywordsList;
            return this;
        }

        public TextTemplateNo getTextTemplateNo() {
            return textTemplateNo;
        }

        public ResultEntity setTextTemplateNo(TextTemplateNo textTemplateNo) {
            this.textTemplateNo = textTemplateNo;
            return this;
        }

        public TextExtended getTextExtended() {
            return textExtended;
        }

        public ResultEntity setTextExtended(TextExtended textExtended) {
            this.textExtended = textExtended;
            return this;
        }

        public String getExtended() {
            return extended;
        }

        public ResultEntity setExtended(String extended) {
            this.extended = extended;
            return this;
        }

        public String getCreated_at() {
            return created_at;
        }

        public ResultEntity setCreated_at(String created_at) {
            this.created_at = created_at;
            return this;
        }

        public String getContent() {
            return content;
        }

        public ResultEntity setContent(String content) {
            this.content = content;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public ResultEntity setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getImage_url() {
            return image_url;
        }

        public ResultEntity setImage_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public String getContent_type() {
            return content_type;
        }

        public ResultEntity setContent_type(String content_type) {
            this.content_type = content_type;
            return this;
        }

        public boolean isShowLayout1() {
            return showLayout1;
        }

        /**
         * Unlike the other setters in this class this returns void, so it cannot be chained.
         */
        public void setShowLayout1(boolean showLayout1) {
            this.showLayout1 = showLayout1;
        }
    }

    /**
     * Wrapper whose result list holds keyword items; result is null when that key was absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TextKeywordsList implements Serializable {

        private List<TextKeywords> result;

        public List<TextKeywords> getResult() {
            return result;
        }

        public TextKeywordsList setResult(List<TextKeywords> result) {
            this.result = result;
            return this;
        }

        /**
         * One keyword item; values that look numeric, such as order_num and is_show, are kept as
         * strings, so convert before ordering numerically, since as text "10" sorts before "9".
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TextKeywords implements Serializable {

            private String id;
            private String parent_id;
            private String title;
            private String desc;
            private Thumb thumb;
            private String content;
            private String url;
            /**
             * isUrlExtended and urlExtended are excluded from JSON binding and get values only
             * through the two setUrlExtended overloads.
             */
            @JsonIgnore
            private boolean isUrlExtended;
            @JsonIgnore
            private TextExtended urlExtended;

            private String author;
            private String keyword;
            private String created_at;
            private String updated_at;
            private String order_num;
            private String is_show;

            public String getId() {
                return id;
            }

            public TextKeywords setId(String id) {
                this.id = id;
                return this;
            }

            public String getTitle() {
                return title;
            }

            public TextKeywords setTitle(String title) {
                this.title = title;
                return this;
            }

            public String getDesc() {
                return desc;
            }

            public TextKeywords setDesc(String desc) {
                this.desc = desc;
                return this;
            }

            public Thumb getThumb() {
                return thumb;
            }

            public TextKeywords setThumb(Thumb thumb) {
                this.thumb = thumb;
                return this;
            }

            public String getContent() {
                return content;
            }

            public TextKeywords setContent(String content) {
                this.content = content;
                return this;
            }

            public String getUrl() {
                return url;
            }

            public TextKeywords setUrl(String url) {
                this.url = url;
                return this;
            }

            public boolean isUrlExtended() {
                return isUrlExtended;
            }

            /**
             * Overloaded with setUrlExtended(TextExtended); the argument type picks the overload,
             * and a null literal resolves to the TextExtended one because a primitive boolean
             * cannot take null.
             */
            public void setUrlExtended(boolean urlExtended) {
                isUrlExtended = urlExtended;
            }

            public TextExtended getUrlExtended() {
                return urlExtended;
            }

            public void setUrlExtended(TextExtended urlExtended) {
                this.urlExtended = urlExtended;
            }

            public String getAuthor() {
                return author;
            }

            public TextKeywords setAuthor(String author) {
                this.author = author;
                return this;
            }

            public String getCreated_at() {
                return created_at;
            }

            public TextKeywords setCreated_at(String created_at) {
                this.created_at = created_at;
                return this;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public TextKeywords setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
                return this;
            }

            public String getKeyword() {
                return keyword;
            }

            public TextKeywords setKeyword(String keyword) {
                this.keyword = keyword;
                return this;
            }

            public String getParent_id() {
                return parent_id;
            }

            public TextKeywords setParent_id(String parent_id) {
                this.parent_id = parent_id;
                return this;
            }

            public String getOrder_num() {
                return order_num;
            }

            public TextKeywords setOrder_num(String order_num) {
                this.order_num = order_num;
                return this;
            }

            public String getIs_show() {
                return is_show;
            }

            public TextKeywords setIs_show(String is_show) {
                this.is_show = is_show;
                return this;
            }

            /**
             * Nested object carrying just an image url; getThumb returns null when the item had no
             * thumb key, so read getThumb().getUrl() only after a null check.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Thumb implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }

                public Thumb setUrl(String url) {
                    this.url = url;
                    return this;
                }
            }
        }
    }

    /**
     * Pairs a notice_msg_type string with a JumpViewArg bound from the JSON key android.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TextExtended implements Serializable {
        private String notice_msg_type;
        private JumpViewArg android;

        public JumpViewArg getAndroid() {
            return android;
        }

        public TextExtended setAndroid(JumpViewArg android) {
            this.android = android;
            return this;
        }

        public String getNotice_msg_type() {
            return notice_msg_type;
        }

        public TextExtended setNotice_msg_type(String notice_msg_type) {
            this.notice_msg_type = notice_msg_type;
            return this;
        }


    }

    /**
     * Two title/content pairs, one prefixed message_ and one notice_; each field binds the
     * matching snake_case key and stays null when that key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TextTemplateNo implements Serializable {

        private String message_title;
        private String message_content;
        private String notice_title;
        private String notice_content;

        public String getMessage_title() {
            return message_title;
        }

        public TextTemplateNo setMessage_title(String message_title) {
            this.message_title = message_title;
            return this;
        }

        public String getMessage_content() {
            return message_content;
        }

        public TextTemplateNo setMessage_content(String message_content) {
            this.message_content = message_content;
            return this;
        }

        public String getNotice_title() {
            return notice_title;
        }

        public TextTemplateNo setNotice_title(String notice_title) {
            this.notice_title = notice_title;
            return this;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public TextTemplateNo setNotice_content(String notice_content) {
            this.notice_content = notice_content;
            return this;
        }
    }
}
