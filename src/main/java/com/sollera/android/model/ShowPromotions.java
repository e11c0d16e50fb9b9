/*
 * Holds one promotion: an id, a name, and start and end coverage dates, all kept as strings from
 * the JSON, with unknown keys ignored. Setters return this so they can be chained. No date parsing
 * or range check happens here, so callers compare the dates themselves.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShowPromotions extends BaseEntity {
    private String id;
    private String name;
    private String start_cover_date;
    private String end_cover_date;

    public String getId() {
        return id;
    }

    public ShowPromotions setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public ShowPromotions setName(String name) {
        this.name = name;
        return this;
    }

    public String getStart_cover_date() {
        return start_cover_date;
    }

    public ShowPromotions setStart_cover_date(String start_cover_date) {
        this.start_cover_date = start_cover_date;
        return this;
    }

    public String getEnd_cover_date() {
        return end_cover_date;
    }

    public ShowPromotions setEnd_cover_date(String end_cover_date) {
        this.end_cover_date = end_cover_date;
        return this;
    }
}
