/*
 * Describes an immutable search request: a query or a category id, an optional category key and
 * value, and the Filters to apply. builder() presets an empty Filters backed by an ArrayList, so
 * each built Operation has a non-null filters value unless a caller overrides it. The static
 * factories set one field on top of that default. withFilters copies the rest through toBuilder.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

@AutoValue
public abstract class Operation implements Parcelable {
    @Nullable
    public abstract String getQuery();

    @Nullable
    public abstract Long getCategoryId();

    @Nullable
    public abstract String getCategoryKey();

    @Nullable
    public abstract String getCategoryValue();

    public abstract Filters getFilters();

    public abstract Builder toBuilder();

    /**
     * Replaces the builder's default with Filters.empty, which is backed by Collections.emptyList
     * instead of an ArrayList.
     */
    public static Operation empty() {
        return Operation.builder()
            .filters(Filters.empty())
            .build();
    }

    public static Operation query(String query) {
        return Operation.builder()
            .query(query)
            .build();
    }

    public static Operation category(Long categoryId) {
        return Operation.builder()
            .categoryId(categoryId)
            .build();
    }

    /**
     * Gives a pair only when both parts are present. For example, key "brand" with value "x" gives
     * ("brand", "x"), while a null in either part gives null.
     */
    public Pair<String, String> getCategoryQuery() {
        return ((getCategoryKey() == null) || (getCategoryValue() == null))
            ? null
            : Pair.create(getCategoryKey(), getCategoryValue());
    }

    /**
     * Builds a new instance with the filters swapped, leaving this one unchanged.
     */
    public Operation withFilters(Filters filters) {
        return toBuilder().filters(filters).build();
    }

    public static TypeAdapter<Operation> typeAdapter(Gson gson) {
        return new $AutoValue_Operation.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        // An ArrayList is used so Filters.update can replace entries through set on this default
        // list.
        return new $$AutoValue_Operation.Builder()
            .filters(Filters.create(new ArrayList<>()));
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder query(String query);

        public abstract Builder categoryId(Long categoryId);

        public abstract Builder categoryKey(String categoryKey);

        public abstract Builder categoryValue(String categoryValue);

        public abstract Builder filters(Filters filters);

        public abstract Operation build();
    }
}
