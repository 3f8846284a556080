/*
 * Adds to the platform DateUtils an enum naming four difference units.
 */
package com.tn.omg.merchant.app.view.picker.util;

public class DateUtils extends android.text.format.DateUtils {
    public static enum DifferenceMode {
        Second,
        Minute,
        Hour,
        Day
    }
}
