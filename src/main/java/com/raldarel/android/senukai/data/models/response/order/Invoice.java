/*
 * Invoice is an abstract parcelable value type with a nullable title and url. Its Gson adapter
 * comes from $AutoValue_Invoice.GsonTypeAdapter, and its builder from $$AutoValue_Invoice.Builder.
 * empty() builds an instance without setting any value.
 */
package com.raldarel.android.senukai.data.models.response.order;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Invoice implements Parcelable {
    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract String getUrl();

    public static TypeAdapter<Invoice> typeAdapter(Gson gson) {
        // Each call creates a new adapter bound to the given Gson instance.
        return new $AutoValue_Invoice.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_Invoice.Builder();
    }

    public static Invoice empty() {
        return builder().build();
    }

    public static abstract class Builder {
        public abstract Builder title(String value);
        public abstract Builder url(String value);
        public abstract Invoice build();
    }
}
