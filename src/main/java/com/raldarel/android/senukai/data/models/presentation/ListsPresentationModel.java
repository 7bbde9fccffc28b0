/*
 * Immutable, parcelable holder for a list of wish lists, created from a list or as empty, and
 * copyable through toBuilder.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class ListsPresentationModel implements Parcelable {

    /**
     * Presetting an empty list means a builder that never calls lists still builds, which empty()
     * relies on, and keeps getLists non-null for hasData.
     */
    public static Builder builder() {
        return new AutoValue_ListsPresentationModel.Builder()
            .lists(Collections.emptyList());
    }

    public static ListsPresentationModel create(List<WishList> lists) {
        return builder()
            .lists(lists)
            .build();
    }

    public static ListsPresentationModel empty() {
        return builder().build();
    }

    public abstract List<WishList> getLists();

    /**
     * True once at least one wish list is present.
     */
    public boolean hasData() {
        return getLists().size() > 0;
    }

    public static TypeAdapter<ListsPresentationModel> typeAdapter(Gson gson) {
        return new AutoValue_ListsPresentationModel.GsonTypeAdapter(gson);
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder lists(List<WishList> list);

        public abstract ListsPresentationModel build();
    }
}
