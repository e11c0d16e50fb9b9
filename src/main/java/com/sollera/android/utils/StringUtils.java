/*
 * Static string helpers: email and blank checks, masking of 11-character phone numbers, null-safe
 * concatenation, distance formatting in m or km, query-string parsing into a map, Android spans
 * for color and relative size, and one-decimal number formatting. Blank checks delegate to Apache
 * Commons Lang, which treats null, empty and whitespace-only text as blank, and several helpers
 * build on isNotBlank.
 */
package com.sollera.android.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 验证邮箱格式
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        if (null == email || "".equals(email))
            return false;
        Pattern p = Pattern.compile("\\w+@([\\w-]+\\.)+[a-z]{2,3}");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    public static String replacePhoneNumber(String phoneNumber) {
        if (org.apache.commons.lang.StringUtils.isBlank(phoneNumber)) {
            return "";
        }

        // Only input of exactly 11 characters is masked, keeping the first three and last four:
        // "13812345678" becomes "138****5678"; any other length comes back unchanged.
        if (phoneNumber.length() != 11) {
            return phoneNumber;
        }

        return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
    }

    /**
     * 判断字符串是否等于某些值中的一个
     *
     * @param source
     * @param comparedValues
     * @return
     */
    public static boolean equalsOne(String source, String... comparedValues) {
        // item.equals(source) means a null source never matches; an empty comparedValues list
        // returns false.
        for (String item : comparedValues) {
            if (item.equals(source)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断String不为null或者为""
     */
    public static boolean isNotBlank(String... strings) {
        // True only when every argument is non-blank; with no arguments the loop is skipped and
        // the result is true.
        for (String item : strings) {
            if (org.apache.commons.lang.StringUtils.isBlank(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as any one argument is blank, not only when all are; isAllBlank covers the
     * all-blank case. With no arguments it returns false.
     */
    public static boolean isBlank(String... strings) {
        return !isNotBlank(strings);
    }

    /**
     * 判断 是否都为空白字符串
     *
     * @param strings
     * @return
     */
    public static boolean isAllBlank(String... strings) {
        // Each item is tested on its own; an empty argument list returns true.
        for (String item : strings) {
            if (isNotBlank(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断源字符串是否为 "",如果是，则返回第二个字符串（trimToEmpty）
     *
     * @param sourceStr
     * @param secondStr
     * @return
     */
    public static String isBlankShowSecond(String sourceStr, String secondStr) {
        // A whitespace-only source also counts as blank, and then secondStr is trimmed with null
        // turned into ""; a non-blank source is returned untrimmed.
        if (!isNotBlank(sourceStr)) {
            return trimToEmpty(secondStr);
        }
        return sourceStr;
    }

    /**
     * 如果为空，则返回 ""
     *
     * @param strings
     * @return
     */
    public static String trimToEmpty(String... strings) {
        String result = "";
        for (String item : strings) {
            // Each item is trimmed, null becomes "", and the results are joined with no separator:
            // (" a ", null, "b") gives "ab".
            result = result + org.apache.commons.lang.StringUtils.trimToEmpty(item);
        }
        return result;
    }

    /**
     * 如果为空，则返回 ""
     *
     * @param strings
     * @return
     */
    public static String trimToEmptyWithBlank(String... strings) {
        String result = "";
        for (String item : strings) {
            // A space follows every item, the last one included, and a null item still adds its
            // space: ("a", null) gives "a" plus two spaces.
            result = result + org.apache.commons.lang.StringUtils.trimToEmpty(item) + " ";
        }
        return result;
    }

    /**
     * 距离格式化,小于1000m时显示m;否则显示km
     *
     * @param distance 单位m
     * @return
     */
    public static String formatDistance(float distance) {
        // Below 1000 the fraction is truncated: 999.9 gives "999m".
        if (distance < 1000) {
            return (int) distance + "m";
        }
        float kmCount = distance / 1000;
        int zhengshu = (int) kmCount;//  整数
        // Whole kilometres drop the decimals, so 2000 gives "2km"; 1234 gives kmCount 1.234,
        // formatted as "1.23km" with exactly two fraction digits in the default locale's number
        // format, so the separators depend on the locale.
        if (zhengshu == kmCount) {
            return zhengshu + "km";
        }

        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(kmCount) + "km";
    }

    /**
     * 将url中每个字段解析出来存入Map中
     *
     * @param url
     * @return
     */
    public static Map<String, String> getUrlQueryMap(String url) {
        if (url == null) {
            return new HashMap<>();
        }

        Map<String, String> query_pairs = new HashMap<>();
        try {
            // Each key and value is decoded after splitting, so an encoded '&' or '=' inside a
            // value stays part of that value.
            String[] pairs = url.split("&");
            for (String pair : pairs) {
                // Limit 2 keeps later '=' characters in the value, so "k=a=b" maps k to "a=b" and
                // "k=" maps k to ""; a pair with no '=' is skipped, and a repeated key keeps its
                // last value.
                String[] strings = pair.split("=", 2);
                if (strings.length != 2) {
                    continue;
                }
                query_pairs.put(URLDecoder.decode(strings[0], "UTF-8"),
                        URLDecoder.decode(strings[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // The platform always supports UTF-8, so this branch is not expected to run; if it
            // did, the pairs parsed so far would be returned.
            ExceptionUtils.print(e);
        }

        return query_pairs;
    }

    /**
     * 设置前景色
     *
     * @param content
     * @param color
     * @return
     */
    public static Spannable getForegroundColorSpan(String content, int color) {
        // Null or empty content yields an empty span, so callers can append the result without
        // checking.
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        final Spannable span = new SpannableString(content);
        // The span covers the whole text; EXCLUSIVE_EXCLUSIVE means text inserted later at either
        // end is not colored.
        span.setSpan(new ForegroundColorSpan(color), 0, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 字符大小
     *
     * @param content
     * @param proportion
     * @return
     */
    public static Spannable getRelativeSizeSpan(String content, float proportion) {
        // Unlike the color helper there is no empty check; proportion scales the size relative to
        // the surrounding text, for example 0.5 for half size.
        final Spannable span = new SpannableString(content);
        span.setSpan(new RelativeSizeSpan(proportion), 0, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 保留一位小数点
     *
     * @param value
     * @return
     */
    public static String formatBigDecimal1(String value) {
        // Null or non-numeric input returns the value unchanged; otherwise "3.14" gives "3.1" and
        // "2" gives "2.0", with DecimalFormat's default half-even rounding and the default
        // locale's decimal separator.
        try {
            Double aDouble = Double.parseDouble(value);
            DecimalFormat decimalFormat = new DecimalFormat(
                    "0.0");
            return decimalFormat.format(aDouble);
        } catch (Exception e) {
            return value;
        }
    }
}
