/*
 * Holds one level of the catalog tree: an optional parent taxon and its child categories, built
 * from a CategoryInfo response. Both properties are nullable, so empty() simply builds with
 * nothing set and leaves both null.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.catalog.CategoryInfo;

import java.util.List;

@AutoValue
public abstract class CategoryPresentationModel implements Parcelable {

    public static Builder builder() {
        return new AutoValue_CategoryPresentationModel.Builder();
    }

    public static CategoryPresentationModel empty() {
        return builder().build();
    }

    /**
     * The children become the categories list; the parent is kept as it comes, including null.
     */
    public static CategoryPresentationModel from(CategoryInfo categoryInfo) {
        return builder()
            .parent(categoryInfo.getParent())
            .categories(categoryInfo.getChildren())
            .build();
    }

    @Nullable
    public abstract CatalogTaxon getParent();

    @Nullable
    public abstract List<CatalogTaxon> getCategories();

    public boolean hasData() {
        return !isEmpty();
    }

    /**
     * A null list and an empty list both count as empty, and hasData is just the negation of this.
     */
    public boolean isEmpty() {
        return getCategories() == null || getCategories().size() == 0;
    }

    public static TypeAdapter<CategoryPresentationModel> typeAdapter(Gson gson) {
        return new AutoValue_CategoryPresentationModel.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder parent(CatalogTaxon catalogTaxon);

        public abstract Builder categories(List<CatalogTaxon> categories);

        public abstract CategoryPresentationModel build();
    }

}
