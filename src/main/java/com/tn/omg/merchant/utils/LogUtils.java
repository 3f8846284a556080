/*
 * Thin static wrappers that pass a tag and message straight to the Android log at debug, warning
 * or error level.
 */
package com.tn.omg.merchant.utils;

import android.util.Log;

public class LogUtils
{
	private static boolean debugEnabled = true;


	public static void log(String desc)
	{
	}

	public static void debug(String tag, String msg)
	{
		Log.d(tag, msg);
	}

	public static void warn(String tag, String msg)
	{
		Log.w(tag, msg);
	}

	public static void error(String tag, String msg)
	{
		Log.e(tag, msg);
	}

}
