/*
 * Holds app-wide static lists of picked images as bitmaps, files, paths and picker items, plus a
 * count and a compression flag, and decodes image files at reduced size. getPaths recreates the
 * path list if it was set to null.
 */
package com.tn.omg.merchant.utils.picUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pizidea.imagepicker.bean.ImageItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PicCache {
    public static int imageCount = 0;

    public static boolean compressEnabled = true;

    public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public static List<File> files = new ArrayList<File>();
    public static List<String> paths = new ArrayList<String>();
    public static List<ImageItem> imageItems = new ArrayList<ImageItem>();

    /**
     * 根据指定路径，将图片加载为压缩后的较小图片
     */
    public static Bitmap decodeSampledBitmap(String imagePath) throws IOException {
        BufferedInputStream boundsStream = new BufferedInputStream(new FileInputStream(new File(imagePath)));
        // 首先只解析图片基本信息，继续解析所占内存较小，防止OOM
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(boundsStream, null, opt);
        // The bounds pass consumes this stream, so a second stream is opened for the real decode.
        boundsStream.close();
        // 缩放图片的尺寸
        int size = 0;
        int i = 0;
         // Finds the smallest shift i that leaves both sides at most 1000: for 4000x3000, i=2
         // gives 1000x750 and a sample size of 4.
         while (opt.outWidth >> i > 1000 || opt.outHeight >> i > 1000) {
                i++;
            }
        // A file that cannot be decoded leaves both dimensions at -1, so i stays 0 and the second
        // decode returns null.
        size = (int) Math.pow(2.0d, i); // 计算多少分之一
            BufferedInputStream stream = new BufferedInputStream(new FileInputStream(new File(imagePath)));
            opt.inSampleSize = size;
            opt.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, opt);
        stream.close();
        return bitmap;
    }

    public static List<String> getPaths() {
        if (paths == null) {
            paths = new ArrayList<>();
        }
        return paths;
    }

}
