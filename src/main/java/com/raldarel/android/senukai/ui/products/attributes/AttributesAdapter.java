/*
 * Shows attribute key/value pairs in a RecyclerView. set copies the given list into the adapter's
 * own items and refreshes every row, so later changes to the caller's list do not appear. Each
 * ViewHolder looks up its two text views once, and bind fills them from a single Attribute.
 */
package com.raldarel.android.senukai.ui.products.attributes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.products.Attribute;
import com.raldarel.android.senukai.utils.widgets.recycler.ClickableViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttributesAdapter extends RecyclerView.Adapter<AttributesAdapter.ViewHolder> {
    /**
     * The adapter's only data; a position indexes into it directly.
     */
    public final List<Attribute> items = new ArrayList<>();

    public static class ViewHolder extends ClickableViewHolder {

        public TextView attributeText;

        public TextView valueText;

        public ViewHolder(View view) {
            super(view);
            this.attributeText = (TextView) view.findViewById(R.id.attr_key);
            this.valueText = (TextView) view.findViewById(R.id.attr_value);
        }

        public void bind(Attribute attribute) {
            this.attributeText.setText(attribute.getAttribute());
            this.valueText.setText(attribute.getValue());
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getItemCount() minus 1.
     */
    public Attribute getAttribute(int item) {
        return this.items.get(item);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void set(@Nullable List<Attribute> items) {
        // A null list clears all rows instead of failing on addAll.
        if (items == null) {
            items = Collections.emptyList();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Attribute attribute = this.items.get(position);
        // Null entries are skipped rather than bound.
        if (attribute != null) {
            viewHolder.bind(attribute);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated without being attached to the parent, because RecyclerView attaches
        // it itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558621, viewGroup, false));
    }
}
