/*
 * Wraps a cart response into an immutable, parcelable AutoValue value that screens read for items,
 * total price, and newline-joined error and warning text. Instances come from builder, from a Cart
 * or from empty(), and toBuilder lets callers copy one with some fields changed. Items and total
 * are required properties, while errors and warnings may be null, so every accessor that reads
 * those two checks for null first.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.utils.Joiner;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class CartPresentationModel implements Parcelable {

    public static Builder builder() {
        return new AutoValue_CartPresentationModel.Builder();
    }

    /**
     * Fills every property, including the required items and total, with empty or zero values so a
     * screen can render before any cart arrives.
     */
    public static CartPresentationModel empty() {
        return builder().cartItems(Collections.emptyList())
            .totalPrice(0.0)
            .errors(Collections.emptyList())
            .warnings(Collections.emptyList())
            .build();
    }

    /**
     * Copies the four cart fields as they are; the generated builder rejects a null for the items
     * or the total, since neither property is marked nullable.
     */
    public static CartPresentationModel from(Cart cart) {
        return builder().cartItems(cart.getItems())
            .totalPrice(cart.getTotalPrice())
            .errors(cart.getErrors())
            .warnings(cart.getWarnings())
            .build();
    }

    public abstract List<CartItem> getCartItems();

    public abstract Double getTotalPrice();

    @Nullable
    public abstract List<String> getErrors();

    @Nullable
    public abstract List<String> getWarnings();

    /**
     * Puts each error on its own line, so ["A", "B"] gives "A\nB"; a null list gives an empty
     * string.
     */
    public String getErrorMessage() {
        if (getErrors() != null) {
            return Joiner.on("\n").join(getErrors());
        }
        return "";
    }

    /**
     * Same rule as getErrorMessage, applied to the warnings.
     */
    public String getWarningMessage() {
        if (getWarnings() != null) {
            return Joiner.on("\n").join(getWarnings());
        }
        return "";
    }

    /**
     * Counts only items, so a cart holding nothing but errors or warnings still reports no data.
     */
    public boolean hasData() {
        return getCartItems().size() > 0;
    }

    public boolean hasErrors() {
        return getErrors() != null && getErrors().size() > 0;
    }

    public boolean hasWarnings() {
        return getWarnings() != null && getWarnings().size() > 0;
    }

    public static TypeAdapter<CartPresentationModel> typeAdapter(Gson gson) {
        return new AutoValue_CartPresentationModel.GsonTypeAdapter(gson);
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder cartItems(List<CartItem> cartItems);

        public abstract Builder totalPrice(Double totalPrice);

        public abstract Builder errors(List<String> errors);

        public abstract Builder warnings(List<String> warnings);

        public abstract CartPresentationModel build();
    }

}
