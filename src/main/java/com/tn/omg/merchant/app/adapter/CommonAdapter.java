/*
 * A RecyclerView adapter base that can show one optional header view at position 0 ahead of the
 * item list. Subclasses only implement convert. The header rule lives in getItemViewType, and the
 * count, holder creation, binding and grid spans all read it. A holder created for type 0 wraps
 * the header view; every other holder inflates layoutRes. When a header exists, bindItem and
 * getPosition move each holder's layout position back by one before reading items.
 */
package com.tn.omg.merchant.app.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter {

	/**
	 * The list is read whenever a row is bound, so a change to it shows only after refresh or
	 * notifyDataChanged. When it is null, only the header is counted.
	 */
	public List<T> items;
	public Context context;
	/**
	 * position here is the index into items, already moved past the header.
	 */
	public abstract void convert(ItemHolder helper, int position, T item);

	private int layoutRes;
	private View headerView;

	public CommonAdapter(Context context, List<T> items, int layoutRes) {
		this.context = context;
		this.items = items;
		this.layoutRes = layoutRes;
	}

	// Item count, with the header view counted as one extra item
	@Override
	public int getItemCount() {
		if (items == null) {
			return headerView == null ? 0 : 1;
		}
		return headerView == null ? items.size() : items.size() + 1;
	}

	/**
	 * For type 0 with a header, the holder wraps the stored header view itself; nothing is
	 * inflated.
	 */
	public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
		if (headerView != null && viewType == 0) {
			return new ItemHolder(headerView);
		}
		// attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
		// the root's layout params are built.
		return new ItemHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ItemHolder)holder, position);
	}

	// Lets the header span the full row in a grid
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		if (manager instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// With a span count of 3, the header gets 3 spans, so it fills a whole row,
					// and each item gets 1.
					return CommonAdapter.this.getItemViewType(position) == 0 ? gridLayoutManager.getSpanCount() : 1;
				}
			});
		}
	}

	// A header that was there is reported removed and a new one inserted, so the list's count
	// follows getItemCount when a header is replaced or cleared with null.
	public void setHeaderView(View headerView) {
		boolean hadHeader = this.headerView != null;
		this.headerView = headerView;
		if (hadHeader) {
			notifyItemRemoved(0);
		}
		if (headerView != null) {
			notifyItemInserted(0);
		}
	}

	public void addHeaderView(View headerView) {
		setHeaderView(headerView);
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public void notifyDataChanged() {
		notifyDataSetChanged();
	}

	/**
	 * On a staggered grid, full span is set on every attach with a header: true at layout position
	 * 0 and false elsewhere, so a recycled header holder does not stay full width.
	 */
	public void onAttachedItem(ItemHolder holder) {
		super.onViewAttachedToWindow(holder);
		ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
		if (headerView != null && lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
			StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
			p.setFullSpan(holder.getLayoutPosition() == 0);
		}
	}

	/**
	 * The list index comes from the holder's layout position, not from the position argument. With
	 * a header, layout position 3 reads items.get(2).
	 */
	public void bindItem(ItemHolder holder, int position) {
		if (getItemViewType(position) != 0) {
			int pos = getPosition(holder);
			convert(holder, pos, items.get(pos));
		}
	}

	// View type 0 is the header, 1 a normal item
	@Override
	public int getItemViewType(int position) {
		return headerView != null && position == 0 ? 0 : 1;
	}

	/**
	 * Example: with a header, layout position 0 gives -1 and 1 gives 0; without one, positions
	 * pass through unchanged.
	 */
	public int getPosition(ItemHolder holder) {
		int position = holder.getLayoutPosition();
		return headerView != null ? position - 1 : position;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		onAttachedItem((ItemHolder)holder);
	}

}
