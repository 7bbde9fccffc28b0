/*
 * Shows promotions as RecyclerView rows, where a row whose promotion has child promotions can
 * expand to show their images. Two parallel lists hold the data: items has the promotions, and
 * showMoreStates has the expanded flag of the row at the same index. setItems keeps them the same
 * length. Each ViewHolder pushes row data into a PromoSuggestionPresenterModel for data binding.
 * Clicks on a leaf promotion or on a child image go to the registered listener, while a click on a
 * parent toggles its expansion. A toggle records the row in postScrollItemPosition, which the
 * activity's scroll listener reads and then resets.
 */
package com.raldarel.android.senukai.ui.promotion.suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.databinding.LiPromoSuggestionBinding;
import com.raldarel.android.senukai.databinding.LiPromoSuggestionImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for managing promotions
 */
public class PromoSuggestionAdapter extends RecyclerView.Adapter<PromoSuggestionAdapter.ViewHolder> {

    /**
     * Row i uses items.get(i) and showMoreStates.get(i); bind reads both by the same position.
     */
    public final List<Promotion> items = new ArrayList<>();
    public final ArrayList<Boolean> showMoreStates = new ArrayList<>();
    public OnPromotionClickedListener onPromotionClickedListener;
    /**
     * updateShowMore sets this. The activity's scroll listener reads it and puts it back to -1,
     * and setItems also clears it.
     */
    public int postScrollItemPosition = -1; // -1 means nothing is selected

    public int getPostScrollItemPosition() {
        return postScrollItemPosition;
    }

    public void setPostScrollItemPosition(int postScrollItemPosition) {
        this.postScrollItemPosition = postScrollItemPosition;
    }

    /**
     * An inner class, so handlers can reach the adapter's lists and listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound to the layout once in the constructor; bind only rewrites its fields, and the
         * observable ones update the views.
         */
        public PromoSuggestionPresenterModel model = new PromoSuggestionPresenterModel();
        public LiPromoSuggestionBinding binding;
        public boolean childrenShown;

        public ViewHolder(ViewGroup parent, @NonNull LiPromoSuggestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setModel(model);
        }

        public void bind(Promotion promotion, int position) {
            // A recycled holder may still have another row's child views. Resetting the flag makes
            // showChildrenPromotions clear the layout first.
            childrenShown = false;
            model.photoUrl.set(promotion.getPhotoUrl());
            model.promotionClickListener = view -> onPromotionItemClicked(promotion, view);
            if (promotion.getPromotions() != null && promotion.getPromotions().size() > 0) {
                // setHasMore must come before setCurrentlyShowingMore, because only the latter
                // recomputes the show-more and show-less visibility.
                model.setHasMore(true);
                model.setCurrentlyShowingMore(showMoreStates.get(position));
                // The lambda keeps the position from bind time and uses it to index both lists
                // when the row is toggled.
                model.toggleShowMoreListener = showMore -> updateShowMore(position, showMore);
                showChildrenPromotions(promotion, showMoreStates.get(position));
            } else {
                model.setHasMore(false);
                model.setCurrentlyShowingMore(false);
            }
        }

        private void onPromotionItemClicked(Promotion promotion, View view) {
            // A parent promotion expands or collapses instead of opening; only a leaf is reported,
            // and only when a listener is set.
            if (promotion.hasPromotions()) {
                model.toggleShowMore();
            } else {
                if (onPromotionClickedListener != null) {
                    onPromotionClickedListener.onPromotionClicked(promotion);
                }
            }
        }

        private void onChildPromotionClicked(Promotion promotion, View view) {
            if (onPromotionClickedListener != null) {
                onPromotionClickedListener.onPromotionClicked(promotion);
            }
        }

