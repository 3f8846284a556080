package com.tn.omg.merchant.app.view.imagePager.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载：AppContext 启动时 init 一次，之后各处用 displayImage 通过 Glide 加载网络图片。
 */
public class ImageLoader {

    private static Context context;
    private static int placeholderRes;
    private static int errorRes;

    public static void init(Context context, int placeholderRes, int errorRes) {
        ImageLoader.context = context;
        ImageLoader.placeholderRes = placeholderRes;
        ImageLoader.errorRes = errorRes;
    }

    public static void displayImage(ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}
