/*
 * Immutable page of Promotion items paired with its Pagination, read through Gson and passed as a
 * Parcelable.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.Pagination;

import java.util.List;

@AutoValue
public abstract class PromotionList implements Parcelable {
    public abstract Pagination getPagination();

    public abstract List<Promotion> getItems();

    /**
     * Neither property is nullable, so both pagination and items must be set before build(), and
     * there is no empty() shortcut.
     */
    public static Builder builder() {
        return new $$AutoValue_PromotionList.Builder();
    }

    public static TypeAdapter<PromotionList> typeAdapter(Gson gson) {
        return new $AutoValue_PromotionList.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder pagination(Pagination value);

        public abstract Builder items(List<Promotion> value);

        public abstract PromotionList build();
    }
}
