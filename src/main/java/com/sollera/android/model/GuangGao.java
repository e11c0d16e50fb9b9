/*
 * Response model whose result is a list of ResultEntity items, each with a slug, intro, name,
 * cover picture URL, outer URL, page type, group, headline type and popup frequency, plus optional
 * WechatShare and AppExtend objects. The public string constants are named for groups, types and
 * popup frequencies, and nothing in this class reads them. Most setters return this so items can
 * be built by chaining, and every nested class is Serializable and ignores unknown JSON keys.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GuangGao extends BaseEntity {

    /**
     * GROUP_CAR_TYPE is the only non-ASCII value here, so the source must be compiled with the
     * right encoding for that literal to compare equal to incoming text.
     */
    public static final String GROUP_MEMBER_CENTER = "member_center";
    public static final String GROUP_INTEGRAL = "integral";
    public static final String GROUP_HOME_ACTIVITY = "home_activity";
    public static final String GROUP_DEFAULT = "default";
    public static final String GROUP_RECOMMEND = "recommend";
    public static final String GROUP_RECOMMEND_RECORD = "recommend_record";
    public static final String GROUP_RECOMMEND_MESSAGE = "recommend_message";
    public static final String GROUP_CAR_TYPE = "车型页";
    public static final String TYPE_SECTION = "section";
    public static final String TYPE_PROPAGANDA = "propaganda";
    public static final String TYPE_ACTIVITY = "activity";
    public static final String TYPE_APP_SHARE = "app_share";
    public static final String LONG_RENT = "long_rent";
    public static final String TYPE_POP = "popup";
    /**
     * These share a name stem with the popup_freq field of ResultEntity, but no code in this class
     * ties the field to them.
     */
    public static final String POPUP_FREQ_LAUNCH = "launch";
    public static final String POPUP_FREQ_ACTIVE = "active";

    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_SHANTU = "shantu";
    /**
     * Starts as an empty list so getResult does not return null on a fresh instance;
     * setResult(null) still makes it null.
     */
    private List<ResultEntity> result = new ArrayList<>();
    public static final String TYPE_HEADLINE = "headline";
    /**
     * These share a prefix with the headline_type field, but nothing here restricts that field to
     * these values.
     */
    public static final String TYPE_HEADLINE_HOT = "hot";
    public static final String TYPE_HEADLINE_NEW = "new";
    public static final String TYPE_HEADLINE_POPULAR = "popular";

    public List<ResultEntity> getResult() {
        return this.result;
    }

    /**
     * Stores the caller's list reference rather than copying it, so later changes to that list
     * show through getResult.
     */
    public GuangGao setResult(List<ResultEntity> result) {
        this.result = result;
        return this;
    }

    /**
     * setSlug, setIntro and setPopup_freq return void while the other setters return this, so only
     * the latter can be chained.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static class ResultEntity implements Serializable {

        private String slug;
        private String intro;
        private String name;
        private String show_cover_pic_url;
        private String outer_url;
        private String page_type;
        /**
         * A free string; no check ties it to the GROUP_ constants.
         */
        private String group;
        private String headline_type;
        private String popup_freq;
        /**
         * Both nested objects stay null when absent from the JSON, so check them before calling
         * their getters.
         */
        private WechatShare wechat_share;
        private AppExtend app_extend;

        public String getPopup_freq() {
            return popup_freq;
        }

        public void setPopup_freq(String popup_freq) {
            this.popup_freq = popup_freq;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getName() {
            return this.name;
        }

        public GuangGao.ResultEntity setName(String name) {
            this.name = name;
            return this;
        }

        public String getShow_cover_pic_url() {
            return this.show_cover_pic_url;
        }

        public GuangGao.ResultEntity setShow_cover_pic_url(String show_cover_pic_url) {
            this.show_cover_pic_url = show_cover_pic_url;
            return this;
        }



        public String getPage_type() {
            return page_type;
        }

        public ResultEntity setPage_type(String page_type) {
            this.page_type = page_type;
            return this;
        }

        public String getOuter_url() {
            return outer_url;
        }

        public ResultEntity setOuter_url(String outer_url) {
            this.outer_url = outer_url;
            return this;
        }

        public String getGroup() {
            return group;
        }

        public ResultEntity setGroup(String group) {
            this.group = group;
            return this;
        }

        public String getHeadline_type() {
            return headline_type;
        }

        public ResultEntity setHeadline_type(String headline_type) {
            this.headline_type = headline_type;
            return this;
        }

        public WechatShare getWechat_share() {
            return wechat_share;
        }

        public ResultEntity setWechat_share(WechatShare wechat_share) {
            this.wechat_share = wechat_share;
            return this;
        }

        public AppExtend getApp_extend() {
            return app_extend;
        }

        public ResultEntity setApp_extend(AppExtend app_extend) {
            this.app_extend = app_extend;
            return this;
        }

        /**
         * Serializing an AppExtend also serializes its JumpViewArg field, so that class must be
         * Serializable too whenever android is set.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AppExtend implements Serializable {

            private JumpViewArg android;

            public JumpViewArg getAndroid() {
                return android;
            }

            public AppExtend setAndroid(JumpViewArg android) {
                this.android = android;
                return this;
            }

        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class WechatShare implements Serializable {

            private String url;
            private String desc;
            private String image_url;
            /**
             * Primitive, so a missing key leaves it false rather than null.
             */
            private boolean required_login;
            private String title;


            @JsonIgnore
            private String intro;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public boolean isRequired_login() {
                return required_login;
            }

            /**
             * Returns this, unlike the void setters above, so it can start a chain with setIntro.
             */
            public WechatShare setRequired_login(boolean required_login) {
                this.required_login = required_login;
                return this;
            }

            public String getIntro() {
                return intro;
            }

            public WechatShare setIntro(String intro) {
                this.intro = intro;
                return this;
            }
        }
    }

}
