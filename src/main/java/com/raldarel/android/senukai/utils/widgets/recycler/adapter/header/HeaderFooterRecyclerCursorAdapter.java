/*
 * Backs the header/footer adapter's content section with a Cursor, whose row count is the content
 * item count, and a null cursor counts as zero rows. swapCursor replaces the reference and
 * refreshes the whole adapter, while swapCursorSilent only replaces it.
 */
package com.raldarel.android.senukai.utils.widgets.recycler.adapter.header;

import android.database.Cursor;

import com.raldarel.android.senukai.utils.widgets.recycler.ClickableViewHolder;

/**
 * This immediate class knowns that it manages a cursor (Cursor)
 */
public abstract class HeaderFooterRecyclerCursorAdapter<VH extends ClickableViewHolder, HVH extends ClickableViewHolder, FVH extends ClickableViewHolder> extends AbstractHeaderFooterRecyclerAdapter<VH, HVH, FVH>
{
    public Cursor cursor;

    public HeaderFooterRecyclerCursorAdapter(final Cursor cursor)
    {
        super();
        this.cursor = cursor;
    }

    @Override
    public int getContentItemCount()
    {
        return (this.cursor != null) ? this.cursor.getCount() : 0;
    }

    public Cursor getCursor()
    {
        return this.cursor;
    }

    public void swapCursor(Cursor cursor)
    {
        // The previous cursor is dropped here without being closed.
        this.cursor = cursor;
        this.notifyDataSetChanged();
    }

    public void swapCursorSilent(Cursor cursor)
    {
        this.cursor = cursor;
    }
}
