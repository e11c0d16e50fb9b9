/*
 * Records a city with a count and an ignore flag. Setters return this for chaining, and Jackson
 * skips unknown keys when reading it. count starts at zero and ignore at false until set.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemindChangeCity extends BaseEntity {
    private String city;
    private int count;
    private boolean ignore;

    public String getCity() {
        return city;
    }

    public RemindChangeCity setCity(String city) {
        this.city = city;
        return this;
    }

    public int getCount() {
        return count;
    }

    public RemindChangeCity setCount(int count) {
        this.count = count;
        return this;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public RemindChangeCity setIgnore(boolean ignore) {
        this.ignore = ignore;
        return this;
    }
}
