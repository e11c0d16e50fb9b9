/*
 * Source-retained int codes that tell the payment screen why an easy-rent application is being
 * opened.
 */
package com.sollera.android.activity.easyrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EasyRentApplyType{
    int APPLY_EASYRENT = 1;
    int SHARE_DEPOSIT_TO_EASYRENT = 4;
    int ORDER_DEPOSIT_CHANGE_EASYRENT = 3;
}
