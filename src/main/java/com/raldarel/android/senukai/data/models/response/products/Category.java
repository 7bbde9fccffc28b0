/*
 * Catalog category value holding a path of CatalogTaxon entries; it is built through its Builder,
 * parsed from JSON by the Gson adapter that typeAdapter returns, and parceled as a Parcelable.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.util.List;

@AutoValue
public abstract class Category implements Parcelable {

    /**
     * The order of entries is kept through parceling, since writeList and readArrayList preserve
     * order.
     */
    public abstract List<CatalogTaxon> getPath();

    public static TypeAdapter<Category> typeAdapter(Gson gson) {
        return new $AutoValue_Category.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_Category.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder path(List<CatalogTaxon> value);

        public abstract Category build();
    }
}
