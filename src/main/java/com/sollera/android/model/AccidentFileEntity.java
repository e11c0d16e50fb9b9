/*
 * Maps, for Jackson, a response that lists an accident's files: result.data is an array, and each
 * element carries an id and an attributes object. The attributes are parsed into
 * AccidentDetailEntity's DocsEntity. Each file therefore exposes take_photo, deletable, id and
 * pic_url just as a photo under an accident's detail does.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccidentFileEntity extends BaseEntity {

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
         * Null when data is absent and empty for []. For
         * [{"id":"5","attributes":{"pic_url":"u"}}], getData().get(0).getAttributes().getPic_url()
         * returns "u".
         */
        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DataEntity implements Serializable {

            /**
             * Typed as DocsEntity so both responses share one photo shape. Unknown keys inside
             * attributes are dropped by that class's own ignoreUnknown setting.
             */
            private AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity attributes;
            private String id;

            public AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity getAttributes() {
                return attributes;
            }

            public void setAttributes(AccidentDetailEntity.ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity attributes) {
                this.attributes = attributes;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AttributesEntity implements Serializable {

                private String pic_url;
                private String id;

                public String getPic_url() {
                    return pic_url;
                }

                public void setPic_url(String pic_url) {
                    this.pic_url = pic_url;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
