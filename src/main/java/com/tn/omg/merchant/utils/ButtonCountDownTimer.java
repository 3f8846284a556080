/*
 * Drives a button through a countdown once start() is called. Each tick disables the button and
 * writes the whole seconds left, and the finish re-enables it with a retry label.
 */
package com.tn.omg.merchant.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码按钮倒计时: the button shows the seconds left and is disabled until the end.
 */
public class ButtonCountDownTimer extends CountDownTimer {

    private final Button button;

    public ButtonCountDownTimer(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division drops the fraction, so 59400 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
