/*
 * Feeds a paged product list to a RecyclerView, with an optional trailing loader row that asks for
 * the next page when it is bound. Rows are either product items, drawn in a wide or narrow layout
 * chosen by displayType, or the loader, which exists only while hasMore is true and the list is
 * non-empty. Callers append pages with add, replace the list with set and drop the loader with
 * setHasMore once nothing more is available, and each of these sends the matching RecyclerView
 * notification. Positions can also be mapped back to products for impression tracking.
 */
package com.raldarel.android.senukai.ui.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.presentation.ProductListPresentationModel;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.databinding.LiProductNarrowBinding;
import com.raldarel.android.senukai.databinding.LiProductWideBinding;
import com.raldarel.android.senukai.utils.analytics.impressions.ImpressionSelector;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements ImpressionSelector {

    /**
     * ITEM and ITEM_NARROW both create product holders; only LOADER selects a different holder in
     * onCreateViewHolder.
     */
    private final static int ITEM = 1;
    private final static int LOADER = 2;
    private final static int ITEM_NARROW = 3;

    public EndlessLoadListener loadListener;
    public OnItemClickListener clickListener;

    public enum DisplayType {
        NARROW, WIDE
    }

    /**
     * Chooses the item layout only when view holders are created. Each layout has its own view
     * type.
     */
    public DisplayType displayType = DisplayType.WIDE;

    public List<Product> products = new ArrayList<>();
    /**
     * Starts true, so the first page shows a loader row as soon as any products exist.
     */
    public boolean hasMore = true;

    public interface EndlessLoadListener {
        /**
         * Called each time the loader row is bound; this adapter ignores the boolean result.
         */
        boolean loadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Product product);
    }


    /**
     * The changeDisplayType call here also sends a full data-change notification.
     */
    public ProductAdapter(EndlessLoadListener loadListener, OnItemClickListener clickListener) {
        this.loadListener = loadListener;
        this.clickListener = clickListener;
        changeDisplayType(DisplayType.WIDE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADER) {
            return onCreateLoaderViewHolder(parent);
        } else {
            return onCreateItemViewHolder(parent);
        }
    }

    private LoaderViewHolder onCreateLoaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_loader, parent, false);
        return new LoaderViewHolder(view);
    }

    /**
     * Any display type other than NARROW falls back to the wide layout.
     */
    private ItemViewHolder onCreateItemViewHolder(ViewGroup parent) {
        switch (displayType) {
            case NARROW: {
                LiProductNarrowBinding binding = LiProductNarrowBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
                return new NarrowItemViewHolder(binding);
            }
            case WIDE:
            default: {
                LiProductWideBinding binding = LiProductWideBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
                return new WideItemViewHolder(binding);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the trailing row can be LOADER, so every other position indexes products directly.
        if (getItemViewType(position) != LOADER) {
            onBindItemViewHolder((ItemViewHolder) holder, position);
        } else {
            onBindLoaderViewHolder((LoaderViewHolder) holder);
        }
    }

    private void onBindItemViewHolder(ItemViewHolder holder, int position) {
        holder.bind(products.get(position), position);
    }

    private void onBindLoaderViewHolder(LoaderViewHolder holder) {
        holder.bind();
    }

    @Override
    public int getItemViewType(int position) {
        // With hasMore set, the last position is the loader: 10 products give 11 items, and
        // position 10 is LOADER. Otherwise the type follows displayType.
        if (hasMore) {
            if (getItemCount() - 1 == position) {
                return LOADER;
            }
        }
        return displayType == DisplayType.NARROW ? ITEM_NARROW : ITEM;
    }

    @Override
    public int getItemCount() {
        // An empty list reports zero items even while hasMore is true, so no loader row appears
        // and loadMore is never triggered from an empty list.
        if (products.size() > 0) {
            return products.size() + (hasMore ? 1 : 0);
        } else {
            return 0;
        }
    }

    public void add(List<Product> products) {
        int lastIndex = this.products.size();
        // On an empty list oldCount is 0, so adding 5 products with hasMore inserts 6 rows
        // starting at 0, the loader included.
        int oldCount = getItemCount();
        this.products.addAll(products);
        // The range starts at the old product count and covers the change in item count.
        // Example: 10 products plus 5 added with hasMore gives start 10, count 16 - 11 = 5.
        notifyItemRangeInserted(lastIndex, getItemCount() - oldCount);
    }

    public void set(List<Product> items) {
        this.products.clear();
        this.products.addAll(items);
        // A full refresh, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public List<Product> getItems() {
        // Returns the backing list itself, so a caller's changes to it bypass the notifications.
        return products;
    }

    public void setHasMore(boolean hasMore) {
        // Notifies only on a real change, using the item count after the flag flips: with 10
        // products, turning it on inserts at 11 - 1 = 10, and turning it off removes at 10, the
        // old loader position.
        if (this.hasMore != hasMore) {
            this.hasMore = hasMore;
            if (products.isEmpty()) {
                // An empty list shows no rows, so there is nothing to notify.
            } else if (hasMore) {
                notifyItemInserted(getItemCount() - 1);
            } else {
                notifyItemRemoved(getItemCount());
            }
        }
    }

    public void changeDisplayType(DisplayType displayType) {
        this.displayType = displayType;
        // A full refresh makes every row rebind and take the new view type, so holders with the
        // new layout get created.
        notifyDataSetChanged();
    }

    public abstract class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
        }

        public void bind(final Product product, final int position) {
            // The listener is replaced on every bind and captures the product and position of that
            // bind.
            itemView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(position, product);
                }
            });
        }
    }


    public class WideItemViewHolder extends ItemViewHolder {

        public final LiProductWideBinding binding;

        public WideItemViewHolder(LiProductWideBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(final Product product, final int position) {
            super.bind(product, position);
            // Both holder kinds build the same list presentation model; only the bound layout
            // differs.
            this.binding.setModel(ProductListPresentationModel.create(
                this.itemView.getContext(),
                product));
        }
    }


    public class NarrowItemViewHolder extends ItemViewHolder {

        public final LiProductNarrowBinding binding;

        public NarrowItemViewHolder(LiProductNarrowBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(final Product product, final int position) {
            super.bind(product, position);
            this.binding.setModel(ProductListPresentationModel.create(
                this.itemView.getContext(),
                product));
        }
    }


    public class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(View itemView) {
            super(itemView);
        }

        public void bind() {
            // The next page is requested whenever the loader row is bound, and again on each
            // rebind while hasMore stays true.
            if (hasMore) {
                if (loadListener != null) {
                    loadListener.loadMore();
                }
            }
        }
    }

    public Product lookupProduct(Integer position) {
        // Out-of-range positions, the loader row among them, and null entries yield
        // Product.empty() instead.
        if (position >= 0 && position < products.size()) {
            Product product = products.get(position);
            if (product != null) {
                return product;
            }
        }
        return Product.empty();
    }

    @Override
    public List<Product> getProductsInPositions(Set<Integer> indexes) {
        // Returns one product per index, in the set's iteration order, after copying the indexes
        // into a list.
        return ListStream.from(new ArrayList<>(indexes))
            .map(this::lookupProduct)
            .collect();
    }
}
