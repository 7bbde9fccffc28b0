/*
 * Holds the group of product suggestions, consisting of the count given under suggestion_count and
 * the list of wrapped products. It is read by Gson, created through Builder and parcelled.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class SuggestionProducts implements Parcelable {

    /**
     * This is the count taken from the JSON; it is never compared with the size of the list.
     */
    @SerializedName("suggestion_count")
    public abstract int getSuggestionCount();

    /**
     * getProductSuggestions treats a null list as empty, even though this property is not marked
     * nullable.
     */
    public abstract List<SuggestionProduct> getSuggestions();

    public static TypeAdapter<SuggestionProducts> typeAdapter(Gson gson) {
        return new $AutoValue_SuggestionProducts.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_SuggestionProducts.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder suggestionCount(int suggestionCount);

        public abstract Builder suggestions(List<SuggestionProduct> suggestions);

        public abstract SuggestionProducts build();
    }
}
