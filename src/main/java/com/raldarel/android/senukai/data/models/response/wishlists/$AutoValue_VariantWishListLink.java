/*
 * Gson adapter that turns a variant-to-wishlists link into a JSON object with the keys variant_id
 * and wishlist_ids, and back. write() always emits both keys and writes null when the id list is
 * absent. read() walks the keys in whatever order they arrive, passes recognised non-null values
 * to VariantWishListLink.builder() and returns build(). Each adapter instance fetches the Long and
 * List<Long> adapters from the supplied Gson on first use and caches them.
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

abstract class $AutoValue_VariantWishListLink extends $$AutoValue_VariantWishListLink {

  public $AutoValue_VariantWishListLink(
      final long variantId,
      final @Nullable List<Long> wishListIds) {
    super(variantId, wishListIds);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VariantWishListLink> {
    private final Gson gson;
    /**
     * The caches are volatile and filled lazily; a thread that still sees null fetches from Gson
     * again, so concurrent first use at worst repeats the lookup.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<List<Long>> longListAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(final JsonWriter jsonWriter, final VariantWishListLink object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("variant_id");
      // Reads the field once into a local so that the null check and the write use the same
      // reference, even if another thread assigns the field in between.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getVariantId());
      jsonWriter.name("wishlist_ids");
      if (object.getWishListIds() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Long>> longListAdapter = this.longListAdapter;
        if (longListAdapter == null) {
          // TypeToken.getParameterized returns a wildcard-typed token, so the raw cast, covered by
          // @SuppressWarnings, is what yields a TypeAdapter<List<Long>>.
          this.longListAdapter = longListAdapter = this.gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, Long.class));
        }
        longListAdapter.write(jsonWriter, object.getWishListIds());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public VariantWishListLink read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      VariantWishListLink.Builder builder = VariantWishListLink.builder();
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String jsonFieldName = jsonReader.nextName();
        // A JSON null under any key is consumed and ignored; for example, {"variant_id":null}
        // never calls variantId(), so that property stays as the builder started it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonFieldName) {
        case "variant_id":
          TypeAdapter<Long> longAdapter = this.longAdapter;
          if (longAdapter == null) {
            this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
          }
          builder.variantId(longAdapter.read(jsonReader));
          break;
        case "wishlist_ids":
          TypeAdapter<List<Long>> longListAdapter = this.longListAdapter;
          if (longListAdapter == null) {
            this.longListAdapter = longListAdapter = this.gson.getAdapter((TypeToken) TypeToken.getParameterized(List.class, Long.class));
          }
          builder.wishListIds(longListAdapter.read(jsonReader));
          break;
        default:
          // Unknown keys are skipped along with their whole value, nested objects or arrays
          // included, so extra fields do not stop parsing.
          jsonReader.skipValue();
          break;
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(VariantWishListLink)";
    }
  }
}
