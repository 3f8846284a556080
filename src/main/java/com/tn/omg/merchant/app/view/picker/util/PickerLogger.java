/*
 * Writes debug messages under a tag made of "omg_picker-" plus a suffix, and does nothing while
 * enabled is false; if Log.d throws, it prints suffix>>>message to standard output instead.
 */
package com.tn.omg.merchant.app.view.picker.util;

import android.util.Log;

public class PickerLogger {
	private static boolean enabled = false;
	private static String tag = "omg_picker";

	public static void logForClass(Object sender, String message) {
		// The sender's simple class name is the suffix.
		logTagged(sender.getClass().getSimpleName(), message);
	}

	public static void log(String message) {
		logTagged(tag, message);
	}

	public static void logTagged(String tag, String message) {
		if (enabled) {
			try {
				Log.d(PickerLogger.tag + "-" + tag, message);
			} catch (Exception e) {
				System.out.println(tag + ">>>" + message);
			}
		}
	}
}
