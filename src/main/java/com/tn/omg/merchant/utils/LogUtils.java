package com.tn.omg.merchant.utils;

public class LogUtils
{
	private static boolean debugEnabled = true;


	/**
	 * The body is empty, so calls produce no output whatever debugEnabled holds.
	 */
	public static void log(String desc)
	{
	}

}
