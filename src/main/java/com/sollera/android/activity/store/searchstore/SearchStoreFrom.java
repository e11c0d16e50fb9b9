/*
 * Source-retained int constants naming the screen a store search was opened from; the values skip
 * 4.
 */
package com.sollera.android.activity.store.searchstore;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchStoreFrom {
    int DEFAULT = -1;
    int RENTING_CAR = 1;
    int SEARCH_STORE = 2;
    int SHOW_ORDER_DETAIL = 3;
    int CAR_CATEGORY = 5;
}
