/*
 * Groups four inputs needed before an order is submitted: base data, store addition services,
 * lease goods and an insurance recommendation. Each setter returns this, so the parts can be set
 * in one chain. Any part never set reads back as null, and the class only holds references without
 * checking them.
 */
package com.sollera.android.model;

/**
 * 提交订单前的请求物
 */
public class OrderConfirmZipRequestEntity {

    /**
     * Holds the whole BaseData object rather than a slice of it.
     */
    private BaseData baseDataEntity;
    private StoreAdditionServicesGroupEntity additionServicesEntity;
    private LeaseGoodsEntity leaseGoodsEntity;
    private InsuranceRecommandEntity insuranceEntity;

    public InsuranceRecommandEntity getInsuranceEntity() {
        return insuranceEntity;
    }

    public OrderConfirmZipRequestEntity setInsuranceEntity(InsuranceRecommandEntity insuranceEntity) {
        this.insuranceEntity = insuranceEntity;
        return this;
    }

    public BaseData getBaseDataEntity() {
        return baseDataEntity;
    }

    public OrderConfirmZipRequestEntity setBaseDataEntity(BaseData baseDataEntity) {
        this.baseDataEntity = baseDataEntity;
        return this;
    }

    public StoreAdditionServicesGroupEntity getAdditionServicesEntity() {
        return additionServicesEntity;
    }

    public OrderConfirmZipRequestEntity setAdditionServicesEntity(StoreAdditionServicesGroupEntity additionServicesEntity) {
        this.additionServicesEntity = additionServicesEntity;
        return this;
    }

    public LeaseGoodsEntity getLeaseGoodsEntity() {
        return leaseGoodsEntity;
    }

    public OrderConfirmZipRequestEntity setLeaseGoodsEntity(LeaseGoodsEntity leaseGoodsEntity) {
        this.leaseGoodsEntity = leaseGoodsEntity;
        return this;
    }
}
