/*
 * Backs the header/footer adapter's content section with a List: the content count is the list
 * size, and each mutator changes the list and then sends a change notice indexed by content
 * position, not adapter position. A null list reads as zero content items until addAll creates
 * one.
 */
package com.raldarel.android.senukai.utils.widgets.recycler.adapter.header;

import com.raldarel.android.senukai.utils.widgets.recycler.ClickableViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * This immediate class knowns that it manages an array of objects (List); it provides tools for handling of that array
 */
public abstract class HeaderFooterRecyclerArrayAdapter<T, VH extends ClickableViewHolder, HVH extends ClickableViewHolder, FVH extends ClickableViewHolder> extends AbstractHeaderFooterRecyclerAdapter<VH, HVH, FVH>
{
    public List<T> items = new ArrayList<>();

    public HeaderFooterRecyclerArrayAdapter(final List<T> items)
    {
        super();
        // The caller's list replaces the empty initial one and may be null; getContentItemCount
        // and addAll treat null as empty.
        this.items = items;
    }

    public void addAll(final List<T> items)
    {
        if(this.items == null)
        {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getContentItemCount()
    {
        return (this.items != null) ? this.items.size() : 0;
    }

    public List<T> getData()
    {
        return this.items;
    }

    public void removeItem(int index)
    {
        // Bounds are checked against the content count, so an out-of-range index, or any index on
        // a null list, does nothing.
        if(index >= 0 && index < this.getContentItemCount())
        {
            this.items.remove(index);
            this.notifyContentItemRemoved(index);
        }
    }

    public void replaceAll(final List<T> items)
    {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void replaceAllSilent(final List<T> items)
    {
        // Unlike replaceAll, nothing is notified, so the caller must trigger a refresh before the
        // view reads positions again.
        this.items = items;
    }

    public void replaceItem(int index, final T item)
    {
        if(index >= 0 && index < this.getContentItemCount())
        {
            this.items.remove(index);
            this.items.add(index, item);

            this.notifyContentItemChanged(index);
        }
    }
}
