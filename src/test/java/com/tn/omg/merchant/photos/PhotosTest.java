/*
 * Runs the photo screens as separate activities over the shared static PicCache lists. The test
 * walks through the grid picker with its nine-image limit, the big-picture pager with delete, and
 * both preview-and-delete pagers. It also checks the album screen's title. Each step resets
 * PicCache first, because every screen reads and edits those lists and they persist between steps
 * and tests. The images are two small PNG files written to the device's public pictures folder.
 */
package com.tn.omg.merchant.photos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tn.omg.merchant.AppTestCase;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.activity.PhotoDelActivity;
import com.tn.omg.merchant.app.activity.PhotoDelNetWorkActivity;
import com.tn.omg.merchant.app.view.pics.ImageGridActivity;
import com.tn.omg.merchant.app.view.pics.PhotoActivity;
import com.tn.omg.merchant.app.view.pics.PhotosActivity;
import com.tn.omg.merchant.model.imagepicker.ImageItem;
import com.tn.omg.merchant.utils.picUtils.PicCache;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PhotosTest extends AppTestCase {

    @Test
    public void picksImagesThenPagesThroughThemAndDeletes() throws Exception {
        startApp();
        // PicCache is static and shared, so it is cleared first; a previous test's paths would
        // otherwise break the exact-list checks.
        PicCache.paths.clear();
        PicCache.compressEnabled = true;
        // two photos in the device's image store
        ArrayList<ImageItem> images = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        // Writes two 40x30 PNGs so thumbnails and bitmaps can be decoded from real files.
        for (String name : new String[]{"IMG_1.png", "IMG_2.png"}) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageItem item = new ImageItem();
            item.imagePath = file.getPath();
            images.add(item);
            paths.add(file.getPath());
        }

        // the picker lists them with their thumbnails; the user picks the second one and completes
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class,
                new Intent().putExtra("imageList", images)).setup().get();
        final GridView gridView = grid.findViewById(R.id.grid_image);
        // Waits until the second thumbnail has been decoded into a BitmapDrawable, not just laid
        // out.
        waitUntil(() -> gridView.getChildCount() == 2
                && ((ImageView) gridView.getChildAt(1).findViewById(R.id.img_grid_image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        gridView.getChildAt(1).findViewById(R.id.img_grid_image).performClick();
        Button complete = grid.findViewById(R.id.btn_completed);
        // The completion button counts the picked images, here 1.
        assertEquals("完成(1)", complete.getText().toString());
        complete.performClick();
        assertTrue(grid.isFinishing());
        // Completing finishes the picker and leaves only the picked path in the cache.
        assertEquals(Arrays.asList(paths.get(1)), PicCache.paths);

        // with eight images kept, the first pick makes nine and a second one is refused with a message
        PicCache.paths.addAll(Collections.nCopies(7, paths.get(1)));
        ArrayList<ImageItem> unpicked = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.imagePath = path;
            unpicked.add(item);
        }
        final GridView full = Robolectric.buildActivity(ImageGridActivity.class,
                new Intent().putExtra("imageList", unpicked)).setup().get().findViewById(R.id.grid_image);
        waitUntil(() -> full.getChildCount() == 2);
        full.getChildAt(0).findViewById(R.id.img_grid_image).performClick();
        full.getChildAt(1).findViewById(R.id.img_grid_image).performClick();
        waitUntil(() -> findContaining(activity.getWindow().getDecorView(), "最多只能选择9张图片") != null);
        // Resets the kept paths to the single picked image for the next step.
        PicCache.paths = new ArrayList<>(Arrays.asList(paths.get(1)));

        // the big-picture pager over the cached photos: delete the one shown
        PicCache.paths.add(0, paths.get(0));
        PicCache.bitmaps = new ArrayList<>(Arrays.asList(BitmapFactory.decodeFile(paths.get(0)), BitmapFactory.decodeFile(paths.get(1))));
        PicCache.files = new ArrayList<>(Arrays.asList(new File(paths.get(0)), new File(paths.get(1))));
        // ID 1 opens on the second photo, so deleting removes index 1 from the paths and bitmaps.
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, new Intent().putExtra("ID", 1)).setup().get();
        assertEquals(2, ((ViewPager) photo.findViewById(R.id.viewpager)).getAdapter().getCount());
        photo.findViewById(R.id.btn_del).performClick();
        assertEquals(Arrays.asList(paths.get(0)), PicCache.paths);
        assertEquals(1, PicCache.bitmaps.size());

        // the preview-and-delete pagers, of local files and of images by address
        for (Class<? extends android.app.Activity> type : Arrays.asList(PhotoDelActivity.class, PhotoDelNetWorkActivity.class)) {
            PicCache.imageItems.clear();
            PicCache.paths = new ArrayList<>(paths);
            PicCache.files = new ArrayList<>(Arrays.asList(new File(paths.get(0)), new File(paths.get(1))));
            for (String path : paths) {
                com.pizidea.imagepicker.bean.ImageItem item = new com.pizidea.imagepicker.bean.ImageItem();
                // The local pager gets file paths, and the network pager gets an address served by
                // the test server.
                item.path = type == PhotoDelActivity.class ? path : server.url() + "files/head_1001.png";
                PicCache.imageItems.add(item);
            }
            // ID 0 opens on the first image, and the index label counts position over total.
            final android.app.Activity del = Robolectric.buildActivity(type, new Intent().putExtra("ID", 0)).setup().get();
            final ViewPager pager = del.findViewById(R.id.viewpager);
            waitUntil(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
            TextView index = del.findViewById(R.id.del_text);
            assertEquals("1/2", index.getText().toString());
            del.findViewById(R.id.btn_del).performClick();
            // After deleting the first of two, the label shows 1/1 and the second path is all that
            // is left in the cache.
            assertEquals("1/1", index.getText().toString());
            del.findViewById(R.id.btn_back).performClick();
            assertTrue(del.isFinishing());
            assertEquals(Arrays.asList(paths.get(1)), PicCache.paths);
            assertEquals(1, PicCache.imageItems.size());
        }

        // the album screen only shows its title
        ViewGroup album = Robolectric.buildActivity(PhotosActivity.class).setup().get().findViewById(android.R.id.content);
        // The album screen's content starts with a group whose first child is the title text.
        assertEquals("相册", ((TextView) ((ViewGroup) album.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
