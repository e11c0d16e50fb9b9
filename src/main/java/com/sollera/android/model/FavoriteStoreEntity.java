/*
 * Response whose result is a list of ResultEntity rows, each with ids, names, a position and city
 * fields; unknown JSON keys are ignored at both levels. Rows implement Serializable, so a single
 * row can go through Java serialization on its own without the outer wrapper.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FavoriteStoreEntity extends BaseEntity {
    private List<ResultEntity> result;

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {

        private String id;
        private String store_id;
        /**
         * store_name, created_at, city_area and city_id have getters but no setters, so Java code
         * cannot change them once the object exists.
         */
        private String store_name;
        /**
         * Typed as Object, so its shape is not fixed here; callers must check the runtime type
         * before using it.
         */
        private Object position;
        private String created_at;
        private String name;
        private String city_area;
        private String city_id;

        public void setId(String id) {
            this.id = id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public Object getPosition() {
            return position;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getName() {
            return name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_area() {
            return city_area;
        }

    }
}
