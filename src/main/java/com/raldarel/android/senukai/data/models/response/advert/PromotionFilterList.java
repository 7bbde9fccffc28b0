/*
 * Immutable wrapper around a list of PromotionFilter values, read through Gson and passed as a
 * Parcelable.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PromotionFilterList implements Parcelable {

    /**
     * The list comes from the JSON key categories. It is not marked nullable, so the builder needs
     * filters set before build().
     */
    @SerializedName("categories")
    public abstract List<PromotionFilter> getFilters();

    public static Builder builder() {
        return new $$AutoValue_PromotionFilterList.Builder();
    }

    public static TypeAdapter<PromotionFilterList> typeAdapter(Gson gson) {
        return new $AutoValue_PromotionFilterList.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder filters(List<PromotionFilter> value);

        public abstract PromotionFilterList build();
    }
}
