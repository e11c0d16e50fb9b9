/*
 * Jackson-bound wrapper for a list of City entries. result starts as an empty ArrayList, so it is
 * non-null unless setResult is given null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CityListEntity extends BaseEntity {

    private List<City> result= new ArrayList<>();

    public List<City> getResult() {
        return result;
    }

    public CityListEntity setResult(List<City> result) {
        this.result = result;
        return this;
    }
}
