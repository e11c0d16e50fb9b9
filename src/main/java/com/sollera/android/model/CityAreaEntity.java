/*
 * Reads a tree of places: result is the top-level list, and each ResultEntity holds a name and its
 * own list of ResultEntity children, so one type serves every level. Jackson builds the tree to
 * whatever depth the JSON has; code walking it recurses or loops over getChildren() until it is
 * null or empty.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CityAreaEntity extends BaseEntity {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultEntity implements Serializable {
        /** Province, city or county name. */
        private String name;
        /** The cities of a province, the counties of a city. */
        private List<ResultEntity> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ResultEntity> getChildren() {
            return children;
        }

        public void setChildren(List<ResultEntity> children) {
            this.children = children;
        }
    }
}
