package com.sollera.android.utils;

import com.sollera.android.ApplicationReocar;

/**
 * Fixed values of the older screens: the H5 agreement pages shown from sign-in.
 */
public class Constants {
    /** Registration agreement page. */
    public static final String URL_RULE_REGISTER = ApplicationReocar.DEFAULT_M_STAND_URL + "rules/register";
    /** Privacy policy page. */
    public static final String URL_RULE_PRIVACY = ApplicationReocar.DEFAULT_M_STAND_URL + "rules/privacy";
}
