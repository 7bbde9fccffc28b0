/*
 * Shows addresses in RecyclerView rows inflated from li_address_radio, each bound to a title and a
 * formatted description. Callers fill the public items list directly, and nothing here notifies
 * the RecyclerView, so callers must notify it after a change. Each view holder installs a
 * DispatchingClickListener, and handleClick maps a row's adapter position back to items and passes
 * that address to the listener given at construction.
 */
package com.raldarel.android.senukai.ui.checkout.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.selection.DispatchingClickListener;
import com.raldarel.android.senukai.data.models.response.addresses.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout's address list: one row per address, a tap hands the address to the listener.
 */
public class AddressSelectionAdapter
        extends RecyclerView.Adapter<AddressSelectionAdapter.AddressSelectionViewHolder> {

    public interface OnAddressSelectListener {
        void onAddressSelected(Address address);
    }

    public final List<Address> items = new ArrayList<>();
    public final OnAddressSelectListener listener;

    public AddressSelectionAdapter(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    public class AddressSelectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView infoView;

        public AddressSelectionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            infoView = itemView.findViewById(R.id.info);
            itemView.setOnClickListener(new DispatchingClickListener(this));
        }

        public static void handleClick(AddressSelectionViewHolder holder, View view) {
            // getAdapterPosition returns NO_POSITION while the row is being removed or the data
            // waits for a layout pass; such taps are dropped rather than reading items at -1.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                holder.getOuter().listener.onAddressSelected(holder.getOuter().items.get(position));
            }
        }

        /**
         * The holder is an inner class, so the enclosing adapter returned here supplies both the
         * items and the listener.
         */
        private AddressSelectionAdapter getOuter() {
            return AddressSelectionAdapter.this;
        }

        public void bind(Address address) {
            titleView.setText(address.getFormattedTitle());
            infoView.setText(address.getFormattedDescription(infoView.getContext()));
        }
    }

    @NonNull
    @Override
    public AddressSelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        return new AddressSelectionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.li_address_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressSelectionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
