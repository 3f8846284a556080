/*
 * Reads and writes values in one private SharedPreferences file named by prefName, fetched from
 * the application instance on every call. Objects are stored as JSON strings through JsonUtil,
 * under the same keys as plain strings. Missing keys read as "", false or 0, so a stored zero or
 * false looks the same as an absent entry.
 */
package com.tn.omg.merchant.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tn.omg.merchant.AppContext;

public class PrefsUtils
{
	private static String prefName = "PREFERENCE";

	public static <T> T getObject(String key, Class<T> clazz)
	{
		String data = getString(key);
		// An absent key and an object saved as null both read back as null.
		if (TextUtils.isEmpty(data))
		{
			return null;
		}
		else
		{
			return JsonUtil.parseObject(data, clazz);
		}
	}


	public static String getString(String key)
	{
		return AppContext.getInstance()
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE)
				.getString(key, "");
	}

	public static void putInt(String key, int value)
	{
		SharedPreferences prefs = AppContext.getInstance()
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		// commit writes synchronously, so each put blocks the calling thread until the file is
		// saved.
		editor.commit();
	}

	public static void putLong(String key, long value)
	{
		SharedPreferences prefs = AppContext.getInstance()
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static <T> void putObject(String key, T obj)
	{
		if (null == obj)
		{
			// Null is kept as "" so that getObject later returns null for this key.
			putString(key, "");
		}
		else
		{
			putString(key, JsonUtil.toJson(obj));
		}
	}


	public static void putString(String key, String value)
	{
		SharedPreferences prefs = AppContext.getInstance()
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void putBoolean(String key, boolean value)
	{
		SharedPreferences prefs = AppContext.getInstance()
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBoolean(String key)
	{
		return AppContext.getInstance()
				.getSharedPreferences(prefName,
						Context.MODE_PRIVATE)
				.getBoolean(key, false);
	}
	
	public static int getInt(String key) {
		return AppContext.getInstance().getSharedPreferences(prefName,Context.MODE_PRIVATE).getInt(key,0);
	}

	public static long getLong(String key) {
		return AppContext.getInstance().getSharedPreferences(prefName,Context.MODE_PRIVATE).getLong(key,0);
	}
}
