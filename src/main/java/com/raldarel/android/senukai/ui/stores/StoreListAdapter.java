/*
 * Turns a flat list of stores into a sectioned RecyclerView list. Stores are sorted by city, and
 * when a location is known the three nearest stores are copied to the front under a header of
 * their own. Both set and setLocation rebuild the rows from the stored list and location, then
 * refresh the whole list. Each LineItem is a city header or a store and carries the index of its
 * section's header, which onBindViewHolder passes to the SuperSLIM layout params. Store rows show
 * a distance only while a location is set, and clicks go to the listener.
 */
package com.raldarel.android.senukai.ui.stores;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.utils.LocationUtils;
import com.raldarel.android.senukai.utils.stream.ListStream;
import com.tonicartos.superslim.LayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The rows actually shown; reload rebuilds them from stores.
     */
    public final List<LineItem> items = new ArrayList<>();
    public final Context context;
    public final LocationUtils locationUtils = new LocationUtils();
    public final OnStoreClickListener listener;

    /**
     * The source list as last passed to set; reload sorts a copy, not this list.
     */
    public List<Store> stores = new ArrayList<>();
    public Location location;

    public StoreListAdapter(Context context, OnStoreClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Emits a header whenever the city id differs from the previous store's, then the store, with
     * each row pointing at the current header's index. Example: stores in cities 5, 5 and 7 give
     * header(0), store(0), store(0), header(3), store(3). A store with no city joins the current
     * section and adds no header.
     */
    private static List<LineItem> groupByCity(List<Store> stores) {
        List<LineItem> items = new ArrayList<>();
        long currentCityId = -1;
        int headerIndex = 0;

        for (int i = 0, size = stores.size(); i < size; i++) {
            Store store = stores.get(i);
            City storeCity = store.getCity();

            if (storeCity != null && storeCity.getId() != currentCityId) {
                currentCityId = storeCity.getId();
                headerIndex = items.size();
                items.add(new LineItem(headerIndex, true, storeCity));
            }

            items.add(new LineItem(headerIndex, false, store));
        }

        return items;
    }

    /**
     * A null first store sorts after a non-null second, and two nulls are equal. Otherwise the
     * first store's own city-name comparison decides.
     */
    private static int compareByCityName(Store first, Store second) {
        if (first != null) return first.compareCityname(second);
        else if (second != null) return 1;
        return 0;
    }

    /**
     * Sorts a copy, prepends the nearest stores if a location is known, regroups everything into
     * rows and redraws the whole list.
     */
    private void reload() {
        items.clear();
        ArrayList<Store> storesCopy = new ArrayList<>(stores);
        sortStoresByCity(storesCopy);
        if (location != null) {
            // Nearest stores go first, grouped under their own header
            storesCopy.addAll(0, getNearestStores(storesCopy, 3));
        }
        items.addAll(ListStream.from(storesCopy)
                .flatten()
                .flatMap(StoreListAdapter::groupByCity)
                .collect());
        notifyDataSetChanged();
    }

    @Nullable public LineItem getItem(int position) {
        // Out-of-range positions return null instead of throwing; getItemViewType then reports a
        // store row and onBindViewHolder skips binding.
        return position >= 0 && position < getItemCount() ? items.get(position) : null;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public int getItemViewType(int position) {
        LineItem item = getItem(position);
        // 1 means a header row and 2 a store row; onCreateViewHolder uses the same values.
        return item != null && item.isHeader ? 1 : 2;
    }

    /**
     * Sorts a copy by distance from the current location and returns clones of the first count
     * stores. Each clone gets its full address and a city with id 0, so groupByCity puts the
     * clones under their own header. Without a location or context, or with no stores, it returns
     * an empty list. Any exception is swallowed and whatever was built so far is returned, so with
     * fewer stores than count the result holds every store there is.
     */
    public List<Store> getNearestStores(List<Store> storesList, int count) {
        List<Store> storeListCopy = new ArrayList<>(storesList);
        List<Store> nearestStores = new ArrayList<>();

        try {
            if (location != null && locationUtils != null && storeListCopy.size() > 0 &&
                    context != null) {
                Collections.sort(storeListCopy,
                        new StoreListAdapter.DistanceComparator(locationUtils,
                                new LatLng(location.getLatitude(), location.getLongitude())));

                for (int i = 0; i < count; i++) {
                    nearestStores.add(Store.clone(storeListCopy.get(i))
                            .address(storeListCopy.get(i).getFullStoreAddress())
                            .city(City.create(0,
                                    context.getString(2131886482)))
                            .build());
                }
            }
        } catch (Exception e) {

        }

        return nearestStores;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        LineItem item = getItem(position);
        View view = holder.itemView;
        // Converted into SuperSLIM params so the section data can be set on every bind.
        final LayoutManager.LayoutParams layoutParams = LayoutManager.LayoutParams.from(view.getLayoutParams());

        if (item != null) {
            if (item.isHeader) {
                ((HeaderViewHolder) holder).bind(item.getItem());
            } else {
                ((ContentViewHolder) holder).bind(item.getItem());
            }

            // Tells the layout manager at which header index this row's section starts.
            layoutParams.setFirstPosition(item.position);
            layoutParams.isHeader = item.isHeader;
        }

        layoutParams.headerDisplay = 1;
        view.setLayoutParams(layoutParams);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.view_store_list_header, parent, false));
        }

        return new StoreListAdapter.ContentViewHolder(
                LayoutInflater.from(context).inflate(R.layout.view_store_list_item, parent, false),
                listener);
    }

    /**
     * Keeps the list reference as given and rebuilds the rows at once.
     */
    public void set(List<Store> stores) {
        this.stores = stores;
        reload();
    }

    /**
     * Passing null drops the nearest-stores section and the distances on the rebuild.
     */
    public void setLocation(Location location) {
        this.location = location;
        reload();
    }

    public List<Store> sortStoresByCity(List<Store> stores) {
        Collections.sort(stores, StoreListAdapter::compareByCityName);
        return stores;
    }

    /**
     * Orders stores nearest first by their distance from origin, as measured by LocationUtils;
     * equal distances compare as 0.
     */
    @VisibleForTesting public static class DistanceComparator implements Comparator<Store>{
        public final LocationUtils locationUtils;
        public final LatLng origin;

        public DistanceComparator(LocationUtils locationUtils, LatLng origin) {
            this.locationUtils = locationUtils;
            this.origin = origin;
        }

        @Override
        public int compare(Store o1, Store o2) {
            LatLng storeLatLng1 = new LatLng(o1.getLatitude(), o1.getLongitude());
            LatLng storeLatLng2 = new LatLng(o2.getLatitude(), o2.getLongitude());

            float distance1 = locationUtils.getDistance(origin, storeLatLng1);
            float distance2 = locationUtils.getDistance(origin, storeLatLng2);

            if (distance1 < distance2) {
                return -1;
            } else if (distance1 > distance2) {
                return 1;
            }
            return 0;
        }
    }

    public interface OnStoreClickListener {
        void onStoreClick(Store store);
    }

    /**
     * position is the index in items of this row's section header, not of the row itself. item is
     * a City for headers and a Store otherwise.
     */
    public static class LineItem {
        public int position;
        public boolean isHeader;
        public Object item;

        public LineItem(int position, boolean isHeader, Object item) {
            this.position = position;
            this.isHeader = isHeader;
            this.item = item;
        }

        /**
         * Unchecked cast: the caller picks the type, so a wrong type fails only where the result
         * is used.
         */
        public <T> T getItem() {
            return (T) item;
        }
    }

    /**
     * An inner class, so bind can read the adapter's current location and locationUtils.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView addressView;
        public final TextView distanceView;
        public final OnStoreClickListener listener;

        public ContentViewHolder(View itemView, OnStoreClickListener listener) {
            super(itemView);
            this.listener = listener;
            nameView = itemView.findViewById(R.id.name);
            addressView = itemView.findViewById(R.id.address);
            distanceView = itemView.findViewById(R.id.distance);
        }

        public void bind(Store store) {
            if (store == null) return;

            nameView.setText(store.getName());
            addressView.setText(store.getFullStoreAddressWithoutSuffix(", " +context.getString(
                    2131886482)));
            // The distance is computed at bind time, so it changes only when rows rebind; reload's
            // notifyDataSetChanged causes that.
            if (location != null) {
                distanceView.setText(locationUtils.getReadableDistance(new LatLng(store.getLatitude(),
                                store.getLongitude()),
                        new LatLng(location.getLatitude(), location.getLongitude())));
            } else {
                distanceView.setText("");
            }

            // Reset on each bind, so the listener always gets the store now shown in this row.
            itemView.setOnClickListener(v -> {
                if (listener != null) listener.onStoreClick(store);
            });
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
        }

        public void bind(City city) {
            if (city == null) return;
            titleView.setText(city.getName());
        }
    }
}
