/*
 * Int constants naming main screen sections, with IGNORE as -1.
 */
package com.sollera.android.activity.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MainType {

    int IGNORE = -1;
    int MAIN = 0;
    int INFO = 1;
    int CUSTOM_SERVICE = 2;
    int PERSONAL = 3;
}
