/*
 * Binds one filter's options to check-box rows under a title row. The rows take their state from
 * the Option objects rather than from the check boxes. bind shows option.isActive(), and a tap
 * changes the option's value and then re-reads isActive to set the box. The adapter edits the
 * Option objects in the list it was given, so whoever passed that list sees each toggle.
 */
package com.raldarel.android.senukai.ui.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.filters.Option;

import java.util.List;

/**
 * Multi-choice option list with one header row at adapter position 0, so option i is shown at
 * adapter position i + 1. Tapping a row toggles its option: selected means the option's value
 * holds its base, cleared means null.
 */
public class FilterMultiSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; only the fact that they differ matters to getItemViewType and
     * onCreateViewHolder.
     */
    private static final int HEADER_TYPE = 1;

    private static final int VIEW_TYPE = 2;

    public final String title;

    public final List<Option> options;

    public FilterMultiSelectAdapter(String title, List<Option> options) {
        this.title = title;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header. An empty option list still produces one row, the title.
        return options.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER_TYPE : VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == HEADER_TYPE
                ? new HeaderViewHolder(inflater.inflate(2131558615, parent, false))
                : new MultiSelectViewHolder(inflater.inflate(R.layout.li_filter_multi_select, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the title. Any other position subtracts one to undo the header offset:
        // adapter position 3 binds options.get(2).
        if (getItemViewType(position) == HEADER_TYPE) {
            ((HeaderViewHolder) holder).titleView.setText(title);
        } else {
            ((MultiSelectViewHolder) holder).bind(options.get(position - 1));
        }
    }

    public class MultiSelectViewHolder extends RecyclerView.ViewHolder
            implements FilterSingleSelectAdapter.SelectionViewHolder {

        public final TextView title;

        public final CheckBox checkBox;

        public MultiSelectViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            checkBox = view.findViewById(R.id.check_box);
            // The click handler is attached to the whole row view, not only to the check box.
            view.setOnClickListener(new SelectionClickListener(this));
        }

        public void bind(Option option) {
            title.setText(option.getKey());
            // The box follows the model, so a recycled holder never carries over the previous
            // row's check state.
            setSelected(option.isActive());
        }

        @Override
        public boolean isSelected() {
            return checkBox.isChecked();
        }

        @Override
        public void setSelected(boolean selected) {
            checkBox.setChecked(selected);
        }

        @Override
        public void toggleSelection() {
            // Subtracting one maps the adapter position back to the option index, mirroring
            // onBindViewHolder.
            Option option = options.get(getAdapterPosition() - 1);
            // An active option is cleared by setting its value to null. An inactive one is
            // selected by copying its base into the value.
            option.setValue(option.isActive() ? null : option.getBase());
            // The box is set from isActive() after the change rather than by negating the old
            // state. It therefore shows whatever Option treats as active.
            setSelected(option.isActive());
        }

        /**
         * Takes the holder explicitly and only forwards to toggleSelection.
         */
        public static void onClickItem(MultiSelectViewHolder holder, View view) {
            holder.toggleSelection();
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Text view that onBindViewHolder fills with the adapter's title.
         */
        public final TextView titleView;

        public HeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
        }
    }
}
