/*
 * Immutable value describing a header with an optional linked Resource, name, image, icon and
 * color, read through Gson and passed as a Parcelable. All five properties are nullable, so
 * empty() succeeds with nothing set.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Header implements Parcelable {

    @Nullable
    public abstract Resource getResource();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract String getImageUrl();

    @Nullable
    public abstract String getIconUrl();

    @Nullable
    public abstract String getColor();

    /**
     * Copies only the resource, name and image URL into a new ResourceItem. The icon URL and color
     * are dropped, the item's size stays null, and each call builds a fresh instance.
     */
    public ResourceItem getResourceItem() {
        return ResourceItem.builder()
                .resource(getResource())
                .name(getName())
                .imageUrl(getImageUrl())
                .build();
    }

    public static Header empty() {
        return builder()
                .build();
    }

    public static Builder builder() {
        return new $$AutoValue_Header.Builder();
    }

    /**
     * Gson uses this adapter to map JSON fields onto the five properties.
     */
    public static TypeAdapter<Header> typeAdapter(Gson gson) {
        return new $AutoValue_Header.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder resource(Resource value);

        public abstract Builder name(String value);

        public abstract Builder imageUrl(String value);

        public abstract Builder iconUrl(String value);

        public abstract Builder color(String value);

        public abstract Header build();
    }
}
