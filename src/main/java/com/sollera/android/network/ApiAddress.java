package com.sollera.android.network;

import com.sollera.android.ApplicationReocar;

/**
 * Server address presets listed on the debug address screen: the API base (ipMain) and the H5
 * page base (ipMobile) of each environment.
 */
public enum ApiAddress {
    PRODUCTION("正式环境", ApplicationReocar.DEFAULT_MAIN_URL, ApplicationReocar.DEFAULT_M_STAND_URL),
    TEST("测试环境", "https://test.api.example/", "https://test.m.example/");

    public final String name;
    public final String ipMain;
    public final String ipMobile;

    ApiAddress(String name, String ipMain, String ipMobile) {
        this.name = name;
        this.ipMain = ipMain;
        this.ipMobile = ipMobile;
    }
}
