package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccidentDetailEntity extends BaseEntity {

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
        public static class DataEntityXXX implements Serializable {

            private ResultEntity.DataEntityXXX.AttributesEntity attributes;
            private ResultEntity.DataEntityXXX.RelationshipsEntity relationships;

            public ResultEntity.DataEntityXXX.AttributesEntity getAttributes() {
                return attributes;
            }

            public void setAttributes(ResultEntity.DataEntityXXX.AttributesEntity attributes) {
                this.attributes = attributes;
            }

            public ResultEntity.DataEntityXXX.RelationshipsEntity getRelationships() {
                return relationships;
            }

            public void setRelationships(ResultEntity.DataEntityXXX.RelationshipsEntity relationships) {
                this.relationships = relationships;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class AttributesEntity implements Serializable {

                private String number;
                private String remark;
                private String accident_date;
                private boolean self_deliver;
                private String tracking_no;

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getAccident_date() {
                    return accident_date;
                }

                public void setAccident_date(String accident_date) {
                    this.accident_date = accident_date;
                }

                public boolean isSelf_deliver() {
                    return self_deliver;
                }

                public void setSelf_deliver(boolean self_deliver) {
                    this.self_deliver = self_deliver;
                }

                public String getTracking_no() {
                    return tracking_no;
                }

                public void setTracking_no(String tracking_no) {
                    this.tracking_no = tracking_no;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class RequiredDocumentsStatsEntity implements Serializable {

                    private String type_name;
                    private List<ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity> list;
                    private String document_type;

                    public String getType_name() {
                        return type_name;
                    }

                    public void setType_name(String type_name) {
                        this.type_name = type_name;
                    }

                    public List<ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity> getList() {
                        return list;
                    }

                    public void setList(List<ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity> list) {
                        this.list = list;
                    }

                    public String getDocument_type() {
                        return document_type;
                    }

                    public void setDocument_type(String document_type) {
                        this.document_type = document_type;
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class ListEntity implements Serializable {

                        private String desc;
                        private String examples;
                        private List<ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity> docs;
                        private double document_count_limit;
                        private String accident_id;
                        private String name;
                        private String document_type;

                        public String getDesc() {
                            return desc;
                        }

                        public void setDesc(String desc) {
                            this.desc = desc;
                        }

                        public String getExamples() {
                            return examples;
                        }

                        public void setExamples(String examples) {
                            this.examples = examples;
                        }

                        public List<ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity> getDocs() {
                            return docs;
                        }

                        public void setDocs(List<ResultEntity.DataEntityXXX.AttributesEntity.RequiredDocumentsStatsEntity.ListEntity.DocsEntity> docs) {
                            this.docs = docs;
                        }

                        public double getDocument_count_limit() {
                            return document_count_limit;
                        }

                        public void setDocument_count_limit(double document_count_limit) {
                            this.document_count_limit = document_count_limit;
                        }

                        public String getAccident_id() {
                            return accident_id;
                        }

                        public void setAccident_id(String accident_id) {
                            this.accident_id = accident_id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getDocument_type() {
                            return document_type;
                        }

                        public void setDocument_type(String document_type) {
                            this.document_type = document_type;
                        }

                        @JsonIgnoreProperties(ignoreUnknown = true)
                        public static class DocsEntity implements Serializable {

                            private boolean take_photo;
                            private boolean deletable;
                            private String id;
                            private String pic_url;

                            public boolean isTake_photo() {
                                return take_photo;
                            }

                            public void setTake_photo(boolean take_photo) {
                                this.take_photo = take_photo;
                            }

                            public boolean isDeletable() {
                                return deletable;
                            }

                            public void setDeletable(boolean deletable) {
                                this.deletable = deletable;
                            }

                            public String getId() {
                                return id;
                            }

                            public void setId(String id) {
                                this.id = id;
                            }

                            public String getPic_url() {
                                return pic_url;
                            }

                            public void setPic_url(String pic_url) {
                                this.pic_url = pic_url;
                            }
                        }
                    }
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class RelationshipsEntity implements Serializable {

                private ResultEntity.DataEntityXXX.RelationshipsEntity.CarEntity car;
                private ResultEntity.DataEntityXXX.RelationshipsEntity.OrderEntity order;

                public ResultEntity.DataEntityXXX.RelationshipsEntity.CarEntity getCar() {
                    return car;
                }

                public void setCar(ResultEntity.DataEntityXXX.RelationshipsEntity.CarEntity car) {
                    this.car = car;
                }

                public ResultEntity.DataEntityXXX.RelationshipsEntity.OrderEntity getOrder() {
                    return order;
                }

                public void setOrder(ResultEntity.DataEntityXXX.RelationshipsEntity.OrderEntity order) {
                    this.order = order;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class CarEntity implements Serializable {

                    private ResultEntity.DataEntityXXX.RelationshipsEntity.CarEntity.DataEntity data;

                    public ResultEntity.DataEntityXXX.RelationshipsEntity.CarEntity.DataEntity getData() {
                        return data;
                    }

                    public void setData(ResultEntity.DataEntityXXX.RelationshipsEntity.CarEntity.DataEntity data) {
                        this.data = data;
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class DataEntity implements Serializable {

                        private String id;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class OrderEntity implements Serializable {

                    private ResultEntity.DataEntityXXX.RelationshipsEntity.OrderEntity.DataEntity data;

                    public ResultEntity.DataEntityXXX.RelationshipsEntity.OrderEntity.DataEntity getData() {
                        return data;
                    }

                    public void setData(ResultEntity.DataEntityXXX.RelationshipsEntity.OrderEntity.DataEntity data) {
                        this.data = data;
                    }

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class DataEntity implements Serializable {

                        private String id;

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

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class IncludedEntity implements Serializable {

            private String id;
            private Map<String, Object> attributes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Map<String, Object> getAttributes() {
                return attributes;
            }

            public void setAttributes(Map<String, Object> attributes) {
                this.attributes = attributes;
            }
        }
    }
}
