/*
 * Immutable filter option with an id, a title, an optional icon URL and selected and active flags,
 * read through Gson and passed as a Parcelable.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PromotionFilter implements Parcelable {

    public abstract long getId();

    public abstract String getTitle();

    /**
     * Read from the JSON key icon_url.
     */
    @SerializedName("icon_url")
    @Nullable
    public abstract String getIconUrl();

    public abstract boolean isSelected();

    public abstract boolean isActive();

    /**
     * No defaults are preset here, so id, title, selected and active must all be given before
     * build(). Only the icon URL may be left out.
     */
    public static Builder builder() {
        return new $$AutoValue_PromotionFilter.Builder();
    }

    public static TypeAdapter<PromotionFilter> typeAdapter(Gson gson) {
        return new $AutoValue_PromotionFilter.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long value);

        public abstract Builder title(String value);

        public abstract Builder iconUrl(String value);

        public abstract Builder selected(boolean value);

        public abstract Builder active(boolean value);

        public abstract PromotionFilter build();
    }
}
