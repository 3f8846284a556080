/*
 * Keeps the target of the latest Glide request for each ImageView in a map. displayImage first
 * clears any earlier target for the same view, so a slow earlier load cannot replace a newer
 * image. Each target removes its own entry when it finishes, fails or is cleared. init sets the
 * placeholder and error resources used by every later request; until it runs, both ids keep their
 * default of 0.
 */
package com.tn.omg.merchant.app.view.imagePager.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 图片加载：AppContext 启动时 init 一次，之后各处用 displayImage 通过 Glide 加载网络图片。
 * The image goes to a target of its own, not one kept in the view's tag: the list adapters keep
 * their holders in the tags of the ImageViews this loads into (PicGridAdapter's row is the ImageView).
 */
public class ImageLoader {

    private static int placeholderRes;
    private static int errorRes;
    /**
     * Maps each ImageView to the target of its most recent request.
     */
    private static final Map<ImageView, SimpleTarget<GlideDrawable>> targets = new WeakHashMap<ImageView, SimpleTarget<GlideDrawable>>();

    private static void release(ImageView imageView, SimpleTarget<GlideDrawable> target) {
        // Removes the entry only if it still belongs to this target, so a late callback from a
        // replaced target leaves its successor's entry in place.
        if (targets.get(imageView) == target) {
            targets.remove(imageView);
        }
    }

    public static void init(int placeholderRes, int errorRes) {
        ImageLoader.placeholderRes = placeholderRes;
        ImageLoader.errorRes = errorRes;
    }

    public static void displayImage(final ImageView imageView, String url) {
        SimpleTarget<GlideDrawable> previous = targets.get(imageView);
        if (previous != null) {
            // Clearing cancels the earlier request, so its result cannot land in the view after
            // the new url's.
            Glide.clear(previous);
        }
        SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
                release(imageView, this);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                release(imageView, this);
                imageView.setImageDrawable(errorDrawable);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                release(imageView, this);
                imageView.setImageDrawable(resource);
            }
        };
        // Registered before into() so that a result Glide delivers at once, from its memory cache,
        // still finds and removes this entry in onResourceReady.
        targets.put(imageView, target);
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderRes).error(errorRes).into(target);
    }
}
