package com.tn.omg.merchant.app.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * The app's Toolbar, as the search result layout names it.
 */
public class VToolbar extends Toolbar {

    public VToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
