package com.sollera.android.util

import java.util.Random

object StringUtils {

    /**
     * 随机生成固定位数字符串
     */
    fun getRandomString(length: Int): String {
        val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        val random = Random();
        val sb = StringBuffer();
        // A length of zero or less yields an empty string.
        if (length > 0) {
            for (i in 0 until length) {
                // 62 is the length of chars (26 + 26 + 10), so every index is in range.
                val number = random.nextInt(62);//生成范围0~61的int类型的随机数
                sb.append(chars[number]);
            }
        }
        return sb.toString()
    }
}
