/*
 * Represents one search suggestion read from JSON, where object_id and object_type are mapped from
 * snake_case keys; it can also be parcelled. getType derives the kind of suggestion from the
 * object type string. from rebuilds a suggestion from a saved SearchHistory entry.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class Suggestion implements Parcelable {

    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * Only this exact, case-sensitive string marks a suggestion as a category.
     */
    private static final String OBJECT_TYPE_CATEGORY = "Category";

    /**
     * Source-only marker that lets lint check that a value used as a Type is 1 or 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_CATEGORY, TYPE_ITEM})
    public @interface Type {
    }

    @Nullable
    public abstract String getSuggestion();

    @Nullable
    public abstract String getKey();

    @Nullable
    @SerializedName("object_id")
    public abstract Long getObjectId();

    @Nullable
    @SerializedName("object_type")
    public abstract String getObjectType();

    @Nullable
    public abstract String getParent();

    @Nullable
    public abstract String getValue();

    public static TypeAdapter<Suggestion> typeAdapter(Gson gson) {
        return new $AutoValue_Suggestion.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_Suggestion.Builder();
    }

    /**
     * SearchHistory keeps no object type, so a suggestion rebuilt here has a null object type.
     * getType then reports TYPE_ITEM, even for an entry that was saved from a category.
     */
    public static Suggestion from(SearchHistory history) {
        return builder()
                .suggestion(history.getQuery())
                .parent(history.getQueryInfo())
                .objectId(history.getQueryId())
                .key(history.getCategoryKey())
                .value(history.getCategoryValue())
                .build();
    }

    /**
     * Computed on every call rather than stored. Calling equals on the constant means a null
     * object type gives TYPE_ITEM instead of throwing. For example, "Category" gives 1, while
     * "category" or null gives 2.
     */
    @Type
    public int getType() {
        return OBJECT_TYPE_CATEGORY.equals(getObjectType()) ? TYPE_CATEGORY : TYPE_ITEM;
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder suggestion(String suggestion);

        public abstract Builder key(String key);

        public abstract Builder objectId(Long objectId);

        public abstract Builder objectType(String objectType);

        public abstract Builder parent(String parent);

        public abstract Builder value(String value);

        public abstract Suggestion build();
    }
}
