/*
 * Shows recommended products in a RecyclerView. setItems replaces the whole backing list. Each
 * bound row wraps its Product in a list presentation model and reports taps to the
 * OnProductClickedListener.
 */
package com.raldarel.android.senukai.ui.products;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.presentation.ProductListPresentationModel;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.databinding.LiProductRecommendationBinding;

import java.util.ArrayList;
import java.util.List;

public class RecommendationsAdapter extends RecyclerView.Adapter<RecommendationsAdapter.ViewHolder> {

    public final List<Product> items = new ArrayList<>();
    /**
     * Not final and may be null. Rows read it when tapped, so setting it later also affects rows
     * already bound.
     */
    public OnProductClickedListener listener;

    public RecommendationsAdapter(OnProductClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list is cleared first, so a null or empty argument leaves the adapter empty. The notify
     * call runs inside the lock, so the change is announced before another setItems can start.
     */
    public void setItems(@Nullable List<Product> items) {
        synchronized (this.items) {
            this.items.clear();
            if (items != null && items.size() > 0) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Assumes position is within items. The adapter reports items.size() as its count, so
        // RecyclerView asks only for valid positions.
        holder.bind(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LiProductRecommendationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public interface OnProductClickedListener {
        void onProductClicked(Product item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final LiProductRecommendationBinding binding;

        public ViewHolder(LiProductRecommendationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Product item) {
            // The click handler is rebuilt on every bind. When the holder is reused, the tap
            // reports the product bound most recently, not an earlier one.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onProductClicked(item);
                }
            });

            // The model is built from the row's own context on each bind, so recycled rows never
            // keep a stale product.
            binding.setModel(ProductListPresentationModel.create(itemView.getContext(), item));
        }
    }
}
