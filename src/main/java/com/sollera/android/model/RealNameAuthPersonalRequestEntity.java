/*
 * Pairs a BaseData with a PersonalCenter for one request; the constructor sets both, and setters
 * can replace them.
 */
package com.sollera.android.model;

public class RealNameAuthPersonalRequestEntity {
    BaseData baseData;
    PersonalCenter personalCenter;

    /**
     * This is the only constructor, so there is no no-argument one. Jackson can write the class
     * out but cannot build it from JSON without extra creator setup.
     */
    public RealNameAuthPersonalRequestEntity(BaseData baseData, PersonalCenter personalCenter) {
        this.baseData = baseData;
        this.personalCenter = personalCenter;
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
}
