/*
 * Small string and number helpers: a phone-length check, stripping trailing zeros from decimals,
 * zero padding, and zero tests built on that stripping. It also has two-decimal formatting and a
 * check for whether a whole password is one run of consecutive characters.
 */
package com.sollera.android.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumberUtils {
    public static boolean isNotPhoneNumber(String phoneNumber) {
        return phoneNumber == null || 11 != phoneNumber.length();
    }

    public static String trimNumber(String str) {
        if (StringUtils.isBlank(str)) {
            return "";
        }

        // Only strings whose first dot comes after the first character are trimmed: "12.50"
        // becomes "12.5", and "3.00" becomes "3." and then "3".
        if (str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "");
            str = str.replaceAll("[.]$", "");
        }
        return str;
    }

    public static String addZero(long num) {
        return num < 10 ? ("0" + num) : String.valueOf(num);
    }
    public static String trimNumber(float number) {
        return trimNumber(String.valueOf(number));
    }

    public static boolean isZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return "0".equals(trimNumber(str));
    }

    public static boolean isZero(float number) {
        return "0".equals(trimNumber(number));
    }

    public static boolean isPasswordContinuous(String password) {
        int positiveStep = 0;
        int negativeStep = 0;
        String[] strings = password.split("");
        for (int i = 0, differencePositive, differenceNegative, differenceCount
             = password.length() - 2; i < strings.length - 1; i++) {
            String current = strings[i];
            String next = strings[i + 1];
            // The hash of a one-character string equals its char code, so a difference of 1 means
            // the two characters are adjacent codes.
            differencePositive = next.hashCode() - current.hashCode();
            if (differencePositive == 1) {  // 正向递增1
                positiveStep++;
            } else {
                positiveStep = 0;
            }
            differenceNegative = current.hashCode() - next.hashCode();
            if (differenceNegative == 1) {
                negativeStep++;
            } else {
                negativeStep = 0;
            }
            // A step count above length minus 2 means every adjacent pair moved by one in the same
            // direction. So only a fully ascending or descending password returns true: "1234"
            // reaches 3 > 2, while "12345a" peaks at 4 and is not > 4.
            if (positiveStep > differenceCount || negativeStep > differenceCount) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps at most two fraction digits, so 3.14159 gives "3.14" and 2.0 gives "2".
     */
    public static String keepTwoDigit(double num) {
        return trimNumber(new DecimalFormat("##.##").format(num));
    }

    public static boolean isInteger(float addupValue) {
        return addupValue == Math.round(addupValue);
    }
}
