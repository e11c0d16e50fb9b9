/*
 * Source-retained int constants naming four help categories, numbered 0 to 3.
 */
package com.sollera.android.activity.personal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HelpType {
    int OLD_HELP = 0;
    int NOVICE = 1;
    int SERVICE_RULE = 2;
    int COMMON_PROBLEM = 3;
}
