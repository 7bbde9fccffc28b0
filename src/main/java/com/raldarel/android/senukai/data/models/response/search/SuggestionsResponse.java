/*
 * Splits a suggestion payload into three optional groups (categories, keywords and products) and
 * offers accessors that turn an absent group into an empty list. getAllSuggestions merges
 * categories before keywords. getProductSuggestions unwraps each SuggestionProduct into its
 * Product.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@AutoValue
public abstract class SuggestionsResponse implements Parcelable {

    @Nullable
    public abstract SuggestionCategory getCategories();

    @Nullable
    public abstract SuggestionCategory getKeywords();

    @Nullable
    public abstract SuggestionProducts getProducts();

    public static TypeAdapter<SuggestionsResponse> typeAdapter(Gson gson) {
        return new $AutoValue_SuggestionsResponse.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_SuggestionsResponse.Builder();
    }

    /**
     * Builds a new list on every call, with categories first and then keywords. With 2 categories
     * and 3 keywords, indexes 0 to 1 hold categories and 2 to 4 hold keywords. A group that is
     * present but has a null list makes addAll throw.
     */
    public List<Suggestion> getAllSuggestions() {
        List<Suggestion> suggestions = new ArrayList<>();
        if (getCategories() != null) {
            suggestions.addAll(getCategories().getSuggestions());
        }
        if (getKeywords() != null) {
            suggestions.addAll(getKeywords().getSuggestions());
        }
        return suggestions;
    }

    /**
     * When the group is present, its list is returned as is and not copied here. When it is
     * absent, a fresh, mutable empty list is returned.
     */
    public List<Suggestion> getCategorySuggestions() {
        SuggestionCategory categories = getCategories();
        if (categories != null) {
            return categories.getSuggestions();
        }
        return new ArrayList<>();
    }

    /**
     * Follows the same rule as getCategorySuggestions: the group's own list when present, a fresh
     * empty list when absent.
     */
    public List<Suggestion> getKeywordSuggestions() {
        SuggestionCategory keywords = getKeywords();
        if (keywords != null) {
            return keywords.getSuggestions();
        }
        return new ArrayList<>();
    }

    /**
     * Returns an empty list both when the products group is absent and when its list is null.
     */
    public List<Product> getProductSuggestions() {
        SuggestionProducts suggestions = getProducts();
        if (suggestions != null) {
            // map every product suggestion to its product
            List<SuggestionProduct> source = suggestions.getSuggestions() != null
                ? suggestions.getSuggestions() : Collections.<SuggestionProduct>emptyList();
            // The stream is mapped lazily, and the loop drains it into a new list. Products keep
            // the order of the source list, and the result is separate from it.
            Iterator<Product> iterator = source.stream().map(SuggestionProduct::getProduct).iterator();
            List<Product> products = new ArrayList<>();
            while (iterator.hasNext()) {
                products.add(iterator.next());
            }
            return products;
        }
        return new ArrayList<>();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder categories(SuggestionCategory categories);

        public abstract Builder keywords(SuggestionCategory keywords);

        public abstract Builder products(SuggestionProducts products);

        public abstract SuggestionsResponse build();
    }
}
