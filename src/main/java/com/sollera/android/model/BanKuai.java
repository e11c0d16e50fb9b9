/*
 * Response body whose result is a list of lists of entries. Each entry has a name, group, intro,
 * cover image, outer link and an app_extend block naming an Android target. Unknown keys, such as
 * the ios branch seen in the sample, are skipped rather than mapped.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BanKuai extends BaseEntity {

    /**
     * Two levels: result.get(i) is an inner list and result.get(i).get(j) is one entry, so index
     * both levels and guard each against null or empty.
     */
    private ArrayList<ArrayList<ResultEntity>> result;

    public ArrayList<ArrayList<ResultEntity>> getResult() {
        return result;
    }

    public BanKuai setResult(ArrayList<ArrayList<ResultEntity>> result) {
        this.result = result;
        return this;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /**
         * intro : null
         * name : 积分兑换
         * group : 手机用户专享
         * app_extend : {"ios":{"extend":null,"view_class":"MyScoreInitialMerchandiseActivity"},"android":{"extend":null,"view_class":"MyScoreInitialMerchandiseActivity"}}
         */

        private String intro;
        private String name;
        /**
         * Cover image and outer link are plain URL strings, not checked or parsed here.
         */
        private String show_cover_pic_url;
        private String outer_url;
        /**
         * Group label carried on each entry; nothing here regroups entries by it, only the list
         * nesting groups them.
         */
        private String group;
        /**
         * Null when app_extend is absent; callers must check before reading android.
         */
        private AppExtend app_extend;

        public String getIntro() {
            return intro;
        }

        public ResultEntity setIntro(String intro) {
            this.intro = intro;
            return this;
        }

        public String getName() {
            return name;
        }

        public ResultEntity setName(String name) {
            this.name = name;
            return this;
        }

        public String getShow_cover_pic_url() {
            return show_cover_pic_url;
        }

        public ResultEntity setShow_cover_pic_url(String show_cover_pic_url) {
            this.show_cover_pic_url = show_cover_pic_url;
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

        public AppExtend getApp_extend() {
            return app_extend;
        }

        public ResultEntity setApp_extend(AppExtend app_extend) {
            this.app_extend = app_extend;
            return this;
        }

        /**
         * Only the android branch is mapped; the ios branch in the sample JSON is skipped by
         * ignoreUnknown.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AppExtend implements Serializable {
            /**
             * android : {"extend":null,"view_class":"MyScoreInitialMerchandiseActivity"}
             */

            private JumpViewArg android;

            public JumpViewArg getAndroid() {
                return android;
            }

            public AppExtend setAndroid(JumpViewArg android) {
                this.android = android;
                return this;
            }
        }
    }
}
