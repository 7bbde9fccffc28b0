/*
 * Holds one suggestion row's bindable state: the photo URL, click handlers, and whether the
 * show-more or show-less control is visible. The two visibility flags come from hasMore and
 * currentlyShowingMore. For example, with hasMore true and currentlyShowingMore false, only
 * show-more is visible, and with hasMore false neither is.
 */
package com.raldarel.android.senukai.ui.promotion.suggestions;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Presenter model for managing promotion suggestion view state
 */
public final class PromoSuggestionPresenterModel {
    public interface OnToggleShowMoreListener {
        void onToggleShowMore(boolean showMore);
    }

    public boolean hasMore = false;
    public boolean currentlyShowingMore = false;
    public ObservableBoolean showMoreVisible = new ObservableBoolean(false);
    public ObservableBoolean showLessVisible = new ObservableBoolean(false);
    public ObservableField<String> photoUrl = new ObservableField<>();
    public OnToggleShowMoreListener toggleShowMoreListener;
    public View.OnClickListener promotionClickListener;

    private void updateShowMoreState() {
        showMoreVisible.set(hasMore && !currentlyShowingMore);
        showLessVisible.set(hasMore && currentlyShowingMore);
    }

    public void onPromotionClicked(View view) {
        // promotionClickListener must be set first, which the adapter's bind does.
        promotionClickListener.onClick(view);
    }

    public void setCurrentlyShowingMore(boolean currentlyShowingMore) {
        this.currentlyShowingMore = currentlyShowingMore;
        updateShowMoreState();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Flips the state, refreshes visibility, then reports the new value. toggleShowMoreListener
     * must be set, and the adapter assigns it only for rows that have child promotions.
     */
    public void toggleShowMore() {
        currentlyShowingMore = !currentlyShowingMore;
        updateShowMoreState();

        toggleShowMoreListener.onToggleShowMore(currentlyShowingMore);
    }
}
