/*
 * Reuses one long-duration toast built on the application context, so each new message replaces
 * the current text instead of queueing another toast.
 */
package com.tn.omg.merchant.utils;

import android.widget.Toast;

import com.tn.omg.merchant.AppContext;

public class ToastUtils
{
	private static Toast toast = null;

	public static void showToast(String text)
	{
		if (toast == null)
		{
			toast = Toast.makeText(AppContext.getInstance().getApplicationContext(),
					text, Toast.LENGTH_LONG);
		}
		else
		{
			toast.setText(text);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.show();
	}
}
