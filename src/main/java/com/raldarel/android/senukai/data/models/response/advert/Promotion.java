/*
 * Immutable promotion node read from JSON through Gson and passed as a Parcelable, with nested
 * child promotions and an optional catalog category. The helper methods derive display and
 * navigation decisions from those fields: hasHeader checks the texts, while the category id
 * together with hasPromotions decides whether to open or redirect to a category.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.util.List;

@AutoValue
public abstract class Promotion implements Parcelable {
    public abstract long getId();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract String getHeading();

    @Nullable
    public abstract String getDescription();

    @SerializedName("parent_id")
    public abstract long getParentId();

    @Nullable
    @SerializedName("image_url")
    public abstract String getPhotoUrl();

    @Nullable
    @SerializedName("children")
    public abstract List<Promotion> getPromotions();

    @SerializedName("category")
    @Nullable
    public abstract CatalogTaxon getCategory();

    /**
     * Returns 0 when there is no category, so 0 serves as the no-category value for the checks
     * below.
     */
    @NonNull
    public long getCategoryId() {
        return getCategory() != null ? getCategory().getId() : 0L;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both heading and description must hold text.
     * A heading with a null description gives false.
     */
    public boolean hasHeader() {
        return !TextUtils.isEmpty(getHeading()) && !TextUtils.isEmpty(getDescription());
    }

    public boolean hasPromotions() {
        return getPromotions() != null && getPromotions().size() > 0;
    }

    public boolean shouldOpenCategory() {
        return getCategoryId() != 0L;
    }

    /**
     * This is narrower than shouldOpenCategory. With category id 42 and two children, open is true
     * but redirect is false; with id 42 and a null or empty children list, both are true.
     */
    public boolean shouldRedirectToCategory() {
        return getCategoryId() != 0L && !hasPromotions();
    }

    public static Promotion empty() {
        return builder().id(0L).build();
    }

    public static Builder builder() {
        // parentId is preset to 0 because a primitive property has to be set before build()
        // succeeds, so empty() only needs to supply id.
        return new $$AutoValue_Promotion.Builder().parentId(0L);
    }

    public static TypeAdapter<Promotion> typeAdapter(Gson gson) {
        return new $AutoValue_Promotion.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long value);

        public abstract Builder name(String value);

        public abstract Builder heading(String value);

        public abstract Builder description(String value);

        public abstract Builder parentId(long value);

        public abstract Builder photoUrl(String value);

        public abstract Builder promotions(List<Promotion> promotions);

        public abstract Builder category(CatalogTaxon category);

        public abstract Promotion build();
    }
}
