/*
 * Shows short or long snackbars on one static anchor view shared by all callers, so setAnchorView
 * must be given a view on screen before either show method.
 */
package com.tn.omg.merchant.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtils {
	public static View anchorView;

	public static void setAnchorView(View anchorView) {
		SnackbarUtils.anchorView = anchorView;
	}
	
	public static void showShort(CharSequence text) {
		Snackbar.make(anchorView, text, Snackbar.LENGTH_SHORT).show();
	}
	
	public static void showLong(CharSequence text) {
		Snackbar.make(anchorView, text, Snackbar.LENGTH_LONG).show();
	}
}
