/*
 * A RecyclerView that calls LoadListener.onLoad when the last laid-out child is the adapter's
 * final item. The call is guarded by canLoadMore and isLoading. isLoading is set true here and
 * must be reset by the caller after loading. advancePage keeps page in step with the paging:
 * load-more moves it forward, and a refresh resets it.
 */
package com.tn.omg.merchant.app.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class AutoLoadRecyclerView extends RecyclerView {

    public boolean canLoadMore = false;
    public boolean isLoading = false;
    public int pageSize = 15;
    public int page = 1;
    private LoadListener loadListener;

    public AutoLoadRecyclerView(Context context) {
        super(context);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addOnScrollListener(scrollListener);
    }

    public void setOnLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public interface LoadListener {
        void onLoad();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // Takes the last child in the layout manager's child order, which is null when nothing
            // is laid out.
            View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);

            if (lastChildView != null) {
                // The child's adapter position, compared against the last index (itemCount - 1).
                int lastChildPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                // Example: with itemCount 20, a last child at position 19 triggers one load; at
                // position 18 nothing happens.
                if (lastChildPosition == recyclerView.getLayoutManager().getItemCount() - 1 && loadListener != null && canLoadMore && !isLoading) {
                    isLoading = true;
                    loadListener.onLoad();
                }
            }

        }
    };

    /**
     * Example: with page 3, advancePage(true) gives 4, and advancePage(false) gives 1 for a fresh
     * first page.
     */
    public void advancePage(boolean loadMore) {
        if (loadMore) {
            page++;
        } else {
            page = 1;
        }
    }

}
