/*
 * Names three int states, 0, 1 and 2, checked at source level only.
 */
package com.sollera.android.adapter.order;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReletDiscountCheckState {
    int NONE = 0, ONE = 1, DEFAULT = 2;
}
