/*
 * Shows each SearchHistory entry's text in an item_search_history row. A tap anywhere on the row
 * container reports the row position to itemClickListener, and the caller maps that position back
 * to its own list.
 */
package com.tn.omg.merchant.app.adapter.search;

import android.content.Context;
import android.view.View;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.model.common.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends CommonAdapter<SearchHistory> {

    /**
     * Called directly on every row tap.
     */
    private OnHistoryClickListener itemClickListener;

    public SearchHistoryAdapter(Context context, List<SearchHistory> dataList) {
        super(context, dataList, R.layout.item_search_history);
    }


    public void setItemClickListener(OnHistoryClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnHistoryClickListener {
       void onHistoryClick(int position);
    }

    @Override
    public void convert(ItemHolder viewHolder, final int position, SearchHistory item) {
        viewHolder.setText(R.id.textView,item.getText());
        // The listener is on the fl_item container rather than the text, so the whole row is
        // tappable.
        viewHolder.setOnClickListener(R.id.fl_item,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onHistoryClick(position);
            }
        });
    }
}
