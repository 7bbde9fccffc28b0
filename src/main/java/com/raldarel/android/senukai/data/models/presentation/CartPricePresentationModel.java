/*
 * Adapts one cart line into the price fields a cart row shows: the formatted line price, its
 * colour and the product's info tags. Every lookup goes through getCartItem and getProduct with
 * null checks, so a missing item or product yields a zero price, no tags and no discount instead
 * of an exception.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.ui.products.tags.ProductTagUtils;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.TypeUtils;

import java.util.Collections;
import java.util.List;

@AutoValue
public
abstract class CartPricePresentationModel extends BaseProductPresentationModel implements Parcelable {

    public static CartPricePresentationModel create(Context context, @NonNull CartItem item) {
        // The first constructor argument is the Features.differentPriceInStore value for this
        // context and the second is the item, in the order the generated constructor expects.
        return new AutoValue_CartPricePresentationModel(Features.differentPriceInStore(context), item);
    }

    private List<InfoTag> getInfoTags() {
        return getProduct() != null
            ? getProduct().getValidInfoTags()
            : Collections.emptyList();
    }

    /**
     * Falls back to 0.0 so getPrice still formats a value when no item is set.
     */
    private double getItemPrice() {
        return getCartItem() != null
            ? getCartItem().getPrice()
            : 0.0d;
    }

    public abstract CartItem getCartItem();

    public String getPrice() {
        return CurrencyUtils.formatCurrency(getItemPrice());
    }

    @ColorRes
    public int getPriceColor() {
        // A discount price takes priority over the tag colours and always uses the dark colour;
        // otherwise the colour comes from the tags.
        if (isUsingDiscountPrice()) {
            return R.color.dark;
        }
        return ProductTagUtils.getPriceColor(getTags());
    }

    @Override
    public Product getProduct() {
        return getCartItem() != null ? getCartItem().getProduct() : null;
    }

    public List<InfoTag> getTags() {
        // Guards against getValidInfoTags returning null, so callers always receive a list.
        return TypeUtils.notNullOrDefault(getInfoTags(), Collections.emptyList());
    }

    public boolean isUsingDiscountPrice() {
        return getProduct() != null && getProduct().isUsingDiscountPrice();
    }


    public static TypeAdapter<CartPricePresentationModel> typeAdapter(Gson gson) {
        return new AutoValue_CartPricePresentationModel.GsonTypeAdapter(gson);
    }

}
