/*
 * Shows a list of delivery time intervals under one header row and lets the user pick one with
 * radio buttons. Adapter position 0 is always the header, so a list index equals the adapter
 * position minus one, and selectedPosition stores a list index, with -1 meaning none. When a row
 * is clicked, the adapter records that row's index and asks RecyclerView to rebind the previously
 * chosen row so its radio button clears. It then checks the clicked button and calls the
 * OnItemSelectListener, which can read the choice back through getSeleceted.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.raldarel.android.senukai.R;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime;

import java.util.Collections;
import java.util.List;

public class DeliveryTimeSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final String headerTitle;
    public final OnItemSelectListener listener;
    /**
     * This is an index into items, not an adapter position, and -1 means nothing is chosen. Every
     * row holder shares it and reads it in bind to decide its own radio button state.
     */
    public int selectedPosition = -1;
    /**
     * Starts as an empty list so getItemCount returns 1, the header alone, before setItems runs.
     */
    public List<DeliveryTime> items = Collections.emptyList();

    public DeliveryTimeSelectionAdapter(String headerTitle, OnItemSelectListener listener) {
        this.listener = listener;
        this.headerTitle = headerTitle;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so three delivery times give a count of 4.
        return items.size() + getHeaderCount();
    }

    private int getHeaderCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks the header at position 0, and every other position is type 2, a
        // delivery time row.
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Nullable
    public DeliveryTime getSeleceted() {
        // Returns null when nothing is chosen (-1) or when the stored index falls outside the
        // current list, for example after setItems supplies a shorter list.
        return selectedPosition >= 0 && selectedPosition < items.size()
                ? items.get(selectedPosition) : null;
    }

    public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder, int position) {
        headerViewHolder.bind(headerTitle);
    }

    public void onBindSingleSelectViewHolder(SingleSelectViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 1) {
            onBindHeaderViewHolder((HeaderViewHolder) viewHolder, position);
        } else {
            // Shifts by the header so that adapter position 1 binds items.get(0).
            onBindSingleSelectViewHolder((SingleSelectViewHolder) viewHolder, position - getHeaderCount());
        }
    }

    private HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558615, viewGroup, false));
    }

    private SingleSelectViewHolder onCreateSingleSelectViewHolder(ViewGroup viewGroup) {
        return new SingleSelectViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558608, viewGroup, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // RecyclerView passes the value from getItemViewType as the second argument, so 1 builds a
        // header holder and any other value builds a row holder.
        return position == 1 ? onCreateHeaderViewHolder(viewGroup) : onCreateSingleSelectViewHolder(viewGroup);
    }

    public void setItems(List<DeliveryTime> items, long selectedId) {
        // A null list is ignored: items, the selection and the display stay as they were, and
        // nothing is notified.
        if (items == null) {
            return;
        }
        this.items = items;
        // Only the first item whose id equals selectedId is chosen. If none matches,
        // selectedPosition keeps its earlier value, which is -1 on a fresh adapter.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == selectedId) {
                selectedPosition = i;
                break;
            }
        }
        // Rebinds everything, because both the list and the chosen index may have changed.
        notifyDataSetChanged();
    }

    public class SingleSelectViewHolder extends RecyclerView.ViewHolder implements SelectionViewHolder {

        public final TextView title;
        public final RadioButton radioButton;

        public SingleSelectViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            radioButton = view.findViewById(2131362624);
            view.setOnClickListener(this::onItemClicked);
        }

        void onItemClicked(View view) {
            toggleSelection();
        }

        public void bind(DeliveryTime deliveryTime) {
            title.setText(deliveryTime.getInterval());
            // Holders are reused, so each bind sets the radio button explicitly. For example,
            // adapter position 3 is checked only when selectedPosition is 2.
            setSelected(getAdapterPosition() - getHeaderCount() == selectedPosition);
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
            // Rebinding the previous row makes its bind uncheck it, since selectedPosition has
            // moved. With no earlier choice the previous value is -1, so the notified position is
            // 0, the header, which only rebinds its title.
            int previousSelectedPosition = selectedPosition;
            selectedPosition = getAdapterPosition() - getHeaderCount();
            notifyItemChanged(getHeaderCount() + previousSelectedPosition);
            // The clicked row is checked directly rather than through a rebind.
            radioButton.setChecked(true);
            // The listener runs after selectedPosition is updated, so getSeleceted already returns
            // the clicked item. A null listener is skipped.
            if (listener != null) {
                listener.onItemSelected();
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public HeaderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }

        public void bind(String title) {
            this.title.setText(title);
        }
    }

    public interface SelectionViewHolder {
        boolean isSelected();
        void setSelected(boolean selected);
        void toggleSelection();
    }

    public interface OnItemSelectListener {
        void onItemSelected();
    }

}
