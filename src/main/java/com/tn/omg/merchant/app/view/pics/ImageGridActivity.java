/*
 * Shows a grid of the images passed in the "imageList" extra, lets an ImagePickerAdapter track the
 * selection, and copies the chosen paths into the shared PicCache list on completion. The adapter
 * is given a handler that shows the limit message and a count listener that keeps the complete
 * button's label current.
 */
package com.tn.omg.merchant.app.view.pics;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.imagepicker.ImagePickerAdapter;
import com.tn.omg.merchant.model.imagepicker.ImageItem;
import com.tn.omg.merchant.utils.SnackbarUtils;
import com.tn.omg.merchant.utils.picUtils.PicCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：图片选择界面
 */
public class ImageGridActivity extends FragmentActivity {
    private ImagePickerAdapter adapter;
    private GridView gridView;
    private Button completeButton;
    private List<ImageItem> selectedImages;
    /**
     * Given to the adapter; only what == 0 is handled, by showing the limit message, and other
     * values are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    SnackbarUtils.showShort(getString(R.string.imagepicker_limit));
                    break;
            }
        }
    };

    public void initViews() {
        gridView = (GridView) findViewById(R.id.grid_image);
        completeButton = (Button) findViewById(R.id.btn_completed);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // 获取图片列表
        selectedImages = (List<ImageItem>) getIntent().getSerializableExtra(
                "imageList");
        // The adapter shares the list read from the extra, which is null when the extra is absent.
        adapter = new ImagePickerAdapter(this, selectedImages, handler);
        gridView.setAdapter(adapter);
        // 设置监听
        adapter.setListener(new ImagePickerAdapter.OnSelectedCountListener() {
            // 动态设置完成按钮的文字
            @Override
            public void onSelectedCountChanged(int nowCount) {
                // With 3 selected, the label reads the completed text followed by "(3)".
                completeButton.setText(getString(R.string.btn_completed) + "(" + nowCount
                        + ")");
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A click only triggers a redraw from the adapter's current state.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_activity_image_grid);
        initViews();
    }

    /**
     * 完成按钮
     */
    public void toCompleted(View view) {
        // The values come in the map's own iteration order.
        ArrayList<Object> paths = new ArrayList<>();
        for (Object value : adapter.selectedPaths.values()) {
            paths.add(value);
        }
        // A set compressEnabled flag is cleared here after finish() is requested; finish() does
        // not return, so the copy below still runs.
        if (PicCache.compressEnabled) {
            finish();
            PicCache.compressEnabled = false;
        }
        // 将选中的图片添加到总的集合中，最多9张
        for (int i = 0; i < paths.size(); i++) {
            // The size is checked again before each add, so the shared list stops at 9: with 7
            // cached and 4 chosen, only the first 2 are added.
            if (PicCache.getPaths().size() < 9) {
                ((List) PicCache.getPaths()).add(paths.get(i));
            }
        }
        finish();
    }
}
