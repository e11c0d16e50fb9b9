package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccidentFileEntity extends BaseEntity {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DataEntity implements Serializable {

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
