/*
 * Holds the result of a share request as six plain strings: content, title, desc, url,
 * share_image_url and applet_url. Unknown keys are skipped and missing ones stay null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvitationShareContentEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {

        private String content;
        /**
         * URLs are kept as text with no validation, so a blank or malformed value passes through
         * unchanged to whatever uses it.
         */
        private String share_image_url;
        private String url;
        private String title;
        private String desc;
        private String applet_url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getShare_image_url() {
            return share_image_url;
        }

        public void setShare_image_url(String share_image_url) {
            this.share_image_url = share_image_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Maps to the JSON key desc; it is separate from content, and neither is derived from the
         * other.
         */
        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getApplet_url() {
            return applet_url;
        }

        public void setApplet_url(String applet_url) {
            this.applet_url = applet_url;
        }
    }
}
