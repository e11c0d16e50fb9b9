/*
 * Pay channel constants kept only at source level: WeChat is 0 and Alipay is 1.
 */
package com.sollera.android.activity.personal.deposit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayType {
    int WEIXIN = 0, ALI = 1;
}
