/*
 * Static helpers that format money, card and phone numbers for display, and save a bitmap as a
 * JPEG under external storage before asking the media scanner to index it.
 */
package com.tn.omg.merchant.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tn.omg.merchant.AppContext;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MiscUtils {
	
	/**
	 * 获取内存卡路径
	 */
	public static String getSdcardDir() {
		// Gives null instead of a path whenever external storage is not mounted.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment
				.getExternalStorageDirectory().toString()
				: null;
	}

	/**
	 * 格式化金额
	 */
	public static String formatMoney(double num) {
		// Always two decimals and at least one integer digit, with no grouping: 5 gives "5.00",
		// 1234.5 gives "1234.50".
		return new DecimalFormat("######0.00").format(num);
	}

	public static String formatMoney(BigDecimal num) {
		// Goes through double, so precision beyond a double is lost.
		return formatMoney(num.doubleValue());
	}

	/**
	 * 格式化银行卡，每4位后加两个空格
	 */
	public static String formatWithSpaces(String str) {
		// Text already masked with "****" comes back unchanged, and null or empty input becomes
		// "". Otherwise "1234567890" is built as "1234  " plus "5678  " plus the short tail "90",
		// and a last group of four gets no trailing spaces.
		if (str == null || !str.contains("****")) {
			String spaced = "";
			if (!TextUtils.isEmpty(str)) {
				int i = 0;
				int m = 0;
				int n = str.length();

				for (; i < n; i += 4) {
					m = n;
					if (m <= i + 4) {
						spaced += str.substring(i, m);
					} else {
						spaced += str.substring(i, (i + 4)) + "  ";
					}

				}
			}
			str = spaced;
		}

		return str;
	}

	/** An amount that an order leaves out counts as zero. */
	public static BigDecimal orZero(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	public static String formatDecimal(BigDecimal value) {
		// Null gives "". A value above its truncated int keeps two decimals rounded half-down, so
		// 2.345 gives "2.34"; otherwise it prints as an int, so 3.00 gives "3".
		return value == null ? ""
				: (value.doubleValue() > value.intValue() ? value.setScale(2, BigDecimal.ROUND_HALF_DOWN) : value
						.intValue()) + "";
	}

	public static String formatDecimal(double value) {
		return formatDecimal(BigDecimal.valueOf(value));
	}

	/** 保存图片到本地 **/
	public static void saveBitmap(Bitmap bitmap, Context context) {
		String path = getSdcardDir() + "/ohmgd/";
		long time = System.currentTimeMillis() / 1000;
		String imageFileName = time + ".jpg";
		File storageDir = new File(path);
		if (!storageDir.exists()) {
			storageDir.mkdir();
		}
		File myCaptureFile;
		BufferedOutputStream bos = null;
		try {
			myCaptureFile = new File(path + imageFileName);
			bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
			// After writing at quality 80, the file is scanned by path and by the storage root so
			// galleries list it; failures are only logged.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
			bos.close();
			scanFilePath(path + imageFileName,context);
			scanFile(new File(getSdcardDir()), context);
			SnackbarUtils.showLong("图片已保存到:" + path + imageFileName);
		} catch (FileNotFoundException e) {
			LogUtil.error(Log.getStackTraceString(e));
		} catch (IOException e) {
			LogUtil.error(Log.getStackTraceString(e));
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					LogUtil.error(Log.getStackTraceString(e));
				}
			}
		}
	}

	public static void scanFile(File file, Context context) {
		// KitKat and later get a per-file scan; older releases get a media-mounted broadcast for
		// the whole storage root.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			scanIntent.setData(Uri.fromFile(file));
			context.sendBroadcast(scanIntent);
		} else {
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		}
	}

	public static void scanFilePath(String filePath, Context context) {
		Uri uri = Uri.parse("file://" + filePath);
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
		context.sendBroadcast(scanIntent);
	}

	public static String scaleDownByTen(double value) {
		// 85 gives "8.5" and 80 gives "8.0", by Java's double-to-string rules.
		return value / 10.0 + "";
	}
	
	public static String passThrough(String text) {
		return text;
	}
	
	public static String generateImageName(String bizName) {
		return bizName + "IMG" + ((TelephonyManager) AppContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId() + "_" + System.currentTimeMillis() + ".jpg";
	}

	public static String maskMiddleDigits(String phone) {
		if(TextUtils.isEmpty(phone)) {
			return null;
		}
		// Each run of eleven digits keeps its first three and last four: "13812345678" gives
		// "138****5678".
		return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
	}
}
