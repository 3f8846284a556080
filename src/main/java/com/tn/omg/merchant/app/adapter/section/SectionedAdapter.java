package com.tn.omg.merchant.app.adapter.section;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tn.omg.merchant.app.view.PinnedHeaderListView;

/**
 * Flattens sections into one list where each section is a header row followed by its children.
 * With section sizes 2 and 3, positions 0 and 3 are headers, 1–2 and 4–6 are children, and
 * getCount is 7.
 */
public abstract class SectionedAdapter extends BaseAdapter implements PinnedHeaderListView.HeaderViewProvider {

    private static int sectionViewType = 0;
    private static int childViewType = 0;

    /**
     * Lookups and sizes are cached. They stay valid only until notifyDataSetChanged or
     * notifyDataSetInvalidated clears them, so subclasses must call one of these after changing
     * their data.
     */
    private SparseArray<Integer> sectionCache = new SparseArray<>();
    private SparseArray<Integer> positionCache = new SparseArray<>();
    private SparseArray<Integer> sizeCache = new SparseArray<>();
    private int cachedItemCount = -1;
    private int cachedSectionCount = -1;


    @Override
    public final Object getItem(int position) {
        return getChildItem(getSectionForPosition(position),
            getPositionInSection(position));
    }

    @Override
    public final long getItemId(int position) {
        return getChildItemId(getSectionForPosition(position),
            getPositionInSection(position));
    }

    @Override
    public final int getItemViewType(int position) {
        // Header view types are offset by getChildTypeCount. With the defaults a header is type 1
        // and a child is type 0, both within the 2 reported by getViewTypeCount.
        return isSectionHeader(position)
            ? getChildTypeCount() + getSectionViewType(getSectionForPosition(position))
            : getChildViewType(getSectionForPosition(position),
            getPositionInSection(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return isSectionHeader(position)
            ? getHeaderView(getSectionForPosition(position), convertView, parent)
            : getItemView(getSectionForPosition(position),
            getPositionInSection(position), convertView,
            parent);
    }

    @Override
    public final int getViewTypeCount() {
        return getHeaderTypeCount() + getChildTypeCount();
    }

    /**
     * Returns the total number of view types by the headers.
     * Headers can all be represented by the same layout or different ones.
     * The default implementation assumes that headers are represented by
     * the same layout resource. Subclasses need to override this method
     * appropriately if different layout resources are used to represent
     * headers.
     */
    public int getHeaderTypeCount() {
        return 1;
    }

    /**
     * Returns the total number of view types by the children.
     */
    public int getChildTypeCount() {
        return 1;
    }

    /**
     * Returns the number of sections, computed once until the data set changes.
     */
    private int getCachedSectionCount() {
        // A negative value means the count is not yet known; getSectionCount is then asked once.
        return (cachedSectionCount >= 0) ?
            cachedSectionCount :
            (cachedSectionCount = getSectionCount());
    }

    private int getSectionSize(int section) {
        Integer count = sizeCache.get(section);
        if (count != null) {
            return count;
        }
        int size = getItemCountInSection(section);
        sizeCache.put(section, size);
        return size;
    }

    @Override
    public final int getSectionForPosition(int adapterPosition) {
        Integer cached = sectionCache.get(adapterPosition);
        if (cached != null) {
            return cached;
        }
        int start = 0;
        for (int i = 0; i < getCachedSectionCount(); i++) {
            // The +1 covers the header, so a section with no children still takes one position.
            int end = start + getSectionSize(i) + 1;
            if (adapterPosition >= start && adapterPosition < end) {
                sectionCache.put(adapterPosition, i);
                return i;
            }
            // we use +1 because we also count the section header at position 0
            start = end;
        }
        // A position past the last section falls back to section 0 and is not cached.
        return 0;
    }

    /**
     * Returns the type of view that is used by the specified section header
     * at position <code>section</code>. Subclasses should override this method
     * if more than one type of section header is used.
     */
    @Override
    public int getSectionViewType(int section) {
        return sectionViewType;
    }

    /**
     * Returns the type of view that is used by the specified child item at
     * position <code>position</code> in the section <code>section</code>.
     * Subclasses should override this method if more than one type of child
     * item is used.
     */
    public int getChildViewType(int section, int position) {
        return childViewType;
    }

    /**
     * Translates an adapter position into a section-specific position.
     */
    public int getPositionInSection(int adapterPosition) {
        // A header position yields -1. With sizes 2 and 3, position 5 gives 5 - 3 - 1 = 1.
        Integer cached = positionCache.get(adapterPosition);
        if (cached != null) {
            return cached;
        }
        int start = 0;
        for (int i = 0; i < getCachedSectionCount(); i++) {
            int end = start + getSectionSize(i) + 1;
            if (adapterPosition >= start && adapterPosition < end) {
                // we use -1 because we also count the section header at position 0
                int position = adapterPosition - start - 1;
                positionCache.put(adapterPosition, position);
                return position;
            }
            // we use +1 because we also count the section header at position 0
            start = end;
        }
        return 0;
    }


    /**
     * Returns <code>true</code> if the item at the specified adapter
     * position is a section header.
     */
    @Override
    public final boolean isSectionHeader(int position) {
        // Not cached: it walks the headers until one matches or is passed, one step per preceding
        // section. Positions beyond the last section give false.
        int start = 0;
        for (int i = 0; i < getCachedSectionCount(); i++) {
            if (position == start) {
                return true;
            } else if (position < start) {
                return false;
            }
            // we use +1 because we also count the section header
            start = start + getSectionSize(i) + 1;
        }
        return false;
    }


    public abstract int getSectionCount();

    public abstract int getItemCountInSection(int section);

    public abstract Object getChildItem(int section, int position);

    public abstract long getChildItemId(int section, int position);


    @Override
    public abstract View getHeaderView(int section, View convertView,
                                       ViewGroup parent);

    public abstract View getItemView(int section, int position,
                                     View convertView, ViewGroup parent);


    @Override
    public final int getCount() {
        // Computed once and reused until one of the notify methods resets it to -1.
        return (cachedItemCount >= 0) ?
            cachedItemCount :
            (cachedItemCount = calculateCount());
    }

    private int calculateCount() {
        int count = 0;
        // we need to take into account the section headers
        for (int i = 0; i < getCachedSectionCount(); i++) {
            // Adds one per section for its header, matching the positions walked in
            // getSectionForPosition.
            count += (getSectionSize(i) + 1);
        }
        return count;
    }

    @Override
    public void notifyDataSetChanged() {
        // thresholds might have changed
        this.sectionCache.clear();
        this.positionCache.clear();
        this.sizeCache.clear();
        this.cachedItemCount = -1;
        this.cachedSectionCount = -1;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        // thresholds might have changed
        this.sectionCache.clear();
        this.positionCache.clear();
        this.sizeCache.clear();
        this.cachedItemCount = -1;
        this.cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }
}
