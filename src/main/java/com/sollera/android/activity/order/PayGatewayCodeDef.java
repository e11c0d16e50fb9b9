/*
 * Source-retained string gateway codes, one for each of the seven constant names also used by
 * OrderPayType.
 */
package com.sollera.android.activity.order;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayGatewayCodeDef {
    String WEIXIN = "wechat_app";
    String ALI = "alipay_app";
    String BANK_CARD = "unionpay_token";
    String JINGDONG = "jdpay";
    String ABC = "abcpay";
    String BOC = "bocpay";
    String GRC = "grcbank";
}
