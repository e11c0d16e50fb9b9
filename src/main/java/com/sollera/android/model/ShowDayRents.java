/*
 * Holds a day-rent quote read by Jackson. Lease amounts, range bounds and day labels are strings.
 * price, money, base, cut and relet_additions stay raw JsonNode trees whose inner keys the caller
 * reads itself. Unknown keys are ignored, and every setter returns this for chaining. getBaseCar
 * is the one derived accessor, reading the car entry inside base.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShowDayRents extends BaseEntity {
    private String lease;
    private String addition_lease;
    /**
     * Left as a JsonNode rather than a typed class, so nothing here fixes which keys it holds; the
     * code that uses it decides how to read it.
     */
    private JsonNode price;
    private JsonNode money;
    private JsonNode base;
    private JsonNode cut;
    /**
     * Kept as a string as received, so using it as a number of hours needs parsing first.
     */
    private String diff_hour;
    /**
     * from and to hold the range bounds as strings in whatever form the server sends; nothing here
     * parses them.
     */
    private String from;
    private String to;
    private String price_node_from;
    private String price_node_to;
    private String day_type;
    private String day_name;
    /**
     * Also a raw JsonNode, read by key wherever relet add-ons are shown.
     */
    private JsonNode relet_additions;

    /**
     * Returns an empty string when base is null. Otherwise it returns the text of base's car
     * entry, e.g. a base of {"car":"120"} gives "120".
     */
    public String getBaseCar(){
        if(base!=null){
            return base.get("car").asText();
        }
        return "";
    }

    public String getLease() {
        return lease;
    }

    public ShowDayRents setLease(String lease) {
        this.lease = lease;
        return this;
    }

    public String getAddition_lease() {
        return addition_lease;
    }

    public ShowDayRents setAddition_lease(String addition_lease) {
        this.addition_lease = addition_lease;
        return this;
    }

    public JsonNode getPrice() {
        return price;
    }

    public ShowDayRents setPrice(JsonNode price) {
        this.price = price;
        return this;
    }

    public JsonNode getMoney() {
        return money;
    }

    public ShowDayRents setMoney(JsonNode money) {
        this.money = money;
        return this;
    }

    public JsonNode getBase() {
        return base;
    }

    public ShowDayRents setBase(JsonNode base) {
        this.base = base;
        return this;
    }

    public JsonNode getCut() {
        return cut;
    }

    public ShowDayRents setCut(JsonNode cut) {
        this.cut = cut;
        return this;
    }

    public String getDiff_hour() {
        return diff_hour;
    }

    public ShowDayRents setDiff_hour(String diff_hour) {
        this.diff_hour = diff_hour;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public ShowDayRents setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getTo() {
        return to;
    }

    public ShowDayRents setTo(String to) {
        this.to = to;
        return this;
    }

    public String getPrice_node_from() {
        return price_node_from;
    }

    public ShowDayRents setPrice_node_from(String price_node_from) {
        this.price_node_from = price_node_from;
        return this;
    }

    public String getDay_type() {
        return day_type;
    }

    public ShowDayRents setDay_type(String day_type) {
        this.day_type = day_type;
        return this;
    }

    public String getDay_name() {
        return day_name;
    }

    public ShowDayRents setDay_name(String day_name) {
        this.day_name = day_name;
        return this;
    }

    public String getPrice_node_to() {
        return price_node_to;
    }

    public ShowDayRents setPrice_node_to(String price_node_to) {
        this.price_node_to = price_node_to;
        return this;
    }

    public JsonNode getRelet_additions() {
        return relet_additions;
    }

    public ShowDayRents setRelet_additions(JsonNode relet_additions) {
        this.relet_additions = relet_additions;
        return this;
    }
}
