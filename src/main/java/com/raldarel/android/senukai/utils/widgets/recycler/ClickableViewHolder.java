/*
 * Installs one click listener on the row view that forwards to the onItemClickListener field,
 * reading the position when the click happens.
 */
package com.raldarel.android.senukai.utils.widgets.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder whose row click is reported to a listener with the holder's adapter position.
 */
public abstract class ClickableViewHolder extends RecyclerView.ViewHolder {
    public OnItemClickListener onItemClickListener;

    public ClickableViewHolder(View itemView) {
        super(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // The field is read at click time, so setting it to null silences clicks. The position may
        // be RecyclerView.NO_POSITION while the row is being removed.
        itemView.setOnClickListener(view -> {
            if (this.onItemClickListener != null) {
                this.onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
