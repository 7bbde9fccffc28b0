/*
 * Describes a wish list as a Parcelable value with an id, a name, optional items, a separately
 * reported item count, a notification flag, two URLs and two timestamps. Instances come from
 * Builder, and toBuilder or either clone method turns an existing list into a builder so it can be
 * copied with changes.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class WishList implements Parcelable {

    public static WishList empty() {
        return builder().build();
    }

    public static Builder builder() {
        // Defaults the three primitive fields, so builder() and empty() give id 0, count 0 and
        // notifications off.
        return new $$AutoValue_WishList.Builder()
            .id(0)
            .itemCount(0)
            .notifiable(false);
    }

    @NonNull
    public static Builder clone(final WishList wishList) {
        // A null argument yields a fresh builder with the defaults above rather than throwing.
        return wishList == null ? builder() : wishList.toBuilder();
    }

    public static TypeAdapter<WishList> typeAdapter(final Gson gson) {
        return new $AutoValue_WishList.GsonTypeAdapter(gson);
    }

    public abstract long getId();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract List<WishListItem> getItems();

    /**
     * The count has its own JSON key and may differ from the size of the items list, which can
     * itself be null.
     */
    @SerializedName("wishlist_items_count")
    public abstract int getItemCount();

    @SerializedName("notifications_enabled")
    public abstract boolean isNotifiable();

    @SerializedName("image_url")
    @Nullable
    public abstract String getImageUrl();

    @SerializedName("share_url")
    @Nullable
    public abstract String getShareUrl();

    @SerializedName("created_at")
    @Nullable
    public abstract String getCreatedAt();

    @SerializedName("updated_at")
    @Nullable
    public abstract String getUpdatedAt();

    public abstract Builder toBuilder();

    @Override
    public Builder clone() {
        return toBuilder();
    }

    public static abstract class Builder {

        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder items(List<WishListItem> items);

        public abstract Builder itemCount(int itemCount);

        public abstract Builder notifiable(boolean notifiable);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder shareUrl(String shareUrl);

        public abstract Builder createdAt(String createdAt);

        public abstract Builder updatedAt(String updatedAt);

        public abstract WishList build();

    }

}
