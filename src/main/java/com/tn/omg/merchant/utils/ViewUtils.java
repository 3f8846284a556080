/*
 * Caches findViewById results per root view in a SparseArray kept as that view's tag, so the tag
 * must hold nothing else; an id that was not found is searched again on the next call.
 */
package com.tn.omg.merchant.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewUtils {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewWithCache(View view, int res) {
        SparseArray<View> array = (SparseArray) view.getTag();
        if (array == null) {
            array = new SparseArray();
            view.setTag(array);
        }
        View v = array.get(res);
        if (null == v) {
            v = view.findViewById(res);
            array.put(res, v);
        }
        return (T) v;
    }
}
