/*
 * Routes a tap to one of three promotion-screen view holders, chosen by which constructor built
 * the listener. Each constructor fixes a type code alongside the holder, position and item.
 * onClick casts the stored holder and item back to the matching types and delegates, passing the
 * clicked view along.
 */
package com.raldarel.android.senukai.ui.promotion;

import android.view.View;

import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.products.Product;

public final class PromotionClickListener implements View.OnClickListener {
    public final Object viewHolder;

    // Selects which view holder handles the click
    public final int type;

    public final int position;

    public final Object item;

    public PromotionClickListener(PromotionAdapter.ProductViewHolder viewHolder, int position,
                                  Product product) {
        // Code 0 pairs a ProductViewHolder with a Product; the casts in onClick rely on this
        // pairing.
        this.type = 0;
        this.viewHolder = viewHolder;
        this.position = position;
        this.item = product;
    }

    public PromotionClickListener(PromotionAdapter.SmallBannerPromotionViewHolder viewHolder, int position,
                                  Promotion promotion) {
        // Code 1 pairs the small-banner holder with a Promotion.
        this.type = 1;
        this.viewHolder = viewHolder;
        this.position = position;
        this.item = promotion;
    }

    public PromotionClickListener(PromotionAdapter.TextPromotionViewHolder viewHolder, int position,
                                  Promotion promotion) {
        // Code 2 pairs the text-promotion holder with a Promotion.
        this.type = 2;
        this.viewHolder = viewHolder;
        this.position = position;
        this.item = promotion;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            // The default branch serves code 2, because type is final and the constructors only
            // ever set 0, 1 or 2.
            default:
                ((PromotionAdapter.TextPromotionViewHolder) viewHolder).onPromotionClick(
                        position,
                        (Promotion) item,
                        v
                );
                break;
            case 1:
                ((PromotionAdapter.SmallBannerPromotionViewHolder) viewHolder).onPromotionClick(
                        position,
                        (Promotion) item,
                        v
                );
                break;
            // This is the only branch that casts the item to Product and calls onProductClick
            // instead of onPromotionClick.
            case 0:
                ((PromotionAdapter.ProductViewHolder) viewHolder).onProductClick(
                        position,
                        (Product) item,
                        v
                );
        }
    }
}
