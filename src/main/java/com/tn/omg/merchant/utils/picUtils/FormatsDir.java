/*
 * Manages the formats folder under external storage, whose path is fixed when the class loads.
 * clearFormatsDir removes every file and each subfolder, then the folder itself; deleteFormat
 * removes one named file if it exists as a regular file.
 */
package com.tn.omg.merchant.utils.picUtils;

import android.os.Environment;

import com.tn.omg.merchant.utils.CacheUtil;

import java.io.File;

public class FormatsDir {
    //格式化的图片存放地址
    public static String formatsDir = Environment.getExternalStorageDirectory() + "/"
            + "formats" + "/";

    public static void clearFormatsDir(){
        File dir = new File(formatsDir);
        if (dir != null && dir.exists()) {
            if (dir.isDirectory()) {
                for (File file : dir.listFiles()) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        // File.delete only removes empty directories, so the subfolder goes to
                        // CacheUtil.deleteDir first.
                        CacheUtil.deleteDir(file);
                        file.delete();
                    }
                }
                dir.delete();
            }
        }

    }

    public static void deleteFormat(String format) {
        File file = new File(formatsDir + format);
        if (file.isFile()) {
            file.delete();
        }
        file.exists();
    }
}
