/*
 * Source-retained int codes for the screen a payment starts from. The codes run from 0 to 6, one
 * per calling screen.
 */
package com.sollera.android.activity.order;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayFrom {
    int OrderDetailH5 = 0;           //订单详情H5页面
    int Order = 1;                   //订单确认页面
    int OrderDetail = 2;             //订单详情页面
    int Relet = 3;                   //续租页面
    int ReletDetail = 4;             //续租详情页面点付款
    int HitchhikingH5 = 5;           //拼车H5详情页面
    int HitchhikingDetail = 6;      //拼车详情点付款
}
