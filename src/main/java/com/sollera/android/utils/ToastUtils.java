/*
 * Shows short toasts through the instance returned by ApplicationReocar_.getInstance(), so no
 * Activity context is needed. The text overloads skip null or blank messages, and the bottom, long
 * and duration variants all end in showShort.
 */
package com.sollera.android.utils;

import android.widget.Toast;

import com.sollera.android.ApplicationReocar_;

public class ToastUtils
{
	public static void showShort(Throwable throwable)
	{
		
	}
	
	public static void showShort(CharSequence message)
	{
		if (message != null && org.apache.commons.lang.StringUtils.isNotBlank(message.toString()))
		{
			Toast.makeText(ApplicationReocar_.getInstance(), message, Toast.LENGTH_SHORT).show();
		}
		
	}
	
	public static void showShort(int resId)
	{
		// The resource id is not checked, so it must name a string resource for makeText to
		// succeed.
		Toast.makeText(ApplicationReocar_.getInstance(), resId, Toast.LENGTH_SHORT).show();
	}
	
	public static void showShortBottom(CharSequence message)
	{
		if (message != null && org.apache.commons.lang.StringUtils.isNotBlank(message.toString()))
		{
			showShort(message);
		}
	}
	
	public static void showLong(CharSequence message)
	{
		showShort(message);
	}
	
	public static void showLong(int resId)
	{
		showShort(resId);
	}
	
	public static void show(CharSequence message, int duration)
	{
		if (message != null && org.apache.commons.lang.StringUtils.isNotBlank(message.toString()))
		{
			showShort(message);
		}
	}
	
}
