package com.tn.omg.merchant.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The app's ViewPager, as the image browse layout names it.
 */
public class VViewPager extends ViewPager {

    public VViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
