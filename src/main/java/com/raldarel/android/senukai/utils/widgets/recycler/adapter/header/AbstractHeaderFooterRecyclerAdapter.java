package com.raldarel.android.senukai.utils.widgets.recycler.adapter.header;

import android.view.View;

import com.raldarel.android.senukai.utils.widgets.recycler.ClickableViewHolder;

/**
 * This class only knows about all types of items - header, content, footer.
 * Not knowing what type of state it manages, it has to provide a general solution to handling actions.
 * For onClick, content item clicks are forwarded to an OnItemClickListener with the position relative to the content items.
 */
public abstract class AbstractHeaderFooterRecyclerAdapter<VH extends ClickableViewHolder, HVH extends ClickableViewHolder, FVH extends ClickableViewHolder> extends HeaderFooterRecyclerAdapter<VH, HVH, FVH>
{
    public OnItemClickListener onItemClickListener;

    public AbstractHeaderFooterRecyclerAdapter()
    {
        super();
    }

    /**
     * Click listener object forwarder, but also converts absolute adapter position to relative content position
     * @param view View that was clicked
     * @param position Absolute adapter item position
     */
    private void onContentItemClick(View view, int position)
    {
        // Subtracting the header count gives a content-relative index. For example, with 2
        // headers, adapter position 5 is reported as content position 3. With no listener set,
        // clicks are dropped.
        if(this.onItemClickListener != null) { this.onItemClickListener.onItemClick(view, position - this.getHeaderItemCount()); }
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Final so every content holder gets the click forwarder before the subclass binds it.
     * Subclasses bind through onBindContentHolder instead.
     */
    @Override
    public final void onBindContentItemViewHolder(VH holder, int position)
    {
        // The listener is set again on every bind, so a recycled holder always forwards to this
        // adapter.
        holder.setOnItemClickListener((View view, int adapterPosition) ->
        {
            AbstractHeaderFooterRecyclerAdapter.this.onContentItemClick(view, adapterPosition);
        });

        this.onBindContentHolder(holder, position);
    }

    public abstract void onBindContentHolder(VH holder, int position);
}
