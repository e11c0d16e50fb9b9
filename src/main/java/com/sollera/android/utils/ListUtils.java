package com.sollera.android.utils;

import java.util.Collection;

/**
 * Null-safe checks on lists as they arrive from the server.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static int getSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    public static boolean containsString(Collection<String> list, String value) {
        return list != null && list.contains(value);
    }
}
