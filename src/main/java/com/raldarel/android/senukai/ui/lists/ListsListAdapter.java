/*
 * Shows the wish lists in a RecyclerView, with an extra first row for creating a new list.
 * getItemCount is the list size plus one. getWishList maps an adapter position to a list index by
 * subtracting one, and returns null for the first row. The view holder binds either a list or the
 * create row depending on that null. A click likewise reports onItemSelected or onCreateSelected.
 */
package com.raldarel.android.senukai.ui.lists;

import android.view.LayoutInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ListsListAdapter extends RecyclerView.Adapter<ListsListAdapter.OrderViewHolder> {

    public final List<WishList> wishLists;
    public final Context context;
    /**
     * Set to one fifth of the screen width and used as the target width when loading images. For
     * example, a width of 1080 gives 216.
     */
    public int imageWidth = 0;
    public ItemSelectionListener itemSelectionListener;

    public ListsListAdapter(Context context, ItemSelectionListener itemSelectionListener) {
        this.wishLists = new ArrayList<>();
        this.context = context;
        this.itemSelectionListener = itemSelectionListener;

        this.imageWidth = (int) (Utils.getScreenWidth(context) * 0.2);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558623, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        holder.bind(getWishList(position));
    }

    @Nullable
    public WishList getWishList(int adapterPosition) {
        // The first row is the "create list" entry, so list positions are shifted by one.
        final int position = adapterPosition - 1;
        // For example, with 3 lists, adapter position 0 gives -1 and returns null. Adapter
        // positions 1 to 3 give indices 0 to 2.
        if (position < getItemCount() && position >= 0) {
            return wishLists.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return wishLists.size() + 1;
    }

    public void set(List<WishList> items) {
        wishLists.clear();
        // Copies the items into the adapter's own list, so later changes to the caller's list
        // appear only after set is called again. notifyDataSetChanged then redraws every row.
        wishLists.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemSelectionListener(ItemSelectionListener listener) {
        this.itemSelectionListener = listener;
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final TextView nameView;
        public final TextView countView;

        public OrderViewHolder(View itemView) {
            super(itemView);

            this.imageView = itemView.findViewById(R.id.image);
            this.nameView = itemView.findViewById(R.id.name_view);
            this.countView = itemView.findViewById(R.id.count_view);

            itemView.setOnClickListener(this::onItemClick);
        }

        void onItemClick(View view) {
            final int position = getAdapterPosition();
            // NO_POSITION means the row is not currently bound to a data position, so the click is
            // dropped.
            if (itemSelectionListener != null && position != RecyclerView.NO_POSITION) {
                final WishList wishList = getWishList(position);
                if (wishList != null) {
                    // The position passed on is the adapter position, which is one more than the
                    // index in wishLists.
                    itemSelectionListener.onItemSelected(wishList, position);
                } else {
                    itemSelectionListener.onCreateSelected();
                }
            }
        }

        public void bind(@Nullable WishList wishList) {
            if (wishList != null) {
                if (wishList.getImageUrl() != null) {
                    Utils.loadImage(context, wishList.getImageUrl(), imageWidth, imageView, "image.loading.tag.list");
                } else {
                    // Resource id 0 clears the image, so a recycled row does not keep the previous
                    // list's picture.
                    imageView.setImageResource(0);
                }
                nameView.setText(wishList.getName());
                countView.setText(String.valueOf(wishList.getItemCount()));
                countView.setVisibility(View.VISIBLE);
            } else {
                // Create row: fixed text and icon with the count hidden. Visibility is set on
                // every bind because rows are recycled between the two kinds.
                nameView.setText(2131886630);
                countView.setVisibility(View.GONE);
                imageView.setImageResource(2131230926);
            }
        }
    }

    public interface ItemSelectionListener {

        void onItemSelected(WishList wishList, int position);

        void onCreateSelected();

    }
}
