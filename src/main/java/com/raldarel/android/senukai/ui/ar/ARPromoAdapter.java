/*
 * Feeds ARProduct items into a RecyclerView, inflating one item_item_ar row per product to show
 * its photo and name. Item storage, getItem and the inflater come from BaseRecyclerArrayAdapter. A
 * tap on a bound row goes to the single OnItemClickListener given at construction, together with
 * the holder's current adapter position.
 */
package com.raldarel.android.senukai.ui.ar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.widgets.recycler.adapter.BaseRecyclerArrayAdapter;

public class ARPromoAdapter extends BaseRecyclerArrayAdapter<ARProduct, ARPromoAdapter.ItemViewHolder>
{
    public interface OnItemClickListener
    {
        void onItemClick(int injectedPosition, ARProduct injectedProduct);
    }

    public final OnItemClickListener itemClickListener;
    public final int imageSize;

    public ARPromoAdapter(Context injectedContext, OnItemClickListener injectedItemClickListener)
    {
        super(injectedContext);
        itemClickListener = injectedItemClickListener;
        // 150 dp is converted to pixels once per adapter (450 px at a density of 3) and reused as
        // the target size for every image load.
        imageSize = Utils.convertDp2Pixels(injectedContext, 150);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder injectedItemViewHolder, int injectedPosition)
    {
        injectedItemViewHolder.bind(getItem(injectedPosition));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup injectedViewGroup, int injectedViewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's layout params resolve.
        return new ItemViewHolder(inflater.inflate(R.layout.item_item_ar, injectedViewGroup, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView imageView;
        public final TextView nameView;

        public ItemViewHolder(View injectedItemView)
        {
            super(injectedItemView);
            imageView = injectedItemView.findViewById(R.id.image);
            nameView = injectedItemView.findViewById(R.id.name);
        }

        public void bind(ARProduct injectedProduct)
        {
            // For a null product nothing is set, so a recycled holder keeps the image, text and
            // click listener of its previous binding.
            if (injectedProduct != null)
            {
                Utils.loadImage(itemView.getContext(), injectedProduct.getPhoto(), imageSize, imageView);
                nameView.setText(injectedProduct.getName());

                // The lambda captures this product, so a click reports the item bound last. The
                // position, by contrast, is read at click time.
                itemView.setOnClickListener(injectedView -> notifyItemClicked(injectedProduct, injectedView));
            }
        }

        private void notifyItemClicked(ARProduct injectedResolvedProduct, View injectedView)
        {
            if (itemClickListener != null)
            {
                // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the row is
                // being removed. That value is passed on as is.
                itemClickListener.onItemClick(getAdapterPosition(), injectedResolvedProduct);
            }
        }
    }
}
