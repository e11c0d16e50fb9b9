/*
 * Groups five page models (personal center, base data, integral goods, easy-rent pay content and
 * monthly top-up page content) into one object. It does not extend BaseEntity, carries no Jackson
 * annotations and has no no-argument constructor, so instances come from the four-argument
 * constructor, with personalCenter added afterwards through its setter.
 */
package com.sollera.android.model;

public class EasyRentApplyDataEntity {

    /**
     * Package-private fields, so classes in com.sollera.android.model can read and write them
     * directly, bypassing the accessors.
     */
    PersonalCenter personalCenter;
    BaseData baseData;
    IntegralGoodsEntity integralGoodsEntity;
    EasyRentPayContent easyRentPayContent;

    MonthlyTopUpPageContentEntity monthlyTopUpPageContentEntity;

    /**
     * Leaves personalCenter null; call setPersonalCenter afterwards if consumers need it. No
     * argument is checked, so any of the four may be null.
     */
    public EasyRentApplyDataEntity(BaseData baseData, IntegralGoodsEntity integralGoodsEntity, EasyRentPayContent easyRentPayContent, MonthlyTopUpPageContentEntity monthlyTopUpPageContentEntity) {
        this.baseData = baseData;
        this.integralGoodsEntity = integralGoodsEntity;
        this.easyRentPayContent = easyRentPayContent;
        this.monthlyTopUpPageContentEntity = monthlyTopUpPageContentEntity;
    }

    public BaseData getBaseData() {
        return baseData;
    }

    public void setBaseData(BaseData baseData) {
        this.baseData = baseData;
    }

    public PersonalCenter getPersonalCenter() {
        return personalCenter;
    }

    public void setPersonalCenter(PersonalCenter personalCenter) {
        this.personalCenter = personalCenter;
    }

    public IntegralGoodsEntity getIntegralGoodsEntity() {
        return integralGoodsEntity;
    }

    public void setIntegralGoodsEntity(IntegralGoodsEntity integralGoodsEntity) {
        this.integralGoodsEntity = integralGoodsEntity;
    }

    public EasyRentPayContent getEasyRentPayContent() {
        return easyRentPayContent;
    }

    public void setEasyRentPayContent(EasyRentPayContent easyRentPayContent) {
        this.easyRentPayContent = easyRentPayContent;
    }

    public MonthlyTopUpPageContentEntity getMonthlyTopUpPageContentEntity() {
        return monthlyTopUpPageContentEntity;
    }

    public void setMonthlyTopUpPageContentEntity(MonthlyTopUpPageContentEntity monthlyTopUpPageContentEntity) {
        this.monthlyTopUpPageContentEntity = monthlyTopUpPageContentEntity;
    }
}
