/*
 * Gson adapter that converts a wishlist with nine properties to and from a JSON object. write()
 * emits every key in a fixed order: id, name, items, wishlist_items_count, notifications_enabled,
 * image_url, share_url, created_at and updated_at. Nullable values that are absent become JSON
 * null. read() accepts the keys in any order, feeds each recognised non-null value into
 * WishList.builder() and finishes with build(). Adapters for Long, String, Integer, Boolean and
 * List<WishListItem> come from the supplied Gson on first use and are cached in volatile fields.
 * All five string-valued properties share the one String adapter, and list items go through
 * whatever adapter that Gson holds for WishListItem.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_WishList extends $$AutoValue_WishList {

  public $AutoValue_WishList(
      final long id,
      final @Nullable String name,
      final @Nullable List<WishListItem> items,
      final int itemCount,
      final boolean notifiable,
      final @Nullable String imageUrl,
      final @Nullable String shareUrl,
      final @Nullable String createdAt,
      final @Nullable String updatedAt) {
    super(id, name, items, itemCount, notifiable, imageUrl, shareUrl, createdAt, updatedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WishList> {
    private final Gson gson;
    /**
     * Each cache starts null and is filled by the first read() or write() that needs its type; if
     * two threads get there together, the later assignment simply replaces the earlier one.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<WishListItem>> wishListItemListAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(final JsonWriter jsonWriter, final WishList object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // id, itemCount and notifiable are primitives, so they have no null branch and always get a
      // value, boxed through the Long, Integer and Boolean adapters.
      jsonWriter.name("id");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("items");
      if (object.getItems() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<WishListItem>> wishListItemListAdapter = this.wishListItemListAdapter;
        if (wishListItemListAdapter == null) {
          this.wishListItemListAdapter = wishListItemListAdapter = this.gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, WishListItem.class));
        }
        wishListItemListAdapter.write(jsonWriter, object.getItems());
      }
      // These key strings must match the case labels in read() for a written wishlist to read
      // back; itemCount travels as wishlist_items_count and notifiable as notifications_enabled.
      jsonWriter.name("wishlist_items_count");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.getItemCount());
      jsonWriter.name("notifications_enabled");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isNotifiable());
      jsonWriter.name("image_url");
      if (object.getImageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        // Writes through the field, which the check above has just filled if it was null, so the
        // shared String adapter is used here as it is for name.
        final TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = this.gson.getAdapter(String.class);
        }
        this.stringAdapter.write(jsonWriter, object.getImageUrl());
      }
      jsonWriter.name("share_url");
      if (object.getShareUrl() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = this.gson.getAdapter(String.class);
        }
        this.stringAdapter.write(jsonWriter, object.getShareUrl());
      }
      jsonWriter.name("created_at");
      if (object.getCreatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = this.gson.getAdapter(String.class);
        }
        this.stringAdapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        final TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = this.gson.getAdapter(String.class);
        }
        this.stringAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public WishList read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null returns null rather than an empty wishlist.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      WishList.Builder builder = WishList.builder();
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String jsonFieldName = jsonReader.nextName();
        // Null values are consumed and ignored, so a key such as "name":null leaves that builder
        // property exactly as if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The case order differs from the write order, but keys are matched by name only, so their
        // order in the JSON does not matter.
        switch (jsonFieldName) {
        case "share_url":
          // Every string case (share_url, image_url, updated_at, created_at, name) reads and fills
          // the same stringAdapter field; the locals are numbered only because they share one
          // switch scope.
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          builder.shareUrl(stringAdapter.read(jsonReader));
          break;
        case "image_url":
          TypeAdapter<String> stringAdapter2 = this.stringAdapter;
          if (stringAdapter2 == null) {
            this.stringAdapter = stringAdapter2 = this.gson.getAdapter(String.class);
          }
          builder.imageUrl(stringAdapter2.read(jsonReader));
          break;
        case "updated_at":
          TypeAdapter<String> stringAdapter3 = this.stringAdapter;
          if (stringAdapter3 == null) {
            this.stringAdapter = stringAdapter3 = this.gson.getAdapter(String.class);
          }
          builder.updatedAt(stringAdapter3.read(jsonReader));
          break;
        case "notifications_enabled":
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
          if (booleanAdapter == null) {
            this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
          }
          builder.notifiable(booleanAdapter.read(jsonReader));
          break;
        case "created_at":
          TypeAdapter<String> stringAdapter4 = this.stringAdapter;
          if (stringAdapter4 == null) {
            this.stringAdapter = stringAdapter4 = this.gson.getAdapter(String.class);
          }
          builder.createdAt(stringAdapter4.read(jsonReader));
          break;
        case "wishlist_items_count":
          TypeAdapter<Integer> intAdapter = this.intAdapter;
          if (intAdapter == null) {
            this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
          }
          // itemCount comes straight from wishlist_items_count; for example,
          // {"wishlist_items_count":3} sets 3 no matter how many entries items holds, since the
          // two keys are read separately.
          builder.itemCount(intAdapter.read(jsonReader));
          break;
        case "id":
          TypeAdapter<Long> longAdapter = this.longAdapter;
          if (longAdapter == null) {
            this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
          }
          builder.id(longAdapter.read(jsonReader));
          break;
        case "name":
          TypeAdapter<String> stringAdapter5 = this.stringAdapter;
          if (stringAdapter5 == null) {
            this.stringAdapter = stringAdapter5 = this.gson.getAdapter(String.class);
          }
          builder.name(stringAdapter5.read(jsonReader));
          break;
        case "items":
          TypeAdapter<List<WishListItem>> wishListItemListAdapter = this.wishListItemListAdapter;
          if (wishListItemListAdapter == null) {
            this.wishListItemListAdapter = wishListItemListAdapter = this.gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, WishListItem.class));
          }
          // Each element of the items array goes through the Gson adapter for WishListItem, so
          // nulls and unknown keys inside an item follow that adapter's rules.
          builder.items(wishListItemListAdapter.read(jsonReader));
          break;
        default:
          // Unrecognised keys are skipped with their whole value, so new server fields do not stop
          // parsing.
          jsonReader.skipValue();
          break;
        }
      }
      jsonReader.endObject();
      // Any check for missing properties, such as an absent id, happens in build(), not in this
      // loop.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(WishList)";
    }
  }
}
