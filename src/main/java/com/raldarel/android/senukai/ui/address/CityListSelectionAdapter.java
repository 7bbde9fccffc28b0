/*
 * RecyclerView adapter that keeps the full city list apart from the list it shows, and shows only
 * cities whose names match the current search text. setItems replaces the full list and re-applies
 * the saved query; setQuery refilters from the full list and hands the result to the base adapter.
 * Matching ignores case and accents. Tapping a row passes its City to the selection listener.
 */
package com.raldarel.android.senukai.ui.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldarel.android.senukai.R;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.utils.stream.ListStream;
import com.raldarel.android.senukai.utils.widgets.recycler.adapter.BaseRecyclerArrayAdapter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class CityListSelectionAdapter extends
        BaseRecyclerArrayAdapter<City, CityListSelectionAdapter.CityViewHolder> {

    /**
     * Unfiltered master copy; the base adapter's items are a filtered subset rebuilt from it on
     * every setItems or setQuery.
     */
    public final List<City> cities;
    public final ItemSelectionListener selectionListener;
    /**
     * Last non-empty query, or null when the search is empty; it is kept so a newly set list is
     * filtered the same way.
     */
    public String query;

    public interface ItemSelectionListener {
        void onItemSelected(City city);
    }

    public CityListSelectionAdapter(Context context, ItemSelectionListener selectionListener) {
        super(context);
        this.cities = new ArrayList<>();
        this.selectionListener = selectionListener;
    }

    @Override
    public void setItems(List<City> cities) {
        // A null list keeps the previous cities but still refilters them.
        if (cities != null) {
            this.cities.clear();
            this.cities.addAll(cities);
        }
        setQuery(query);
    }

    public void setQuery(CharSequence text) {
        // Empty or null text is stored as null, and filterCity then lets every city through; for
        // example "" shows the whole list.
        query = TextUtils.isEmpty(text) ? null : String.valueOf(text);
        super.setItems(ListStream.from(cities)
                .filter(city -> filterCity(text, city))
                .collect());
    }

    /**
     * Lets every city through when text is empty; otherwise a null item, or a name that fails
     * compareCityName, is left out.
     */
    private Boolean filterCity(CharSequence text, City item) {
        return TextUtils.isEmpty(text) || item != null
                && compareCityName(item.getName(), query);
    }

    // Strips diacritics and case so that plain queries match accented names
    private boolean compareCityName(String name, String filter) {
        if (name == null || filter == null) return false;
        String normalized = Normalizer.normalize(name, Normalizer.Form.NFD);
        // NFD splits a letter like "ė" into "e" plus a combining mark, which this strips, so
        // "Šilutė" becomes "Silute" and the query "silu" matches once both sides are lowercased.
        String search = normalized.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        String normalizedFilter = Normalizer.normalize(filter, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
        return search.toLowerCase().contains(normalizedFilter);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(inflater.inflate(2131558605,
                parent, false));
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public CityViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
        }

        public void bind(City city) {
            // A null entry leaves the row with whatever text and click listener it last held.
            if (city == null) return;

            titleView.setText(city.getName());
            // The listener captures this row's city, so when the row is recycled and bound again
            // it is replaced with the new city.
            itemView.setOnClickListener(v -> select(city));
        }

        private void select(City city) {
            if (selectionListener != null) {
                selectionListener.onItemSelected(city);
            }
        }
    }
}
