/*
 * Holds one saved search entry with an optional id, type, query text and info, query id, category
 * key and value, timestamp and count. from copies a Suggestion's fields into this shape and stamps
 * the current time, and Suggestion.from performs the reverse mapping. Every property is nullable,
 * so empty builds an entry whose fields are all null.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SearchHistory implements Parcelable {

    /**
     * Values for getType. Suggestion has its own TYPE_CATEGORY, which is 1 where this one is 2, so
     * the two sets of codes must not be mixed.
     */
    public static final int TYPE_SUGGESTION = 1;
    public static final int TYPE_CATEGORY = 2;

    @Nullable
    public abstract Long getId();

    @Nullable
    public abstract Integer getType();

    @Nullable
    public abstract String getQuery();

    @Nullable
    public abstract String getQueryInfo();

    @Nullable
    public abstract Long getQueryId();

    @Nullable
    public abstract String getCategoryKey();

    @Nullable
    public abstract String getCategoryValue();

    @Nullable
    public abstract Long getTime();

    @Nullable
    public abstract Integer getCount();

    public static TypeAdapter<SearchHistory> typeAdapter(Gson gson) {
        return new $AutoValue_SearchHistory.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_SearchHistory.Builder();
    }

    public static SearchHistory empty() {
        return builder().build();
    }

    /**
     * The fields map as follows: suggestion to query, parent to queryInfo, objectId to queryId,
     * key to categoryKey, and value to categoryValue. The id and count stay null, and the
     * suggestion's object type is dropped. The time is in milliseconds since the epoch.
     */
    public static SearchHistory from(Suggestion suggestion, int type) {
        return builder()
                .type(type)
                .query(suggestion.getSuggestion())
                .queryInfo(suggestion.getParent())
                .queryId(suggestion.getObjectId())
                .categoryKey(suggestion.getKey())
                .categoryValue(suggestion.getValue())
                .time(System.currentTimeMillis())
                .build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(Long id);

        public abstract Builder type(Integer type);

        public abstract Builder query(String query);

        public abstract Builder queryInfo(String queryInfo);

        public abstract Builder queryId(Long queryId);

        public abstract Builder categoryKey(String categoryKey);

        public abstract Builder categoryValue(String categoryValue);

        public abstract Builder time(Long time);

        public abstract Builder count(Integer count);

        public abstract SearchHistory build();
    }
}
