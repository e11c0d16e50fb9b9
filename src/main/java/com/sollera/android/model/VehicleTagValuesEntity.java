/*
 * Maps one vehicle tag as two strings, tag_type_code and tag_value; it extends no BaseEntity and
 * has no result wrapper, undeclared keys are skipped, and missing ones stay null.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VehicleTagValuesEntity implements Serializable {

    private String tag_type_code;
    private String tag_value;

    public String getTag_type_code() {
        return tag_type_code;
    }

    public void setTag_type_code(String tag_type_code) {
        this.tag_type_code = tag_type_code;
    }

    public String getTag_value() {
        return tag_value;
    }

    public void setTag_value(String tag_value) {
        this.tag_value = tag_value;
    }
}
