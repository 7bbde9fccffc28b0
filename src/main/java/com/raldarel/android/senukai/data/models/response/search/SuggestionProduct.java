/*
 * Wraps one product suggestion whose JSON key suggestion holds a full Product. SuggestionsResponse
 * unwraps these into plain products.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.products.Product;

@AutoValue
public abstract class SuggestionProduct implements Parcelable {
    /**
     * Not nullable, so a product must be set on the builder before build succeeds.
     */
    @SerializedName("suggestion")
    public abstract Product getProduct();

    public static TypeAdapter<SuggestionProduct> typeAdapter(Gson gson) {
        return new $AutoValue_SuggestionProduct.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_SuggestionProduct.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder product(Product product);

        public abstract SuggestionProduct build();
    }
}
