package com.sollera.android.activity.order;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only int codes for payment methods. PayGatewayCodeDef uses the same names.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OrderPayType {
    int WEIXIN = 0;
    int ALI = 1;
    int GRC = 2;
    int BANK_CARD = 3;
    int JINGDONG = 4;
    int ABC = 5;
    int BOC = 6;
}
