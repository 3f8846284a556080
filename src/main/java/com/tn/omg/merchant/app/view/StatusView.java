package com.tn.omg.merchant.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty-state view of the member screens: showMessage/showEmpty show a centred message over the
 * list, showContent/hide take it away again. Tapping the message runs the empty action.
 */
public class StatusView extends LinearLayout {

    private TextView messageView;

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(0xff999999);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        messageView.setPadding(padding, padding, padding, padding);
        addView(messageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until a screen has something to say.
        setVisibility(GONE);
    }

    public void showMessage(String message) {
        messageView.setText(message);
        setVisibility(VISIBLE);
    }

    public void showEmpty(String message) {
        showMessage(message);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void hide() {
        showContent();
    }

    public void setEmptyAction(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
