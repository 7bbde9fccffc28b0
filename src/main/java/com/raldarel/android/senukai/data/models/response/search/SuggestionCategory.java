/*
 * Holds one group of suggestions from the JSON, consisting of the count given under
 * suggestion_count and the list of suggestions. It is read by Gson, created through Builder and
 * parcelled.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class SuggestionCategory implements Parcelable {
    /**
     * This is the count taken from the JSON; it is never compared with the size of the list.
     */
    @SerializedName("suggestion_count")
    public abstract int getSuggestionCount();

    /**
     * Not marked nullable. getAllSuggestions passes this list straight to addAll, which throws on
     * null.
     */
    public abstract List<Suggestion> getSuggestions();

    public static TypeAdapter<SuggestionCategory> typeAdapter(Gson gson) {
        return new $AutoValue_SuggestionCategory.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_SuggestionCategory.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder suggestionCount(int suggestionCount);

        public abstract Builder suggestions(List<Suggestion> suggestions);

        public abstract SuggestionCategory build();
    }
}
