package com.tn.omg.merchant.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose adapter is made of sections, each a header row followed by its children. The
 * header of the section at the top stays pinned over the list; the next section's header pushes
 * it up as it arrives.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * What the list needs from its adapter to draw the pinned header.
     */
    public interface HeaderViewProvider {
        int getSectionForPosition(int position);

        int getSectionViewType(int section);

        boolean isSectionHeader(int position);

        View getHeaderView(int section, View convertView, ViewGroup parent);
    }

    private HeaderViewProvider provider;
    private View headerView;
    private int headerViewType = -1;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        provider = adapter instanceof HeaderViewProvider ? (HeaderViewProvider) adapter : null;
        headerView = null;
        headerViewType = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (provider == null || getChildCount() == 0) {
            return;
        }
        int count = ((ListAdapter) provider).getCount();
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= count) {
            return;
        }
        int section = provider.getSectionForPosition(first);
        int viewType = provider.getSectionViewType(section);
        // The last header view is handed back for reuse when its type matches.
        headerView = provider.getHeaderView(section, viewType == headerViewType ? headerView : null, this);
        headerViewType = viewType;

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int headerHeight = headerView.getMeasuredHeight();
        headerView.layout(0, 0, width, headerHeight);

        // The next section header on screen pushes the pinned one up once it reaches it.
        int offset = 0;
        for (int i = 1; i < getChildCount() && first + i < count; i++) {
            if (provider.isSectionHeader(first + i)) {
                int top = getChildAt(i).getTop();
                if (top < headerHeight) {
                    offset = top - headerHeight;
                }
                break;
            }
        }

        canvas.save();
        canvas.translate(getPaddingLeft(), offset);
        headerView.draw(canvas);
        canvas.restore();
    }
}
