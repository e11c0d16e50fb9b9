/*
 * Null-tolerant equality and ordering for any objects, plus element-by-element copying between
 * primitive and boxed long and int arrays.
 */
package com.sollera.android.utils;

public class ObjectUtils {

	/**
	 * 对比两个对象内容是否相等，null等于null
	 */
	public static boolean isEquals(Object o1, Object o2) {
		if (o1 == o2) {
			return true;
		}
		return o1 == null ? o2 == null : o1.equals(o2);
	}
	
	public static Long[] transformLongArray(long[] datas) {
		final Long[] result = new Long[datas.length];
		for (int i = 0; i < datas.length; i++) {
			result[i] = Long.valueOf(datas[i]);
		}
		return result;
	}
	
	/**
	 * Unboxing throws NullPointerException if any entry is null, and the Integer[] overload does
	 * the same.
	 */
	public static long[] transformLongArray(Long[] datas) {
		final long[] result = new long[datas.length];
		for (int i = 0; i < datas.length; i++) {
			result[i] = datas[i];
		}
		return result;
	}
	
	public static Integer[] transformIntArray(int[] datas) {
		final Integer[] integer = new Integer[datas.length];
		for (int i = 0; i < datas.length; i++) {
			integer[i] = Integer.valueOf(datas[i]);
		}
		return integer;
	}
	
	public static int[] transformIntArray(Integer[] datas) {
		final int[] integer = new int[datas.length];
		for (int i = 0; i < datas.length; i++) {
			integer[i] = datas[i];
		}
		return integer;
	}

	/**
	 * Orders null before any non-null value and treats two nulls as equal. Otherwise a must
	 * implement Comparable, or the cast throws ClassCastException.
	 */
	public static <V> int compare(V a, V b) {
		if (a == null) {
			return b == null ? 0 : -1;
		}
		if (b == null) {
			return 1;
		}
		@SuppressWarnings({ "unchecked" })
		final Comparable<V> c = (Comparable<V>) a;
		return c.compareTo(b);
	}
}
