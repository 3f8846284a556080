/*
 * Full-screen popup where a merchant types the reason for refusing a refund. A live counter shows
 * the trimmed text length out of 150. Submit hides the keyboard, rejects blank text with a toast,
 * and otherwise passes the trimmed reason to the subclass's submitReason. Tapping above or below
 * the content box, or pressing close, dismisses it.
 */
package com.tn.omg.merchant.app.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.utils.KeyboardUtils;
import com.tn.omg.merchant.utils.ViewUtils;

/**
 * 拒绝退款popup. Subclasses implement submitReason. The popup does not dismiss itself after a
 * submit.
 */
abstract public class RefundRefusedPopup extends PopupWindow {
    /**
     * Root of the inflated layout; the touch listener reads popup_layout's bounds through it.
     */
    public View contentView;

    private EditText contentEdit;
    private Button submitButton;
    /**
     * Updated on every edit only to drive the counter; the submit handler reads the text again
     * into a local of the same name.
     */
    private String reason;
    private ImageView closeButton;
    private TextView countText;

    private Context context;

    public RefundRefusedPopup(final Activity activity) {
        super(activity);
        context = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow_refund_refused, null);

        closeButton = ViewUtils.findViewWithCache(contentView, R.id.close);
        contentEdit = ViewUtils.findViewWithCache(contentView, R.id.edt_content);
        submitButton = ViewUtils.findViewWithCache(contentView, R.id.submit_button);
        countText = ViewUtils.findViewWithCache(contentView, R.id.txt_count);

        // Match-parent width and height let the touch listener see taps around the content box.
        // Focusable lets the EditText take keyboard input.
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        // 点击弹窗内容区域以外时关闭
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop and getBottom are relative to popup_layout's parent, while event.getY is
                // relative to contentView, so the comparison relies on popup_layout sitting
                // directly in contentView.
                int top = contentView.findViewById(R.id.popup_layout).getTop();
                int bottom = contentView.findViewById(R.id.popup_layout).getBottom();
                int y = (int) event.getY();
                // Acts only on ACTION_UP, and only the vertical position counts. With top 400 and
                // bottom 900, a release at y 300 dismisses, and one at y 500 does not, whatever x
                // is.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                // Returns true for every event, so the listener consumes all touches it receives.
                return true;
            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts trimmed characters, so "  ab " shows "2/150".
                reason = contentEdit.getText().toString().trim();
                countText.setText(reason.length() + "/150");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundRefusedPopup.this.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before validation, so the keyboard closes even when the empty-reason toast
                // is shown.
                KeyboardUtils.hideKeyboard(activity, contentView);
                String reason = contentEdit.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected like empty input.
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(activity, "请说明拒绝退款原因", Toast.LENGTH_LONG).show();
                    return;
                }
                submitReason(reason);
            }
        });

    }

    /**
     * Called from the submit click handler only with non-empty trimmed text.
     */
    public abstract void submitReason(String reason);
}
