/*
 * Carries a code and a display name as a pair. The two-argument constructor sets both, while the
 * empty constructor leaves both null until the chaining setters fill them.
 */
package com.sollera.android.event;

/**
 * 选择证件类型事件
 */
public class IdTypeEvent extends BaseRemoteEvent<IdTypeEvent> {
    private String idCode;//证件类型的id
    private String idName;//证件类型的名称

    public IdTypeEvent() {
    }

    public IdTypeEvent(String idCode, String idName) {
        this.idCode = idCode;
        this.idName = idName;
    }

    public String getIdCode() {
        return idCode;
    }

    public IdTypeEvent setIdCode(String idCode) {
        this.idCode = idCode;
        return this;
    }

    public String getIdName() {
        return idName;
    }

    public IdTypeEvent setIdName(String idName) {
        this.idName = idName;
        return this;
    }
}
