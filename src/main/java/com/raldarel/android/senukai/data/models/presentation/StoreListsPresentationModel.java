/*
 * Wraps a list of stores, defaulting to an empty list. hasData reports whether at least one store
 * exists.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.stores.Store;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class StoreListsPresentationModel implements Parcelable {
    public static StoreListsPresentationModel empty() {
        return builder().build();
    }

    /**
     * Stores the given list as it is. A null list is rejected by the builder because the property
     * is not marked nullable.
     */
    public static StoreListsPresentationModel create(List<Store> stores) {
        return builder().stores(stores).build();
    }

    public static Builder builder() {
        // The default is an immutable empty list. Nothing in this class appends to it.
        return new $$AutoValue_StoreListsPresentationModel.Builder().stores(Collections.emptyList());
    }

    public static TypeAdapter<StoreListsPresentationModel> typeAdapter(Gson gson) {
        return new $AutoValue_StoreListsPresentationModel.GsonTypeAdapter(gson);
    }

    public abstract List<Store> getStores();

    /**
     * Only the list size counts here. A list with one store is enough.
     */
    public boolean hasData() {
        return getStores().size() > 0;
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder stores(List<Store> stores);

        public abstract StoreListsPresentationModel build();
    }
}
