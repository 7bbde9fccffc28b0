/*
 * Shows pick-up points in a list grouped under city headers and reports the tapped point to a
 * listener. setItems stores the points and rebuilds a flat list of LineItem rows, where a header
 * row holds a City and a content row holds a PickUpPoint. Each row also carries the position of
 * its section header. View types, binding and the fast-scroll section letters all read from that
 * flat list.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.terminal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.ui.checkout.ParcelTerminalLayout;
import com.raldarel.android.senukai.utils.stream.ListStream;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.tonicartos.superslim.LayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ParcelTerminalSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

    public final List<LineItem> items = new ArrayList();

    public List<PickUpPoint> points = new ArrayList();

    public final ItemSelectionListener listener;

    public ParcelTerminalSelectionAdapter(ItemSelectionListener itemSelectionListener) {
        this.listener = itemSelectionListener;
    }

    /**
     * Inner rather than static, so its click handler can reach the adapter's listener.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        public final ParcelTerminalLayout layout;

        public ContentViewHolder(View view) {
            super(view);
            this.layout = (ParcelTerminalLayout) view.findViewById(R.id.content);
        }

        private void onItemClick(final PickUpPoint pickUpPoint, View v) {
            if (listener != null) {
                listener.onItemSelected(pickUpPoint);
            }
        }

        /**
         * The click listener is set even when the point is null; a tap then passes null to the
         * listener.
         */
        public void bind(final PickUpPoint pickUpPoint) {
            if (pickUpPoint != null) {
                layout.setTitle(pickUpPoint.getName());
                layout.setDescription(pickUpPoint.getFormattedDescription());
                layout.setProvider(pickUpPoint.getProvider());
            }
            this.itemView.setOnClickListener(view -> onItemClick(pickUpPoint, view));
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public HeaderViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.title);
        }

        public void bind(City city) {
            if (city != null) {
                titleView.setText(city.getName());
            }
        }
    }

    public interface ItemSelectionListener {

        void onItemSelected(PickUpPoint pickUpPoint);
    }

    /**
     * One row of the flat list. position is the index of the row's section header, which for a
     * header row is its own index.
     */
    public static class LineItem {

        public int position;

        public boolean isHeader;

        public Object item;

        /**
         * Unchecked cast to whatever type the caller assigns the result to; a mismatch surfaces as
         * a ClassCastException at that call site.
         */
        public <T> T getItem() {
            return (T) this.item;
        }

        public LineItem(int headerPosition, boolean isHeader, Object item) {
            this.position = headerPosition;
            this.isHeader = isHeader;
            this.item = item;
        }
    }

    /**
     * City of the header that the row at position belongs to, or null when position is out of range.
     */
    @Nullable
    private City getHeaderCity(int position) {
        // Looks up the row, then the row at its header position, and returns that row's City only
        // if it really is a header. A point with no city that comes before any header stores 0,
        // and index 0 is then a content row, giving null.
        LineItem item = getItem(position);
        if (item == null) {
            return null;
        }
        LineItem headerItem = getItem(item.position);
        return (headerItem != null && headerItem.isHeader) ? headerItem.getItem() : null;
    }

    // Inserts a city header before each run of points that share a city
    private static List<LineItem> groupLines(List<PickUpPoint> list) {
        List<LineItem> lines = new ArrayList();
        int headerPosition = 0;
        int size = list.size();
        long cityId = -1;
        // Example: points A and B in city 1, C in city 2 and D with no city give the rows
        // header1(0), A(0), B(0), header2(3), C(3), D(3). A point without a city adds no header
        // and joins the current section.
        for (int i = 0; i < size; i++) {
            PickUpPoint pickUpPoint = list.get(i);
            City city = pickUpPoint.getCity();
            // A header starts only when the city id differs from the previous one, so a city that
            // reappears after another city gets a second header.
            if (city != null && city.getId() != cityId) {
                cityId = city.getId();
                headerPosition = lines.size();
                lines.add(new LineItem(headerPosition, true, city));
            }
            lines.add(new LineItem(headerPosition, false, pickUpPoint));
        }
        return lines;
    }

    private void reload() {
        this.items.clear();
        // Works on a copy of points and regroups it with groupLines; items is cleared first so
        // rows never pile up across calls.
        this.items.addAll(ListStream.from(new ArrayList<>(this.points)).flatten().flatMap(ParcelTerminalSelectionAdapter::groupLines).collect());
        notifyDataSetChanged();
    }

    @Nullable
    public LineItem getItem(int position) {
        return (position < 0 || position >= getItemCount()) ? null : this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        LineItem item = getItem(position);
        // 1 marks a header row; 2 marks a content row or an out-of-range position.
        // onCreateViewHolder inflates the header layout only for 1.
        return (item == null || !item.isHeader) ? 2 : 1;
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        City headerCity = getHeaderCity(position);
        // First character of the section's city name for the fast-scroll bubble, e.g. K for rows
        // under Kaunas. It is empty when there is no header city or its name is null or empty.
        return (headerCity == null || headerCity.getName() == null || headerCity.getName().isEmpty()) ? "" : headerCity.getName().substring(0, 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LineItem item = getItem(position);
        View itemView = viewHolder.itemView;
        // The layout params are converted to the section-aware type and filled with the row's
        // header position and header flag before being set back on the view.
        LayoutManager.LayoutParams params = LayoutManager.LayoutParams.from(itemView.getLayoutParams());
        if (item != null) {
            if (item.isHeader) {
                ((HeaderViewHolder) viewHolder).bind(item.getItem());
            } else {
                ((ContentViewHolder) viewHolder).bind(item.getItem());
            }
            params.setFirstPosition(item.position);
            params.isHeader = item.isHeader;
        }
        params.headerDisplay = 1;
        itemView.setLayoutParams(params);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return viewType == 1 ? new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city_header, viewGroup, false)) : new ContentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_parcel_terminal, viewGroup, false));
    }

    public void setItems(List<PickUpPoint> list) {
        this.points = list;
        reload();
    }
}
