/*
 * Version record read straight from the response root rather than from a result block, with every
 * field kept as a string; setters return this so they can be chained.
 */
package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppVersion extends BaseEntity {

    /**
     * A string, so versions must be parsed before comparing; as text, "10" sorts before "9".
     */
    private String versionCode;
    private String appName;
    /**
     * Length is text too and must be parsed before it is used as a number.
     */
    private String appLength;
    private String versionName;


    public String getVersionCode() {
        return versionCode;
    }

    public AppVersion setVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public AppVersion setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getAppLength() {
        return appLength;
    }

    public AppVersion setAppLength(String appLength) {
        this.appLength = appLength;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public AppVersion setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }
}
