/*
 * Jackson-bound rent data for one day of a car model. Lease amounts and time bounds are kept as
 * text, and price, money, base, cut and relet additions as raw JSON trees. Those trees keep
 * whatever structure the server sends. The two helper getters dig single numbers out of price and
 * cut and fall back to 0 whenever the path is missing.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * 获取车型的 每天的基础价格
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DayRents extends BaseEntity {

    private String lease;
    private String addition_lease;
    private String diff_hour;//任意时间到同一天23:59:59的时长 比如1小时
    private String day_type;//日期类型

    private String day_name;//星期几
    private String from;//起始时间
    private String to;//到达时间

    /**
     * Kept as raw strings; no time parsing happens in this class.
     */
    private String price_node_from;
    private String price_node_to;

    /**
     * JsonNode fields hold any JSON shape without binding classes, so readers must check for null
     * and missing children themselves.
     */
    private JsonNode price; //价格信息 当前价格+dis(基础价格)
    private JsonNode money; //每个time不同类型的价格 具体数字
    private JsonNode base; //车型、保险等的价格
    private JsonNode cut; //每个时段需要减免的价格

    private JsonNode relet_additions;//附件服务价格

    private boolean is_order_date;



    /**
     * Reads price.current_price with asInt, so {"current_price":128} and {"current_price":"128"}
     * both give 128. A null price returns 0. A missing current_price key makes get return null,
     * the call then throws, and the catch swallows it and returns 0, so 0 also means "not found".
     */
    public int getPriceOfCurrentPrice() {
        int price = 0;
        try {
            if (this.price != null) {
                price = this.price.get("current_price").asInt();
            }
        } catch (Exception e) {

        }
        return price;
    }

    /**
     * Follows cut.dis.car. A null cut or a missing dis child returns 0 directly, while a dis
     * without car throws and is caught, also giving 0. For {"dis":{"car":20}} the result is 20.
     */
    public int getCutOfDis() {
        int price = 0;
        try {
            if (this.cut != null) {
                JsonNode dis = this.cut.get("dis");
                if (dis != null) {
                    price = dis.get("car").asInt();
                }
            }
        } catch (Exception e) {

        }
        return price;
    }

    public String getLease() {
        return lease;
    }

    public DayRents setLease(String lease) {
        this.lease = lease;
        return this;
    }

    public String getAddition_lease() {
        return addition_lease;
    }

    public DayRents setAddition_lease(String addition_lease) {
        this.addition_lease = addition_lease;
        return this;
    }

    public JsonNode getPrice() {
        return price;
    }

    public DayRents setPrice(JsonNode price) {
        this.price = price;
        return this;
    }

    public JsonNode getMoney() {
        return money;
    }

    public DayRents setMoney(JsonNode money) {
        this.money = money;
        return this;
    }

    public JsonNode getBase() {
        return base;
    }

    public DayRents setBase(JsonNode base) {
        this.base = base;
        return this;
    }

    public JsonNode getCut() {
        return cut;
    }

    public DayRents setCut(JsonNode cut) {
        this.cut = cut;
        return this;
    }

    public String getDiff_hour() {
        return diff_hour;
    }

    public DayRents setDiff_hour(String diff_hour) {
        this.diff_hour = diff_hour;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public DayRents setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getTo() {
        return to;
    }

    public DayRents setTo(String to) {
        this.to = to;
        return this;
    }

    public String getPrice_node_from() {
        return price_node_from;
    }

    public DayRents setPrice_node_from(String price_node_from) {
        this.price_node_from = price_node_from;
        return this;
    }

    public String  getDay_type() {
        return day_type;
    }

    public DayRents setDay_type(String day_type) {
        this.day_type = day_type;
        return this;
    }

    public String getDay_name() {
        return day_name;
    }

    public DayRents setDay_name(String day_name) {
        this.day_name = day_name;
        return this;
    }

    public String getPrice_node_to() {
        return price_node_to;
    }

    public DayRents setPrice_node_to(String price_node_to) {
        this.price_node_to = price_node_to;
        return this;
    }

    public JsonNode getRelet_additions() {
        return relet_additions;
    }

    public DayRents setRelet_additions(JsonNode relet_additions) {
        this.relet_additions = relet_additions;
        return this;
    }

    public boolean is_order_date() {
        return is_order_date;
    }

    public DayRents setIs_order_date(boolean is_order_date) {
        this.is_order_date = is_order_date;
        return this;
    }
}
