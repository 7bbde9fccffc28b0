/*
 * Top-level wrapper of the suggestion reply, holding an optional SuggestionsResponse under the
 * suggestions key.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SuggestionsBaseResponse implements Parcelable {

    /**
     * May be null, for example when the JSON lacks the suggestions key, so callers must check
     * before reading the groups.
     */
    @Nullable
    public abstract SuggestionsResponse getSuggestions();

    public static TypeAdapter<SuggestionsBaseResponse> typeAdapter(Gson gson) {
        return new $AutoValue_SuggestionsBaseResponse.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_SuggestionsBaseResponse.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder suggestions(SuggestionsResponse suggestions);

        public abstract SuggestionsBaseResponse build();
    }
}
