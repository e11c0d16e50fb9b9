/*
 * Carries two strings, an app id and an auth code, both null until their chaining setters run. It
 * is Serializable through BaseRemoteEvent as well as through its own declaration.
 */
package com.sollera.android.event;

import java.io.Serializable;

/**
 * 申请芝麻信用成功的事件
 */
public class ZhimaApplySuccEvent extends BaseRemoteEvent<ZhimaApplySuccEvent> implements Serializable {
    private String appId;
    private String authCode;//auth_code

    public String getAppId() {
        return appId;
    }

    public ZhimaApplySuccEvent setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAuthCode() {
        return authCode;
    }

    public ZhimaApplySuccEvent setAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }
}
