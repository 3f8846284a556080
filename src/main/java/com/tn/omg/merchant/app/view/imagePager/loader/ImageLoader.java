package com.tn.omg.merchant.app.view.imagePager.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 图片加载：AppContext 启动时 init 一次，之后各处用 displayImage 通过 Glide 加载网络图片。
 * The image goes to a target of its own, not one kept in the view's tag: the list adapters keep
 * their holders in the tags of the ImageViews this loads into (PicGridAdapter's row is the ImageView).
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

    public static void displayImage(final ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                imageView.setImageDrawable(errorDrawable);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                imageView.setImageDrawable(resource);
            }
        });
    }
}
