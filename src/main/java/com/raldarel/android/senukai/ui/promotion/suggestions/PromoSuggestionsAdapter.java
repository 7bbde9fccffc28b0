/*
 * Declares a RecyclerView adapter with no data: getItemCount returns 0, so RecyclerView never asks
 * it to create or bind a row. Its nested listener interface is keyed to a Category rather than a
 * Promotion.
 */
package com.raldarel.android.senukai.ui.promotion.suggestions;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.response.products.Category;

public class PromoSuggestionsAdapter extends RecyclerView.Adapter<PromoSuggestionsAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public interface OnPromotionClickedListener {
        void onPromotionClicked(Category category);
    }
}
