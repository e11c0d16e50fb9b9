/*
 * Source-only int constants for the two modes of SelectStoreActivity: hitchhiking and rent return.
 */
package com.sollera.android.activity.hitchhiking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SelectStoreType {
    /**
     * 搭车选择停车厂
     */
    int HITCHHIKING = 1;
    /**
     * 租车-还车 选择停车厂
     */
    int RENT_RETURN = 2;
}
