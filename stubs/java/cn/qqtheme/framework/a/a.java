// Stand-in for cn.qqtheme.framework.a.a (picker library, not served by any registry here; `a` and `a_2`
// are the names the callers use): the hour-minute picker. e() shows a dialog with two NumberPickers,
// tagged "hour" (00-23) and "minute" (00-59) so a test can reach them through the shown dialog's views,
// starting at the current time; its confirm button hands the picked hour and minute, two digits each,
// to the listener.
package cn.qqtheme.framework.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class a {
    private Activity activity;
    private boolean cycle;
    private a_2 listener;

    /**
     * mode 0 picks an hour of the day, 0-23 (the only mode the callers use).
     */
    public a(Activity activity, int mode) {
        this.activity = activity;
    }

    /**
     * Whether the wheels wrap around from the last value to the first.
     */
    public void a(boolean cycle) {
        this.cycle = cycle;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void e() {
        Calendar now = Calendar.getInstance();
        final NumberPicker hourPicker = newPicker(23, now.get(Calendar.HOUR_OF_DAY), "hour");
        final NumberPicker minutePicker = newPicker(59, now.get(Calendar.MINUTE), "minute");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(hourPicker);
        layout.addView(minutePicker);
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.a(String.format(Locale.US, "%02d", hourPicker.getValue()),
                                    String.format(Locale.US, "%02d", minutePicker.getValue()));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private NumberPicker newPicker(int max, int value, String tag) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(cycle);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        picker.setTag(tag);
        return picker;
    }

    public interface a_2 {
        void a(String hour, String minute);
    }
}
