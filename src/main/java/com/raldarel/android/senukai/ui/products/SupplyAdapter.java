/*
 * Lists the stores that stock a product, ordered by distance from the user once a location is
 * known. set copies in a list that is sorted by distance if a location is already known.
 * setLocation re-sorts the current rows when the location arrives or changes. Each row shows name,
 * address, stock status colour and text, and distance. A tap goes back to the
 * ItemSelectionListener with the item at the holder's current position.
 */
package com.raldarel.android.senukai.ui.products;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.products.StoreSupply;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.LocationUtils;
import com.raldarel.android.senukai.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SupplyAdapter extends RecyclerView.Adapter<SupplyAdapter.SupplyViewHolder> {

    public static class DistanceComparator implements Comparator<StoreSupply> {

        public final LocationUtils locationUtils;
        public final LatLng origin;

        public DistanceComparator(LocationUtils utils, LatLng origin) {
            this.locationUtils = utils;
            this.origin = origin;
        }

        /**
         * Orders by straight-line distance from origin, nearest first. Each comparison computes
         * both distances anew.
         */
        @Override
        public int compare(StoreSupply item1, StoreSupply item2) {
            float dist1 = locationUtils.getDistance(origin, new LatLng(item1.getLatitude(), item1.getLongitude()));
            float dist2 = locationUtils.getDistance(origin, new LatLng(item2.getLatitude(), item2.getLongitude()));
            // Example: distances 1.2 and 3.4 give -1, so the first store sorts earlier. Ties give
            // 0, and Collections.sort is stable, so equally distant stores keep their input order.
            return dist1 < dist2 ? -1 : dist1 > dist2 ? 1 : 0;
        }
    }

    public final List<StoreSupply> items = new ArrayList<>();

    public final ItemSelectionListener listener;

    /**
     * Null until setLocation is called. While null, rows are not sorted and the distance text is
     * empty.
     */
    public Location location;
    public final LocationUtils locationUtils = new LocationUtils();

    public SupplyAdapter(ItemSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Sorts the given list in place and returns the same list. Without a location, or with an
     * empty list, the order is left unchanged.
     */
    private List<StoreSupply> sort(List<StoreSupply> toSort) {
        if (location != null && toSort.size() > 0) {
            Collections.sort(toSort, new DistanceComparator(locationUtils, new LatLng(location.getLatitude(), location.getLongitude())));
        }
        return toSort;
    }

    @Nullable
    public StoreSupply getItem(int position) {
        // Any position outside 0..count-1 yields null, including RecyclerView.NO_POSITION (-1).
        if (position < getItemCount() && position >= 0) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The caller's list is sorted in place before its elements are copied into items.
     */
    public void set(List<StoreSupply> products) {
        items.clear();
        items.addAll(sort(products));
        notifyDataSetChanged();
    }

    public void setLocation(Location location) {
        // Records whether this is the first location before the field is overwritten.
        boolean noUserPosition = this.location == null;
        this.location = location;
        sort(items);
        if (noUserPosition) {
            // On the first location the row count stays the same. A range change over all rows
            // rebinds them in the new order, with distances now filled in.
            notifyItemRangeChanged(0, getItemCount());
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(SupplyViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public SupplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SupplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_store, parent, false));
    }

    public class SupplyViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView, distanceView, addressView, stockView;
        public final ImageView iconView;

        public SupplyViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.name);
            this.addressView = view.findViewById(R.id.address);
            this.iconView = view.findViewById(R.id.storeStatus);
            this.stockView = view.findViewById(R.id.storeStatusLabel);
            this.distanceView = view.findViewById(R.id.distance);

            view.setOnClickListener(this::handleItemClick);
        }

        /**
         * Returns an empty string before any location is known, so the distance field is cleared
         * rather than left stale.
         */
        private String getDistance(double latitude, double longitude) {
            if (location != null) {
                return locationUtils.getReadableDistance(new LatLng(latitude, longitude),
                        new LatLng(location.getLatitude(), location.getLongitude()));
            }

            return "";
        }

        /**
         * Low stock uses red. Otherwise the colour is green_spring.
         */
        private int getStockColor(boolean isLowTock) {
            return ColorUtils.getColor(itemView.getContext(), isLowTock ? R.color.red : R.color.green_spring);
        }

        private String getStockText(boolean isLowStock) {
            return ResourceUtils.getString(itemView.getContext(), isLowStock ? R.string.stock_low : R.string.stock_available);
        }

        /**
         * Entry point for DispatchingClickListener.
         */
        public static void onItemClick(SupplyViewHolder holder, View view) {
            holder.handleItemClick(view);
        }

        /**
         * If the holder has no adapter position (-1), getItem returns null and the listener
         * receives null with position -1.
         */
        private void handleItemClick(View view) {
            if (listener != null) {
                listener.onItemSelected(getItem(getAdapterPosition()), getAdapterPosition());
            }
        }

        /**
         * A null item leaves the views holding whatever they showed when last bound.
         */
        public void bind(@Nullable StoreSupply item) {
            if (item != null) {
                nameView.setText(item.getName());
                addressView.setText(item.getFormatedAddress());
                stockView.setText(getStockText(item.isLowStock()));
                iconView.setColorFilter(getStockColor(item.isLowStock()));
                distanceView.setText(getDistance(item.getLatitude(), item.getLongitude()));
            }
        }
    }

    public interface ItemSelectionListener {
        void onItemSelected(StoreSupply item, int position);
    }
}
