/*
 * Spinner adapter that shows each City by its name, with one layout for the closed spinner and
 * another for the drop-down list, and finds a city's position by its id.
 */
package com.raldarel.android.senukai.ui.checkout.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.raldarel.android.senukai.R;

import com.raldarel.android.senukai.data.models.response.cities.City;

public class CitySelectAdapter extends ArrayAdapter<City> {

    public final LayoutInflater inflater;

    public CitySelectAdapter(Context context) {
        // The resource passed to the base class is not used for display, because getView and
        // getDropDownView both inflate their own layouts.
        super(context, 0);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a new row only when there is no recycled view to reuse; a recycled view just
        // gets its text replaced.
        if (convertView == null) {
            convertView = inflater.inflate(2131558781, parent, false);
        }

        City item = getItem(position);
        TextView textView = convertView.findViewById(R.id.text);
        textView.setText(item.getName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(2131558780, parent, false);
        }

        City item = getItem(position);
        TextView checkedTextView = convertView.findViewById(R.id.text);
        checkedTextView.setText(item.getName());
        return convertView;
    }

    // Falls back to the first position when no city has the given id
    public int getItemPosition(long cityId) {
        int count = getCount();
        // A linear scan returns the first match. For example, with ids [5, 9, 12], cityId 9 gives
        // 1, while 7 or an empty adapter gives 0.
        for (int i = 0; i < count; i++) {
            if (getItem(i).getId() == cityId) {
                return i;
            }
        }
        return 0;
    }
}
