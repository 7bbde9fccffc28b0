/*
 * Shows a selectable list of addresses in a RecyclerView, collapsed to the first three plus a
 * trailing "more" row until it is expanded. selectedId holds the ticked address; a row click goes
 * through setSelectedPosition, which moves the tick with partial notifications carrying an alive
 * flag and informs the listener. That Boolean payload reaches the payload overload of
 * onBindViewHolder, so only user-driven changes animate. Callers feed data through set, add and
 * setSelected.
 */
package com.raldarel.android.senukai.ui.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.utils.widgets.TickRadioButton;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ADDRESS = 1;
    private static final int TYPE_LOAD_MORE = 2;

    /**
     * Display order matches list order, and add inserts new addresses at index 0, shifting every
     * existing row down.
     */
    public final List<Address> items = new ArrayList<>();
    public final OnItemSelectListener listener;

    /**
     * Starts at 0 and becomes -1 when a position without an address is selected; either way a row
     * is ticked only if some address has that id.
     */
    public long selectedId = 0;
    /**
     * Once set to true the list stays expanded; no method here sets it back.
     */
    public boolean expanded = false;

    public AddressSelectionAdapter(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        public final TickRadioButton radioButton;
        public final TextView titleView;
        public final TextView infoView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio);
            titleView = itemView.findViewById(com.raldarel.android.senukai.R.id.title);
            infoView = itemView.findViewById(com.raldarel.android.senukai.R.id.info);
            itemView.setOnClickListener(this::onAddressClick);
        }

        public static void handleAddressClick(AddressViewHolder holder, View view) {
            holder.onAddressClick(view);
        }

        private void onAddressClick(View view) {
            // A user click counts as alive, so the tick change animates and the listener is told
            // about the new address.
            setSelectedPosition(getAdapterPosition(), true /* alive */);
        }

        public void bind(Address address, boolean alive) {
            radioButton.setChecked(selectedId == address.getId(), alive);
            titleView.setText(address.getFormattedTitle());
            infoView.setText(address.getFormattedDescription(infoView.getContext()));
        }

    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {

        public MoreViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(2131361995).setOnClickListener(this::onMoreClick);
        }

        public void bind() {

        }

        public static void handleMoreClick(MoreViewHolder holder, View view) {
            holder.onMoreClick(view);
        }

        private void onMoreClick(View v) {
            openMore();
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(Address address);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ADDRESS gets the "more" row.
        switch (viewType) {
            case TYPE_ADDRESS:
                return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558592, parent, false));
            default:
                return new MoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558649, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Address itemAtPosition = getItemByPosition(position);
        // Skips the "more" row and any position that no longer holds an address.
        if (getItemViewType(position) == TYPE_ADDRESS && itemAtPosition != null) {
            ((AddressViewHolder) holder).bind(itemAtPosition, false /* isAlive */);
        }
    }

    @Override
    public int getItemCount() {
        // Collapsed with 5 items: min(5, 3) + 1 = 4 rows. Expanded: 5 rows. With 2 items isOpen is
        // already true, so there are 2 rows and no "more" row; an empty list has 0 rows.
        return (isOpen() ? items.size() : Math.min(items.size(), 3)) + (!isOpen() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Rows below the visible address count are addresses and the row after them is "more";
        // with 5 collapsed items, positions 0 to 2 are addresses and position 3 is "more".
        return position < (isOpen() ? items.size() : Math.min(items.size(), 3))
                ? TYPE_ADDRESS
                : TYPE_LOAD_MORE;
    }

    /**
     * Linear scan by id, returning the first match or -1 when no address has the id.
     */
    private int getPositionById(long id) {
        for (int i = 0, size = items.size(); i < size; i++) {
            if (items.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    private void setSelectedPosition(int position, boolean isAlive) {
        // The old position is looked up before selectedId changes, so both the previously ticked
        // row and the new one get redrawn.
        int formerSelectedPosition = getPositionById(selectedId);
        Address address = getItemByPosition(position);
        selectedId = address != null ? address.getId() : -1;
        // Passing the Boolean as payload routes the rebind through the payload overload, which
        // redraws only that row's tick and texts.
        notifyItemChanged(formerSelectedPosition, isAlive);
        notifyItemChanged(position, isAlive);
        if (isAlive && address != null && listener != null) {
            listener.onItemSelected(address);
        }
        // Selecting a hidden address, such as setSelected on the item at index 4, expands the list
        // so the selection becomes visible.
        if (!isOpen() && position >= 3) {
            openMore();
        }
    }

    // The list shows at most three addresses plus a "more" row until it is expanded
    private boolean isOpen() {
        // With three or fewer items there is nothing to hide, so the list counts as open even when
        // expanded is false.
        return expanded || items.size() <= 3;
    }

    /**
     * Replaces the "more" row at index 3 with the hidden addresses: with 6 items, removing 1 row
     * and inserting 3 takes the list from 4 rows to 6.
     */
    private void openMore() {
        if (!expanded) {
            expanded = true;
            notifyItemRemoved(3);
            notifyItemRangeInserted(3, items.size() - 3);
        }
    }

    /**
     * A null list changes nothing. Filling an empty adapter animates as an insertion, while later
     * fills redraw everything.
     */
    public void set(List<Address> addresses) {
        boolean wasEmpty = items.size() == 0;
        if (addresses != null) {
            items.clear();
            items.addAll(addresses);
            if (wasEmpty) {
                notifyItemRangeInserted(0, items.size());
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * An unknown id maps to position -1, which sets selectedId to -1 and never calls the listener.
     */
    public void setSelected(long id, boolean isAlive) {
        setSelectedPosition(getPositionById(id), isAlive);
    }

    public void add(Address address) {
        items.add(0, address);
        if (!isOpen() && items.size() > getItemCount()) {
            notifyItemRemoved(getItemCount() - 2);
        }
        notifyItemInserted(0);
    }

    @Nullable
    private Address getItemByPosition(int position) {
        // Returns null for -1 and for the "more" row position, which the callers check before
        // binding or notifying the listener.
        return position >= 0 & position < items.size() ? items.get(position) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
            List<Object> payloads) {
        Address itemAtPosition = getItemByPosition(position);
        // Empty payloads mean a full bind. A payload rebinds the address row, animated only when
        // an alive flag was passed.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (getItemViewType(position) == TYPE_ADDRESS && itemAtPosition != null) {
            ((AddressViewHolder) holder).bind(itemAtPosition, payloads.contains(Boolean.TRUE));
        }
    }
}
