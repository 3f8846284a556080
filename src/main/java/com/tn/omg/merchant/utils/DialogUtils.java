package com.tn.omg.merchant.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * 对话框工具
 */
public class DialogUtils {

    /**
     * A dialog with the title and view as its content.
     */
    public static Dialog createDialog(Context context, String title, View view) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .create();
    }
}
