/*
 * Binds a followed-cities response. The "result" object holds an "attention_infos" array, and each
 * entry becomes an AttentionInfosEntity with a city id and a city name, both strings. Callers read
 * entries through getResult().getAttention_infos().get(i).
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HitchhikingFollowListEntity extends BaseEntity {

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
         * Null when the key is absent, and empty for an empty array; the order follows the JSON.
         */
        private List<ResultEntity.AttentionInfosEntity> attention_infos;

        public List<ResultEntity.AttentionInfosEntity> getAttention_infos() {
            return attention_infos;
        }

        public void setAttention_infos(List<ResultEntity.AttentionInfosEntity> attention_infos) {
            this.attention_infos = attention_infos;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AttentionInfosEntity implements Serializable {

            /**
             * The id and the name bind separately, so one may be null while the other is set;
             * nothing here checks that they match.
             */
            private String city_id;
            private String city_name;

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }
        }
    }
}
