/*
 * Carries the seven WeChat Pay parameters as plain strings, filled by Jackson from JSON keys of
 * the same names, except package, which is bound through @JsonProperty. Nothing here checks or
 * changes the values.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The signed WeChat Pay parameters the server issues for one payment (the fields of a PayReq).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WechatPayKeyEntity implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field is named packageValue and this annotation maps it to
     * the JSON key package; Jackson joins getPackageValue and setPackageValue to that same key.
     */
    @JsonProperty("package")
    private String packageValue;
    private String noncestr;
    /**
     * Kept as a String, so a numeric JSON timestamp is taken as text.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
