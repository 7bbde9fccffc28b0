/*
 * Gson adapter for the response that pairs variant-to-wishlist links with the user's wishlists. In
 * JSON the links sit under items and the wishlists under user_wishlists. Each list goes through a
 * List adapter obtained from the supplied Gson. That adapter in turn handles each element with
 * whatever adapter the same Gson holds for VariantWishListLink or WishList. The two list adapters
 * are looked up on first use and cached in volatile fields of this adapter instance, and read()
 * builds the result through VariantWishListResponse.builder().
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_VariantWishListResponse extends $$AutoValue_VariantWishListResponse {

  public $AutoValue_VariantWishListResponse(
      final List<VariantWishListLink> wishListLinks,
      final List<WishList> wishLists) {
    super(wishListLinks, wishLists);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VariantWishListResponse> {
    private final Gson gson;
    /**
     * Null until the first read() or write() that needs it; a race between threads only causes a
     * repeated lookup.
     */
    private volatile TypeAdapter<List<VariantWishListLink>> wishListLinkListAdapter;
    private volatile TypeAdapter<List<WishList>> wishListListAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(final JsonWriter jsonWriter, final VariantWishListResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key items holds the link list, not wishlist items, so the key does not match the
      // property name wishListLinks.
      jsonWriter.name("items");
      // Both keys are always written; a null list becomes an explicit JSON null rather than a
      // missing key.
      if (object.getWishListLinks() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<VariantWishListLink>> wishListLinkListAdapter = this.wishListLinkListAdapter;
        if (wishListLinkListAdapter == null) {
          // The raw TypeToken cast turns the wildcard token from getParameterized into the
          // List<VariantWishListLink> adapter type; @SuppressWarnings on the method covers it.
          this.wishListLinkListAdapter = wishListLinkListAdapter = this.gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, VariantWishListLink.class));
        }
        wishListLinkListAdapter.write(jsonWriter, object.getWishListLinks());
      }
      jsonWriter.name("user_wishlists");
      if (object.getWishLists() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<WishList>> wishListListAdapter = this.wishListListAdapter;
        if (wishListListAdapter == null) {
          this.wishListListAdapter = wishListListAdapter = this.gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, WishList.class));
        }
        wishListListAdapter.write(jsonWriter, object.getWishLists());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public VariantWishListResponse read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null instead of an empty response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      VariantWishListResponse.Builder builder = VariantWishListResponse.builder();
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String jsonFieldName = jsonReader.nextName();
        // Null values are consumed and skipped; for example, {"items":null,"user_wishlists":[]}
        // calls only wishLists() and leaves the link list unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonFieldName) {
        case "items":
          TypeAdapter<List<VariantWishListLink>> wishListLinkListAdapter = this.wishListLinkListAdapter;
          if (wishListLinkListAdapter == null) {
            this.wishListLinkListAdapter = wishListLinkListAdapter = this.gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, VariantWishListLink.class));
          }
          builder.wishListLinks(wishListLinkListAdapter.read(jsonReader));
          break;
        case "user_wishlists":
          TypeAdapter<List<WishList>> wishListListAdapter = this.wishListListAdapter;
          if (wishListListAdapter == null) {
            this.wishListListAdapter = wishListListAdapter = this.gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, WishList.class));
          }
          builder.wishLists(wishListListAdapter.read(jsonReader));
          break;
        default:
          // Any other key is skipped with its value, so added response fields are tolerated.
          jsonReader.skipValue();
          break;
        }
      }
      jsonReader.endObject();
      // This loop does not check for absent lists; whether they are accepted is up to build().
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(VariantWishListResponse)";
    }
  }
}
