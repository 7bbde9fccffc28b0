/*
 * Immutable value holding a named group of advert items with an optional linked Resource, read
 * from JSON through Gson and passed between Android components as a Parcelable. Every property is
 * nullable, so the Builder can leave any of them unset.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class AdvertItemList implements Parcelable {

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract Resource getResource();

    @Nullable
    public abstract List<AdvertItem> getItems();

    /**
     * This works without calling any setter because no property is required, so all three values
     * come back null.
     */
    public static AdvertItemList empty() {
        return builder().build();
    }

    public static AdvertItemList.Builder builder() {
        return new $$AutoValue_AdvertItemList.Builder();
    }

    public static TypeAdapter<AdvertItemList> typeAdapter(Gson gson) {
        return new $AutoValue_AdvertItemList.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract AdvertItemList.Builder name(String value);

        public abstract AdvertItemList.Builder resource(Resource value);

        public abstract AdvertItemList.Builder items(List<AdvertItem> value);

        public abstract AdvertItemList build();
    }
}
