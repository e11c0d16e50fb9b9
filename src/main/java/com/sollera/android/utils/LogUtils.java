/*
 * Gates every log call on one static level: a message reaches android.util.Log only when LEVEL is
 * at or below that message's priority constant. Each priority has two overloads, one with the
 * fixed TAG and one with a tag from the caller.
 */
package com.sollera.android.utils;

import android.util.Log;

public class LogUtils {
	public static final int VERBOSE = 1;
	public static final int DEBUG = 2;
	public static final int INFO = 3;
	public static final int WARN = 4;
	public static final int ERROR = 5;
	public static final int NOTHING = 6;
	private static final String TAG = "ReocarLog";
	/**
	 * Starts at NOTHING (6), which is above ERROR (5), so every method's check fails and nothing
	 * is logged unless this value is lowered.
	 */
	private static int LEVEL = NOTHING;

	public static void v(String msg) {
		if (LEVEL <= VERBOSE)
			Log.v(TAG, msg);
	}

	public static void d(String msg) {
		if (LEVEL <= DEBUG)
			Log.d(TAG, msg);
	}

	public static void i(String msg) {
		if (LEVEL <= INFO)
			Log.i(TAG, msg);
	}

	public static void w(String msg) {
		if (LEVEL <= WARN)
			Log.w(TAG, msg);
	}

	public static void e(String msg) {
		if (LEVEL <= ERROR)
			Log.e(TAG, msg);
	}

	public static void v(String tag, String msg) {
		if (LEVEL <= VERBOSE)
			Log.v(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (LEVEL <= DEBUG)
			Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		if (LEVEL <= INFO)
			Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		if (LEVEL <= WARN)
			Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (LEVEL <= ERROR)
			Log.e(tag, msg);
	}
}
