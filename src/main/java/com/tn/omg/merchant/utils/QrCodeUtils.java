/*
 * Turns text into a black-on-white QR code bitmap with ZXing. The text is encoded into a 520 by
 * 520 matrix, and cropMatrix cuts that down to the rectangle enclosing the dark modules. Each cell
 * of the result becomes one ARGB pixel, so the bitmap's size depends on the content. Null or empty
 * text, or an encoding failure, yields null.
 */
package com.tn.omg.merchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {
    public static Bitmap createQrCode(Context context, View view,
                               String content) {
        Bitmap bitmap = null;
        try {
            int QRCOD_WIDTH = 520;
            int QRCOD_HEIGHT = 520;
            if (null != content && !content.isEmpty()) {
                Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
                // The UTF-8 hint makes non-ASCII text, such as Chinese, be encoded as UTF-8 bytes.
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                        BarcodeFormat.QR_CODE, QRCOD_WIDTH,
                        QRCOD_HEIGHT, hints);
                bitMatrix = cropMatrix(bitMatrix);
                int[] rect = bitMatrix.getEnclosingRectangle();
                // The enclosing rectangle's width and height fields, each plus one, size both the
                // pixel array and the bitmap.
                int width = rect[2] + 1;
                int height = rect[3] + 1;
                int[] pixels = new int[width * height];

                // Pixels are row-major with stride width. Dark modules become opaque black and the
                // rest opaque white.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            }
        } catch (WriterException e) {
            // Encoding errors are only printed, and the method then returns null.
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Copies the bits inside the enclosing rectangle into a new cleared matrix whose origin is the
     * rectangle's top-left corner, dropping the margin around the code.
     */
    public static BitMatrix cropMatrix(BitMatrix origMatrix) {
        int[] rect = origMatrix.getEnclosingRectangle();
        int rectWidth = rect[2] + 1;
        int rectHeight = rect[3] + 1;

        BitMatrix croppedMatrix = new BitMatrix(rectWidth, rectHeight);
        croppedMatrix.clear();

        for (int i = 0; i < rectWidth; i++) {
            for (int j = 0; j < rectHeight; j++) {
                if (origMatrix.get(rect[0] + i, rect[1] + j)) {
                    croppedMatrix.set(i, j);
                }
            }
        }
        return croppedMatrix;
    }
}
