/*
 * Integer constants for where the map is opened from: search (1) or order detail (2).
 */
package com.sollera.android.activity.store;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MapFrom {
    public static final int SEARCH_STORE = 1;
    public static final int SHOW_ORDER_DETAIL = 2;
}