        /**
         * Clears the child layout unless children are already shown. It inflates one image per
         * child only when showMore is true and nothing is shown yet, then marks them shown, so a
         * second call with true adds no duplicates.
         */
        private void showChildrenPromotions(@NonNull Promotion promotion, boolean showMore) {
            if (!childrenShown) {
                binding.childPromotionsLayout.removeAllViews();
            }
            if (!showMore || childrenShown || promotion.getPromotions() == null) {
                return;
            }
            for (Promotion child : promotion.getPromotions()) {
                LiPromoSuggestionImageBinding childBinding = LiPromoSuggestionImageBinding.inflate(
                        LayoutInflater.from(itemView.getContext()));
                binding.childPromotionsLayout.addView(childBinding.getRoot());
                childBinding.setPromoImageUrl(child.getPhotoUrl());
                childBinding.promoImage.setOnClickListener(view -> onChildPromotionClicked(child, view));
            }
            childrenShown = true;
        }

        private void updateShowMore(int position, boolean showMore) {
            synchronized (showMoreStates) {
                // Removing and then inserting at the same index replaces the flag without shifting
                // the other rows. The position must be below the list size.
                showMoreStates.remove(position);
                showMoreStates.add(position, showMore);
                showChildrenPromotions(items.get(position), showMore);
                postScrollItemPosition = position;
            }
        }
    }

    @NonNull
    @Override
    public PromoSuggestionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LiPromoSuggestionBinding binding = LiPromoSuggestionBinding.inflate(inflater, parent, false);
        return new PromoSuggestionAdapter.ViewHolder(parent, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PromoSuggestionAdapter.ViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * When isSorting is true, every expanded flag is discarded, so all rows come back collapsed.
     */
    public void setItems(List<Promotion> items, boolean isSorting) {
        synchronized (this.items) {
            postScrollItemPosition = -1; // -1 is invalid value, and signals nothing is focused
            // we just want to find the first element which is different between the two lists
            // and only refresh the items from there on
            int firstDifferentIndex = findFirstDifferentIndex(items);
            int oldSize = this.items.size();
            // immediately force-replace the differing items with the actual new data
            this.items.subList(firstDifferentIndex, this.items.size()).clear();
            this.items.addAll(items.subList(firstDifferentIndex, items.size()));
            // EXPANDED ITEMS SYSTEM
            if (isSorting) { // forget all expanded items
                showMoreStates.clear();
            }
            // drop the states of the replaced items
            if (showMoreStates.size() > firstDifferentIndex) {
                showMoreStates.subList(firstDifferentIndex, showMoreStates.size()).clear();
            }
            // For all new items, add indexes to expanded items system
            if (showMoreStates.size() < this.items.size()) {
                for (int i = showMoreStates.size(); i < this.items.size(); i ++) {
                    showMoreStates.add(false);
                }
            }
            // Only a shrinking list forces a full refresh; otherwise just the rows from the first
            // difference onward are reported.
            if (oldSize > this.items.size()) { // list shrank
                notifyDataSetChanged();
            } else { // list grew or kept its size
                // Example: old size 3, new size 5, first difference at 3, which changes no row and
                // inserts the range (3, 2).
                notifyItemRangeChanged(firstDifferentIndex, oldSize - firstDifferentIndex);
                notifyItemRangeInserted(oldSize, this.items.size() - oldSize);
            }
        }
    }

    /**
     * Returns the length of the prefix whose ids match position by position. Two lists with equal
     * ids give their common size, and an empty old list gives 0.
     */
    private int findFirstDifferentIndex(List<Promotion> items) {// basically we match exactly items 'till we can't anymore
        int index = 0;
        while (index < Math.min(items.size(), this.items.size()) &&
                this.items.get(index).getId() == items.get(index).getId()) {
            index ++;
        }
        return index;
    }

    public void setOnPromotionClickedListener(OnPromotionClickedListener onPromotionClickedListener) {
        this.onPromotionClickedListener = onPromotionClickedListener;
    }

    public interface OnPromotionClickedListener {
        void onPromotionClicked(Promotion promotion);
    }
}
