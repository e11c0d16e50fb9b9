/*
 * Holds one class_name string read from JSON, and skips unknown keys; it does not extend
 * BaseEntity, so it inherits nothing from it.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JumpViewArg implements Serializable {

    private String class_name;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}
