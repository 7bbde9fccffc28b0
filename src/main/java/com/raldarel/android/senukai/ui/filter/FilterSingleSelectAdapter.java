/*
 * Shows a single-choice list of filter options under one title row in a RecyclerView. Position 0
 * is always the header, and every later position maps to the option at that position minus one, so
 * three options give four rows. An option counts as chosen when its value is non-null. A tap goes
 * through SelectionClickListener to toggleSelection, which nulls the old option's value, sets the
 * tapped option's value to its base and then notifies the listener. selectedPosition is the shared
 * index into options that links these steps.
 */
package com.raldarel.android.senukai.ui.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raldarel.android.senukai.R;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.response.filters.Option;

import java.util.List;

public class FilterSingleSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER_TYPE = 1;

    private static final int VIEW_TYPE = 2;

    public final String title;

    public final List<Option> options;

    public final OnItemSelectListener listener;

    /**
     * Index into options, not an adapter position. It stays 0 when no option has a value, so the
     * first tap clears the first option.
     */
    public int selectedPosition = 0;

    public FilterSingleSelectAdapter(String title, List<Option> options, OnItemSelectListener listener) {
        this.listener = listener;
        this.title = title;
        this.options = options;
        // Picks the last option with a non-null value. For values null, "a", "b", the loop ends
        // with selectedPosition 2.
        for (int i = 0, size = options.size(); i < size; i++) {
            if (options.get(i).getValue() != null) {
                selectedPosition = i;
            }
        }
    }

    @Override
    public int getItemCount() {
        return options.size() + getHeaderCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER_TYPE) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, position);
        } else {
            // Subtracts the header row, so adapter position 1 binds options index 0.
            onBindSingleSelectViewHolder((SingleSelectViewHolder) holder, position - getHeaderCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == HEADER_TYPE
                ? onCreateHeaderViewHolder(parent)
                : onCreateSingleSelectViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header; every other position is an option row.
        return position == 0 ? HEADER_TYPE : VIEW_TYPE;
    }

    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.bind(title);
    }

    public void onBindSingleSelectViewHolder(SingleSelectViewHolder holder, int position) {
        holder.bind(options.get(position));
    }

    private HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558615, parent, false));
    }

    private SingleSelectViewHolder onCreateSingleSelectViewHolder(ViewGroup parent) {
        return new SingleSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558614, parent, false));
    }

    public void updateSelection() {
    }

    private int getHeaderCount() {
        return 1;
    }

    public class SingleSelectViewHolder extends RecyclerView.ViewHolder implements SelectionViewHolder {

        public final TextView title;

        public final RadioButton radioButton;

        public SingleSelectViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            radioButton = view.findViewById(2131362624);
            view.setOnClickListener(new SelectionClickListener(this));
        }

        private void handleClick(View view) {
            toggleSelection();
        }

        public void bind(Option option) {
            title.setText(option.getKey());
            setSelected(option.getValue() != null);
        }

        @Override
        public boolean isSelected() {
            return radioButton.isChecked();
        }

        @Override
        public void setSelected(boolean selected) {
            radioButton.setChecked(selected);
        }

        @Override
        public void toggleSelection() {
            // Clear the previously selected option before selecting the tapped one.
            options.get(selectedPosition).setValue(null);
            // Adds the header back to turn the options index into an adapter position. The old row
            // then rebinds and shows unchecked, because its value is now null.
            notifyItemChanged(selectedPosition + getHeaderCount());
            // For example, adapter position 3 becomes options index 2.
            selectedPosition = getAdapterPosition() - getHeaderCount();
            Option current = options.get(selectedPosition);
            // Marks the option as chosen by copying its base into its value, which bind later
            // reads as checked.
            current.setValue(current.getBase());
            // Checked directly rather than through a rebind, because only the old row was
            // notified.
            radioButton.setChecked(true);
            // The listener is optional; when it is null, only the callback is skipped.
            if (listener != null) {
                listener.onItemSelected();
            }
        }

        /**
         * Static entry point that SelectionClickListener uses to reach the private click handler.
         */
        public static void onClickItem(SingleSelectViewHolder holder, View view) {
            holder.handleClick(view);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public HeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
        }

        public void bind(String title) {
            titleView.setText(title);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected();
    }

    public interface SelectionViewHolder {
        boolean isSelected();

        void setSelected(boolean selected);

        void toggleSelection();
    }
}
