/*
 * The constructor splits the raw text at each ";" and passes each part to getValue with its key.
 * Null or empty input leaves all three fields null.
 */
package com.sollera.android.utils.alipay;

import android.text.TextUtils;

/**
 * The text PayTask.pay returns, "resultStatus={9000};memo={...};result={...}", split into its
 * three values.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // Tested before "result", because "resultStatus" also starts with "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            } else if (part.startsWith("memo")) {
                memo = getValue(part, "memo");
            }
        }
    }

    private static String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        // A part that lacks its "key={" prefix yields null.
        if (start < 0) {
            return null;
        }
        // The value runs up to the last "}". For example, in "memo={abc}" the prefix "memo={" ends
        // at index 6 and the last brace is at 9, giving "abc"; "memo={}" gives "".
        int end = content.lastIndexOf("}");
        return end < start + prefix.length() ? "" : content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
