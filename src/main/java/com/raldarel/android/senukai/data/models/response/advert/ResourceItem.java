/*
 * Immutable item pointing to a Resource with a display name, an image URL and a size label, read
 * through Gson and passed as a Parcelable. Every property is nullable, so empty() builds with all
 * four null.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ResourceItem implements Parcelable {

    /**
     * Constants for the size text; nothing in this class checks getSize() against them.
     */
    public static final String SIZE_1X = "1x";
    public static final String SIZE_2X = "2x";

    @Nullable
    public abstract Resource getResource();

    @Nullable
    public abstract String getName();

    /**
     * Read from the JSON key image_url rather than imageUrl.
     */
    @Nullable
    @SerializedName("image_url")
    public abstract String getImageUrl();

    @Nullable
    public abstract String getSize();

    public static ResourceItem empty() {
        return builder().build();
    }

    public static Builder builder() {
        return new $$AutoValue_ResourceItem.Builder();
    }

    public static TypeAdapter<ResourceItem> typeAdapter(Gson gson) {
        return new $AutoValue_ResourceItem.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder resource(Resource resource);

        public abstract Builder name(String value);

        public abstract Builder imageUrl(String value);

        public abstract Builder size(String value);

        public abstract ResourceItem build();
    }
}
