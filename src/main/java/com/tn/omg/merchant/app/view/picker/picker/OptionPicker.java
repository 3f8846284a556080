package com.tn.omg.merchant.app.view.picker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tn.omg.merchant.app.view.picker.util.DisplayUtils;
import com.tn.omg.merchant.app.view.picker.util.PickerLogger;

import java.util.ArrayList;

/**
 * Picks one of a list of options in a dialog at the bottom of the screen. The list shows
 * offset rows above and below the selected option (offset 1 shows three rows) and scrolls for
 * more. Tapping an option closes the dialog and hands the option to the OnPickListener.
 */
public class OptionPicker {

    private Activity activity;
    private ArrayList<String> options;
    private int offset = 1;
    private int selectedIndex = 0;
    private int textSize = 16;
    private OnPickListener onPickListener;

    public OptionPicker(Activity activity, ArrayList<String> options) {
        this.activity = activity;
        this.options = options;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * The option shown highlighted, in the middle of the visible rows.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Text size of the options, in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textView.setTextColor(position == selectedIndex ? 0xff333333 : 0xff999999);
                return textView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PickerLogger.logForClass(OptionPicker.this, "picked " + options.get(position));
                dialog.dismiss();
                if (onPickListener != null) {
                    onPickListener.onPicked(options.get(position));
                }
            }
        });
        listView.setSelection(Math.max(0, selectedIndex - offset));
        dialog.setContentView(listView);

        DisplayMetrics metrics = DisplayUtils.getScreenMetrics(activity);
        // A row of simple_list_item_1 is at least 48dp high.
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, metrics);
        int rows = Math.min(options.size(), offset * 2 + 1);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(metrics.widthPixels, Math.max(rows, 1) * rowHeight);
        dialog.show();
    }

    public interface OnPickListener {
        void onPicked(String item);
    }
}
