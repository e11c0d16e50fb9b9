/*
 * Groups four result objects (insurance recommendations, personal-center data, a relet discount
 * and store add-on services) into one holder so they can be passed on together. Any field that is
 * never set stays null.
 */
package com.sollera.android.model;

public class ReletDetailZipRequestEntity {

    private InsuranceRecommandEntity insuranceEntity;
    private PersonalCenter personalCenter;
    private OrderDiscountEntity reletDiscountEntity;
    private StoreAdditionServicesEntity storeAdditionEntity;

    public PersonalCenter getPersonalCenter() {
        return personalCenter;
    }

    /**
     * Returns this, like every setter here, so the holder can be filled in one chain, e.g. new
     * ReletDetailZipRequestEntity().setPersonalCenter(p).setInsuranceEntity(i).
     */
    public ReletDetailZipRequestEntity setPersonalCenter(PersonalCenter personalCenter) {
        this.personalCenter = personalCenter;
        return this;
    }

    public StoreAdditionServicesEntity getStoreAdditionEntity() {
        return storeAdditionEntity;
    }

    public ReletDetailZipRequestEntity setStoreAdditionEntity(StoreAdditionServicesEntity storeAdditionEntity) {
        this.storeAdditionEntity = storeAdditionEntity;
        return this;
    }

    public InsuranceRecommandEntity getInsuranceEntity() {
        return insuranceEntity;
    }

    public ReletDetailZipRequestEntity setInsuranceEntity(InsuranceRecommandEntity insuranceEntity) {
        this.insuranceEntity = insuranceEntity;
        return this;
    }

    public OrderDiscountEntity getReletDiscountEntity() {
        return reletDiscountEntity;
    }

    public ReletDetailZipRequestEntity setReletDiscountEntity(OrderDiscountEntity reletDiscountEntity) {
        this.reletDiscountEntity = reletDiscountEntity;
        return this;
    }
}
