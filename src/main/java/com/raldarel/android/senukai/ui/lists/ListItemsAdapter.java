/*
 * Shows a wish list's items in a RecyclerView and reports taps back to an ItemSelectionListener.
 * set() replaces the adapter's own copy of the items and redraws every row, and each holder binds
 * the name, formatted active price and preview photo. Click listeners are attached once, when a
 * holder is created. So at click time the holder looks its item up again by adapter position and
 * drops the tap if that position is no longer valid.
 */
package com.raldarel.android.senukai.ui.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.wishlists.WishListItem;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one wish list: photo, name and price of each product, with buttons that move the
 * item to the cart or remove it from the list.
 */
public class ListItemsAdapter extends RecyclerView.Adapter<ListItemsAdapter.OrderViewHolder> {

    public final Context context;
    public final ItemSelectionListener listener;
    /**
     * Owned by the adapter: set() copies into it, so later changes to the caller's list are not
     * shown until set() is called again.
     */
    public final List<WishListItem> items = new ArrayList<>();

    public ListItemsAdapter(Context context, ItemSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void set(List<WishListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // Refreshes every row, since no difference between the old and new items is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved.
        return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.li_wish_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public interface ItemSelectionListener {
        void onClick(WishListItem item, int position);

        void onMoveToCart(WishListItem item, int position);

        void onRemove(WishListItem item, int position);
    }

    /**
     * Inner rather than static, so it reads the adapter's items, context and listener directly.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final TextView nameView;
        public final TextView priceView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.name_view);
            priceView = itemView.findViewById(R.id.price);
            // Set once per holder rather than in bind, so a recycled holder keeps these listeners
            // and resolves its item through current().
            itemView.setOnClickListener(new OrderClickListener(this, 0));
            imageView.setOnClickListener(new OrderClickListener(this, 1));
            itemView.findViewById(R.id.move_to_cart_button).setOnClickListener(new OrderActionClickListener(this, 1));
            itemView.findViewById(R.id.remove_button).setOnClickListener(new OrderActionClickListener(this, 0));
        }

        public void bind(WishListItem item) {
            Product product = item.getProduct();
            nameView.setText(product.getName());
            priceView.setText(CurrencyUtils.formatCurrency(product.getActivePrice()));
            Photo photo = product.getPreviewPhoto();
            if (photo != null) {
                Utils.loadImage(context, photo.getUrl(), imageView);
            } else {
                // Clears the image so a recycled row does not keep showing the previous product's
                // photo.
                imageView.setImageResource(0);
            }
        }

        private WishListItem current() {
            // The position is -1 while the row is being removed or after notifyDataSetChanged
            // until the next layout. The bounds check also catches a position past a list
            // shortened by set(): for example, position 4 when only 3 items remain gives null.
            int position = getAdapterPosition();
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        public static void onItemClick(OrderViewHolder holder, View view) {
            WishListItem item = holder.current();
            // A tap is ignored when the row has no current item or no listener was given.
            if (item != null && holder.listener() != null) {
                holder.listener().onClick(item, holder.getAdapterPosition());
            }
        }

        /**
         * A photo tap is handled exactly like a tap on the row.
         */
        public static void onPhotoClick(OrderViewHolder holder, View view) {
            onItemClick(holder, view);
        }

        public static void onAddToCartClick(OrderViewHolder holder, View view) {
            WishListItem item = holder.current();
            if (item != null && holder.listener() != null) {
                holder.listener().onMoveToCart(item, holder.getAdapterPosition());
            }
        }

        public static void onRemoveClick(OrderViewHolder holder, View view) {
            WishListItem item = holder.current();
            if (item != null && holder.listener() != null) {
                holder.listener().onRemove(item, holder.getAdapterPosition());
            }
        }

        private ItemSelectionListener listener() {
            return listener;
        }
    }
}
