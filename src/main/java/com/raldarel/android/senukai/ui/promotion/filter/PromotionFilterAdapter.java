/*
 * RecyclerView adapter that shows promotion filters as selectable image-and-title tiles and tracks
 * which ones are chosen by id. setItems and setSelectedFilterIds replace the filter list and the
 * selected-id list wholesale, copying into the adapter's own lists. Taps toggle one id at a time.
 * getSelectedFilters turns the ids back into filter objects for the caller.
 */
package com.raldarel.android.senukai.ui.promotion.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.response.advert.PromotionFilter;
import com.raldarel.android.senukai.databinding.LiSelectableTextAndImageBinding;

import java.util.ArrayList;
import java.util.List;

public class PromotionFilterAdapter extends RecyclerView.Adapter<PromotionFilterAdapter.ViewHolder> {

    /**
     * Ids of the chosen filters; an id with no matching filter is kept here but ignored by
     * getSelectedFilters.
     */
    public final ArrayList<Long> selectedFilterIds = new ArrayList<>();
    public final ArrayList<PromotionFilter> filters = new ArrayList<>();

    @Override
    public int getItemCount() {
        return filters.size();
    }

    private boolean isPromotionSelected(PromotionFilter promotionFilter) {
        return selectedFilterIds.contains(promotionFilter.getId());
    }

    /**
     * The result follows the order of filters, not the order of selection, and adds a filter once
     * for each of its entries in filters.
     */
    public ArrayList<PromotionFilter> getSelectedFilters() {
        ArrayList<PromotionFilter> selectedFiltersList = new ArrayList<>();
        for (PromotionFilter filter : filters) {
            if (selectedFilterIds.contains(filter.getId())) {
                selectedFiltersList.add(filter);
            }
        }
        return selectedFiltersList;
    }

    public void setItems(List<PromotionFilter> filters) {
        synchronized (this.filters) {
            this.filters.clear();
            this.filters.addAll(filters);
            notifyDataSetChanged();
        }
    }

    public void setSelectedFilterIds(List<Long> promotionFilters) {
        synchronized (selectedFilterIds) {
            this.selectedFilterIds.clear();
            this.selectedFilterIds.addAll(promotionFilters);
            // Only the selection changed, so every existing row is rebound instead of the whole
            // data set being reset.
            notifyItemRangeChanged(0, filters.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PromotionFilter filter = filters.get(position);
        // A missing icon URL is replaced by a placeholder string, so the binding never receives
        // null.
        String imageUrl = filter.getIconUrl() != null ? filter.getIconUrl() : "https://";

        holder.binding.setImageUrl(imageUrl);
        holder.binding.getRoot().setSelected(isPromotionSelected(filter));
        holder.binding.setTitle(filter.getTitle());
        holder.binding.getRoot().setOnClickListener(v -> toggleFilterAt(position, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LiSelectableTextAndImageBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false));
    }

    public void toggleFilterAt(int position, View view) {
        toggleSelectedFilter(position);
    }

    private void toggleSelectedFilter(int oldPosition) {
        long selectedPromotionId = filters.get(oldPosition).getId();

        if (isPromotionSelected(filters.get(oldPosition))) {
            // The primitive id is boxed to Long, so this calls remove(Object) and removes by value
            // rather than by index.
            selectedFilterIds.remove(selectedPromotionId);
        } else {
            selectedFilterIds.add(selectedPromotionId);
        }
        // Only the toggled row is redrawn to show its new selected state.
        notifyItemChanged(oldPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiSelectableTextAndImageBinding binding;

        public ViewHolder(@NonNull LiSelectableTextAndImageBinding liSelectableTextAndImageBinding) {
            super(liSelectableTextAndImageBinding.getRoot());
            this.binding = liSelectableTextAndImageBinding;
        }
    }
}
