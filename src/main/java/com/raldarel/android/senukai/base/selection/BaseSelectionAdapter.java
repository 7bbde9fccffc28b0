/*
 * RecyclerView adapter base that holds a list of items and one selected position, where -1 means
 * nothing is selected. Subclasses supply the row layout id and the view holder; rows are inflated
 * here and filled through the holder's bind. setSelected redraws the old and new rows. When asked,
 * it also pushes the new position into a relay that listeners read through getClickObservable.
 */
package com.raldarel.android.senukai.base.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import rx.Observable;

public abstract class BaseSelectionAdapter<T>
        extends RecyclerView.Adapter<BaseSelectionAdapter<T>.BaseSelectionViewHolder> {

    public final List<T> items;
    /**
     * A PublishRelay passes on only the positions emitted after a subscriber joins, so earlier
     * selections are not replayed.
     */
    public final Relay<Integer, Integer> clickSubject;

    /**
     * -1 means no selection; isSelected and getSelected both depend on this value being negative.
     */
    public int selectedPosition = -1;

    public BaseSelectionAdapter() {
        // serialized wrapper around a fresh relay
        clickSubject = PublishRelay.<Integer>create().toSerialized();
        items = new ArrayList<>();
    }

    public Observable<Integer> getClickObservable() {
        return clickSubject;
    }

    @Nullable
    public T getItem(int position) {
        // Positions out of range, including -1, return null instead of throwing, so getSelected is
        // null when nothing is selected.
        return position >= 0 && position < getItemCount() ?
                items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Nullable
    public T getSelected() {
        return getItem(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isSelected() {
        return selectedPosition >= 0;
    }

    /**
     * Copies the elements into the adapter's own list and leaves selectedPosition as it was.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelected(int position, boolean fireEvent) {
        int previousSelected = selectedPosition;

        selectedPosition = position;

        // Example: moving from 2 to 5 redraws rows 2 and 5, so the old row unchecks and the new
        // one checks. With no previous selection, only the new row is redrawn.
        if (previousSelected >= 0) {
            notifyItemChanged(previousSelected);
        }

        notifyItemChanged(selectedPosition);

        // The position is stored before the event fires, so subscribers that call getSelected see
        // the new item.
        if (fireEvent) {
            clickSubject.call(selectedPosition);
        }
    }

    @Override
    public void onBindViewHolder(BaseSelectionViewHolder holder,
                                 int position) {
        holder.bind(items.get(position));
    }

    @Override
    public BaseSelectionViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getViewResourceId(), parent, false));
    }

    public abstract BaseSelectionViewHolder createViewHolder(View itemView);

    public abstract int getViewResourceId();

    public abstract class BaseSelectionViewHolder extends RecyclerView.ViewHolder {

        public BaseSelectionViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new DispatchingClickListener(this));
        }

        private void onViewClick(View view) {
            select();
        }

        public void bind(T item) {
        }

        public void select() {
            setSelected(getAdapterPosition(), true);
        }

        public static void handleClick(BaseSelectionAdapter.BaseSelectionViewHolder holder, View view) {
            holder.onViewClick(view);
        }

    }

    public interface ItemSelectionListener {

        void onItemSelected(int position);
    }
}
