/*
 * Backs a RecyclerView that stacks up to four kinds of rows: an optional header, the promotion
 * rows, the product rows, and a loader row at the end. The three counts and the loader flag set
 * every boundary. getItemViewType and the to*Position helpers turn an adapter position into an
 * index inside each list, and add and setHasMore send matching range notifications. Binding the
 * loader row is what asks the EndlessLoadListener for the next page, so paging is driven by
 * scrolling. The cellType string picks which layout the promotion rows use.
 */
package com.raldarel.android.senukai.ui.promotion;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.other.PromotionHeader;
import com.raldarel.android.senukai.data.models.presentation.ProductListPresentationModel;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.databinding.LiProductWideBinding;
import com.raldarel.android.senukai.databinding.LiPromotionSmallBannerBinding;
import com.raldarel.android.senukai.databinding.LiPromotionTextBinding;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.analytics.impressions.ImpressionSelector;
import com.raldarel.android.senukai.utils.stream.ListStream;
import com.raldarel.android.senukai.utils.widgets.AccordionTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PromotionAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ImpressionSelector {
    public Context context;
    /**
     * Starts as an empty header, so getHeaderCount never dereferences null before set is called.
     */
    public PromotionHeader header = PromotionHeader.empty();
    public List<Promotion> promotions = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public EndlessLoadListener endlessLoadListener;
    public OnItemClickListener onItemClickListener;
    public String cellType;
    /**
     * Starts true, so once products arrive a loader row shows until setHasMore(false) is called.
     */
    public boolean hasMore = true;

    public PromotionAdapter(Context context,
                            EndlessLoadListener listener,
                            OnItemClickListener itemClickListener,
                            String cellType) {
        this.context = context;
        endlessLoadListener = listener;
        onItemClickListener = itemClickListener;
        this.cellType = cellType;
    }

    /**
     * Appends products after the existing ones and announces only the new range. With a shown
     * header, 2 promotions, 10 old products and 5 new ones, the range starts at 1 + 2 + 10 = 13
     * with count 5.
     */
    public void add(List<Product> products) {
        int startingIndex = getProductCount();
        this.products.addAll(products);
        notifyItemRangeInserted(getHeaderCount() + getPromotionCount() + startingIndex, getProductCount() - startingIndex);
    }

    @Override
    public int getItemCount() {
        // The loader row counts only while hasMore is true and at least one product exists.
        return getHeaderCount() + getPromotionCount() + getProductCount() + getLoaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows run in a fixed order. With a shown header, 2 promotions, 3 products and the loader,
        // position 0 is the header, 1–2 are promotions, 3–5 are products and 6 is the footer.
        if (position < getHeaderCount()) {
            return TYPE_DESCRIPTION;
        } else if (position < getHeaderCount() + getPromotionCount()) {
            return TYPE_PROMOTION;
        } else if (position < getHeaderCount() + getPromotionCount() + getProductCount()) {
            return TYPE_PRODUCT;
        } else {
            return TYPE_FOOTER;
        }
    }

    public List<Product> getProducts() {
        return products;
    }

    @Override
    public List<Product> getProductsInPositions(Set<Integer> positions) {
        return ListStream.from(new ArrayList<>(positions))
                .map(this::getProductAt)
                .collect();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast holds because onCreateViewHolder built the holder from the same view type that
        // getItemViewType returns for this position.
        switch (getItemViewType(position)) {
            case TYPE_DESCRIPTION:
                onBindHeaderViewHolder((HeaderViewHolder) holder, position);
                break;
            case TYPE_PROMOTION:
                onBindPromotionViewHolder((BasePromotionViewHolder) holder, position);
                break;
            case TYPE_PRODUCT:
                onBindProductViewHolder((ProductViewHolder) holder, position);
                break;
            case TYPE_FOOTER:
            default:
                onBindLoaderViewHolder((LoaderViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DESCRIPTION:
                return onCreateHeaderViewHolder(parent);
            case TYPE_PROMOTION:
                return onCreatePromotionViewHolder(parent);
            case TYPE_PRODUCT:
                return onCreateProductViewHolder(parent);
            case TYPE_FOOTER:
            default:
                return onCreateLoaderViewHolder(parent);
        }
    }

    /**
     * Copies into the adapter's own lists instead of keeping the caller's, so later add calls
     * never change the caller's lists. It then redraws every row.
     */
    public void set(@NonNull PromotionHeader header,
                    @NonNull List<Promotion> promotions,
                    @NonNull List<Product> products) {
        this.promotions.clear();
        this.products.clear();
        this.header = header;
        this.promotions.addAll(promotions);
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * Returns early when nothing changes, and also when there are no products, since the loader
     * row is hidden then anyway and there is nothing to announce.
     */
    public void setHasMore(boolean hasMore) {
        if (this.hasMore == hasMore) {
            return;
        }

        this.hasMore = hasMore;
        if (getProductCount() == 0) {
            return;
        }
        if (hasMore) {
            // hasMore is already true here, so the count includes the loader, and its position is
            // the last one, count − 1.
            notifyItemInserted(getItemCount() - 1);
        } else {
            // hasMore is already false here, so the count no longer includes the loader. The old
            // loader sat exactly at the new count: with 1 + 2 + 3 rows, the loader removed was at
            // position 6.
            notifyItemRemoved(getItemCount());
        }
    }

    /**
     * Takes an index into the product list. Out-of-range indices and null entries give
     * Product.empty() instead of throwing.
     */
    public Product getProductAt(Integer index) {
        if (index >= 0 && index < products.size()) {
            Product product = products.get(index);
            if (product != null) {
                return product;
            }
        }
        return Product.empty();
    }

    private void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        holder.bind(getHeader(position));
    }

    private void onBindPromotionViewHolder(BasePromotionViewHolder holder, int position) {
        holder.bind(getPromotion(position), position);
    }

    private void onBindProductViewHolder(ProductViewHolder holder, int position) {
        holder.bind(getProduct(position), position);
    }

    private void onBindLoaderViewHolder(LoaderViewHolder holder, int position) {
        holder.bind();
    }

    private HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_text_simple, parent, false));
    }

    /**
     * cellType must not be null, because a switch on a null String throws NullPointerException.
     * Any value other than "smallThumb", including "text", gives the text-only row.
     */
    private BasePromotionViewHolder onCreatePromotionViewHolder(ViewGroup parent) {
        switch (cellType) {
            case "smallThumb":
                return createSmallBannerPromotionViewHolder(parent);
            case "text":
            default:
                return createTextPromotionViewHolder(parent);
        }
    }

    private SmallBannerPromotionViewHolder createSmallBannerPromotionViewHolder(ViewGroup parent) {
        return new SmallBannerPromotionViewHolder(LiPromotionSmallBannerBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    private TextPromotionViewHolder createTextPromotionViewHolder(ViewGroup parent) {
        return new TextPromotionViewHolder(LiPromotionTextBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    private ProductViewHolder onCreateProductViewHolder(ViewGroup parent) {
        return new ProductViewHolder(LiProductWideBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private LoaderViewHolder onCreateLoaderViewHolder(ViewGroup parent) {
        return new LoaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.li_loader, parent, false));
    }

    private int getHeaderCount() {
        return header.shouldDisplay() ? 1 : 0;
    }

    private int getLoaderCount() {
        // For example, 0 products gives 0 whatever hasMore is, so an empty promotion shows no
        // spinner and never triggers loadMore.
        return getProductCount() > 0 && hasMore ? 1 : 0;
    }

    private PromotionHeader getHeader(int position) {
        return header;
    }

    private int toHeaderPosition(int position) {
        // Maps any position past the header to 0, so the result is 0 in both branches whenever the
        // header count is at most 1.
        return position >= getHeaderCount() ? 0 : position;
    }

    /**
     * Removes the header offset. With a shown header, position 2 maps to promotion 1. Positions at
     * or beyond the promotion count fall back to 0 instead of being passed on out of range.
     */
    private int toPromotionPosition(int position) {
        int normalizedPosition = position - getHeaderCount();
        if (normalizedPosition >= getPromotionCount()) {
            return 0;
        }
        return normalizedPosition;
    }

    /**
     * Removes both the header and promotion offsets. With a header and 2 promotions, position 5
     * maps to product 2, and values past the list end fall back to 0.
     */
    private int toProductPosition(int position) {
        int normalizedPosition = position - getHeaderCount() - getPromotionCount();
        if (normalizedPosition >= getProductCount()) {
            return 0;
        }
        return normalizedPosition;
    }

    private int getPromotionCount() {
        return promotions.size();
    }

    private int getProductCount() {
        return products.size();
    }

    private Promotion getPromotion(int position) {
        return promotions.get(toPromotionPosition(position));
    }

    private Product getProduct(int position) {
        return products.get(toProductPosition(position));
    }

    /**
     * True only when both lists are empty; the header then keeps its description fully open.
     */
    private boolean isTextOnlyPromotion() {
        return promotions.size() == 0 && products.size() == 0;
    }

    /**
     * Only the fact that these values differ matters. Their order does not set row order, which
     * getItemViewType decides from the counts.
     */
    private static final int TYPE_DESCRIPTION = 1;
    private static final int TYPE_PRODUCT = 3;
    private static final int TYPE_PROMOTION = 2;
    private static final int TYPE_FOOTER = 4;

    public interface OnItemClickListener {
        void onPromotionClick(int position, Promotion promotion);

        void onProductClick(int position, Product product);
    }

    public interface EndlessLoadListener {
        /**
         * The boolean that loadMore returns is ignored by LoaderViewHolder.bind.
         */
        boolean loadMore();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView headingView;
        public final AccordionTextView descriptionView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            headingView = itemView.findViewById(R.id.heading);
            descriptionView = itemView.findViewById(R.id.description);
        }

        public void bind(PromotionHeader header) {
            // Each text view is set and then hidden when its text is null or empty, so a header
            // with only a description shows just that view.
            if (header == null) {
                return;
            }
            String name = header.getName();
            String heading = header.getHeading();
            String description = header.getDescription();

            nameView.setText(name);
            nameView.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);

            headingView.setText(heading);
            headingView.setVisibility(TextUtils.isEmpty(heading) ? View.GONE : View.VISIBLE);

            descriptionView.setHtmlText(description);
            descriptionView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);

            descriptionView.setAlwaysExpanded(isTextOnlyPromotion());
        }
    }

    public abstract class BasePromotionViewHolder extends RecyclerView.ViewHolder {
        public BasePromotionViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Promotion promotion, int position);
    }

    public class SmallBannerPromotionViewHolder extends BasePromotionViewHolder {
        public LiPromotionSmallBannerBinding binding;

        public SmallBannerPromotionViewHolder(LiPromotionSmallBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Promotion promotion, int position) {
            if (promotion == null) {
                return;
            }

            binding.titleView.setText(promotion.getName());
            Utils.loadImage(itemView.getContext(), promotion.getPhotoUrl(), binding.imageView);
            // The position captured here is the adapter position at bind time, including the
            // header offset, not an index into the promotion list.
            itemView.setOnClickListener(view -> onPromotionClick(position, promotion, view));
        }

        void onPromotionClick(int position, Promotion promotion, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onPromotionClick(position, promotion);
            }
        }
    }

    public class TextPromotionViewHolder extends BasePromotionViewHolder {
        public LiPromotionTextBinding binding;

        public TextPromotionViewHolder(LiPromotionTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(Promotion promotion, int position) {
            if (promotion == null) {
                return;
            }

            binding.textView.setText(promotion.getName());
            itemView.setOnClickListener(view -> onPromotionClick(position, promotion, view));
        }

        void onPromotionClick(int position, Promotion promotion, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onPromotionClick(position, promotion);
            }
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public final LiProductWideBinding binding;

        public ProductViewHolder(LiProductWideBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Product product, int position) {
            if (product == null) {
                return;
            }

            // Builds the presentation model with the adapter's context, the one passed to its
            // constructor, not the row view's context.
            binding.setModel(ProductListPresentationModel.create(context, product));
            // As with promotion rows, the captured position includes the header and promotion
            // offsets.
            itemView.setOnClickListener(view -> onProductClick(position, product, view));
        }

        void onProductClick(int position, Product product, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onProductClick(position, product);
            }
        }
    }

    public class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(View itemView) {
            super(itemView);
        }

        public void bind() {
            // Fires each time the loader row is bound, such as when it scrolls back into view, so
            // the listener may be called again while a page is already loading.
            if (hasMore) {
                endlessLoadListener.loadMore();
            }
        }
    }
}
