/*
 * Wraps an AlertDialog.Builder. Title, message and cancelable go straight to the wrapped builder,
 * while button texts and listeners are held in fields until build. build adds a button only for a
 * text that was set, pairs it with its listener through wrap, and then creates the dialog. Setters
 * return this so calls can chain; changes made after build reach only a later build call.
 */
package com.tn.omg.merchant.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Builds an AlertDialog whose buttons call View.OnClickListener with the pressed button.
 */
public class AlertDialogBuilder {

    private final AlertDialog.Builder builder;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public AlertDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public AlertDialogBuilder setPositiveText(CharSequence text) {
        positiveText = text;
        return this;
    }

    public AlertDialogBuilder setNegativeText(CharSequence text) {
        negativeText = text;
        return this;
    }

    public AlertDialogBuilder setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeListener(View.OnClickListener listener) {
        negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        // A listener whose text was never set is ignored, because a button is added only when its
        // text is non-null.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, wrap(positiveListener));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, wrap(negativeListener));
        }
        return builder.create();
    }

    /**
     * Adapts a View listener to the dialog API. A null listener still gives a working button that
     * just runs no callback.
     */
    private static DialogInterface.OnClickListener wrap(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // which is the button constant, such as BUTTON_POSITIVE, so getButton hands
                    // the listener the pressed Button view. The cast holds because build attaches
                    // this only to an AlertDialog.
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
    }
}
