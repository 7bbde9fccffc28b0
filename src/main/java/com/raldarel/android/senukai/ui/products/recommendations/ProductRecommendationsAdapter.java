/*
 * Binds recommended products into RecyclerView rows with data binding. The loyalty-club feature
 * flag picks the row layout. Each holder gets a presentation model built with a thumbnail width
 * fixed at construction, plus a click listener that reports the row's current position and its
 * product to the OnItemClickListener passed to the constructor.
 */
package com.raldarel.android.senukai.ui.products.recommendations;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.presentation.ListProductPresentationModel;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.widgets.recycler.adapter.BaseRecyclerArrayAdapter;

public class ProductRecommendationsAdapter extends
        BaseRecyclerArrayAdapter<Product, ProductRecommendationsAdapter.ProductRecommendationsViewHolder> {
    public final OnItemClickListener itemClickListener;
    /**
     * Converted from 150 dp once in the constructor and shared by every row this adapter binds.
     */
    public final int thumbnailWidth;

    public ProductRecommendationsAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
        thumbnailWidth = Utils.convertDp2Pixels(context, 150);
    }

    @Override
    public ProductRecommendationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductRecommendationsViewHolder(DataBindingUtil.inflate(inflater, getLayoutRes(), parent, false));
    }

    @Override
    public void onBindViewHolder(ProductRecommendationsViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @LayoutRes
    private int getLayoutRes() {
        // The flag is checked each time a holder is created, so a change affects only rows created
        // after it.
        return Features.loyaltyClub(context)
                ? R.layout.item_product_recommendation_loyalty : R.layout.item_product_recommendation;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Product product);
    }

    public class ProductRecommendationsViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ProductRecommendationsViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Product product) {
            // A null product sets nothing, so a recycled holder keeps the values of its earlier
            // product.
            if (product != null) {
                // 9: product presentation variable, 3: click listener variable
                binding.setVariable(9,
                        ListProductPresentationModel.create(context, product, "list.display.type", thumbnailWidth));
                binding.setVariable(3, (View.OnClickListener) view -> handleClick(product, view));
            }
        }

        private void handleClick(Product product, View view) {
            if (itemClickListener != null) {
                // The position is read when the click happens, not when the row was bound.
                // RecyclerView gives NO_POSITION (-1) if the item has been removed and the layout
                // is not yet updated.
                itemClickListener.onItemClick(getAdapterPosition(), product);
            }
        }
    }
}
