/*
 * Bundles a BaseData, a PersonalCenter and an OrderDetail into one request object; every setter
 * returns this, so a request can be built in one chained expression.
 */
package com.sollera.android.model;

public class PayZipRequestEntity {

    /**
     * Each section stays null until its setter is called.
     */
    private BaseData baseData;
    private OrderDetail orderDetail;

    public BaseData getBaseData() {
        return baseData;
    }

    public PayZipRequestEntity setBaseData(BaseData baseData) {
        this.baseData = baseData;
        return this;
    }

    public PersonalCenter getPersonalCenter() {
        return personalCenter;
    }

    public PayZipRequestEntity setPersonalCenter(PersonalCenter personalCenter) {
        this.personalCenter = personalCenter;
        return this;
    }

    private PersonalCenter personalCenter;


    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public PayZipRequestEntity setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        return this;
    }

}
