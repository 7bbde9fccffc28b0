/*
 * Holds the caller's list by reference, so removeItem changes that same list and then animates the
 * removal. Each bind replaces the holder's click listener before handing the holder to
 * onBindHolder, so a recycled holder reports to this adapter.
 */
package com.raldarel.android.senukai.utils.widgets.recycler.adapter;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.raldarel.android.senukai.utils.widgets.recycler.ClickableViewHolder;

import java.util.List;

/**
 * A list adapter whose rows swipe open; a tap on a row reaches onItemClick with its holder.
 */
public abstract class RecyclerArraySwipeAdapter<T, VH extends ClickableViewHolder>
        extends RecyclerSwipeAdapter<VH> {

    public List<T> items;
    /**
     * Read when this field initializer runs, after RecyclerSwipeAdapter's constructor, so it holds
     * the manager that constructor set.
     */
    public final SwipeItemRecyclerMangerImpl itemManager = mItemManger;

    public RecyclerArraySwipeAdapter(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Out-of-range positions are ignored.
     */
    public void removeItem(int position) {
        // With three items, position 3 or -1 is ignored, and position 1 removes the middle item.
        if (items != null && position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        holder.setOnItemClickListener((view, adapterPosition) -> onItemClick(holder, adapterPosition));
        onBindHolder(holder, position);
    }

    public abstract void onBindHolder(VH holder, int position);

    public abstract void onItemClick(VH holder, int position);

    public abstract void notifyDatasetChanged();
}
