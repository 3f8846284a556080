/*
 * A ListView that asks a LoadListener for more data once the last item has scrolled into view. The
 * scroll listener is installed on attach. It fires only while canLoadMore is true and isLoading is
 * false, and it sets isLoading itself, so the caller must clear isLoading once loading ends. page
 * and pageSize are only stored here for the caller.
 */
package com.tn.omg.merchant.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class AutoLoadListView extends ListView {

    public boolean canLoadMore = false;
    public boolean isLoading = false;
    public int pageSize = 15;
    public int page = 1;
    private LoadListener loadListener;

    public AutoLoadListView(Context context) {
        super(context);
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setOnScrollListener replaces any scroll listener set on this list before it was
        // attached.
        setOnScrollListener(scrollListener);
    }

    public void setOnLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public interface LoadListener {
        void onLoad();
    }

    private OnScrollListener scrollListener = new OnScrollListener() {
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // Example: with 15 items, first visible 10 and 5 visible, 15 <= 15, so one load starts
            // and isLoading blocks repeats.
            if (totalItemCount <= (firstVisibleItem + visibleItemCount) && loadListener != null && canLoadMore && !isLoading) {
                isLoading = true;
                loadListener.onLoad();
            }
        }
    };
}
