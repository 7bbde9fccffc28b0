/*
 * Converts product variant JSON to Variant objects and back through Gson. It covers eleven keys:
 * the id, name and price; the photos list and the nested inventory and pricing objects; the
 * sellable flag; the regular price; the discount; and the two timestamps. write emits every key in
 * a fixed order and writes JSON null for a null object, list or string. The id, price, regular
 * price and sellable flag have no null check. read takes keys in any order, skips nulls and
 * unknown keys, and passes each value to a Variant.Builder. Nested Photo, Inventory and Pricing
 * values are handled by whatever adapters Gson returns for those types, fetched once and cached in
 * fields.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Variant extends $$AutoValue_Variant {

  public $AutoValue_Variant(
      final long id,
      @Nullable
      final String name,
      final double price,
      @Nullable
      final List<Photo> photos,
      @Nullable
      final Inventory inventory,
      final boolean isSellableOnline,
      final double regularPrice,
      @Nullable
      final String savings,
      @Nullable
      final Pricing pricing,
      @Nullable
      final String createdAt,
      @Nullable
      final String updatedAt) {
    super(id, name, price, photos, inventory, isSellableOnline, regularPrice, savings, pricing, createdAt, updatedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Variant> {
    private final Gson gson;
    /**
     * Seven cached adapters serve eleven fields: price and regular price share the Double adapter,
     * and name, savings and both timestamps share the String adapter.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<List<Photo>> photosAdapter;
    private volatile TypeAdapter<Inventory> inventoryAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<Pricing> pricingAdapter;

    public GsonTypeAdapter(Gson gson) {

      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, Variant object) throws IOException {
      if (object == null) {
          jsonWriter.nullValue();
          return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The field is read once into a local, so the null check and the write use the same adapter
      // reference.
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
      jsonWriter.name("price");
      // price is passed as a double and boxed for the adapter, so it is always written as a
      // number.
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        this.doubleAdapter = doubleAdapter = this.gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getPrice());
      jsonWriter.name("photos");
      if (object.getPhotos() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Photo>> photosAdapter = this.photosAdapter;
        if (photosAdapter == null) {
          // The parameterized token makes Gson return a List<Photo> adapter that serializes each
          // element as a Photo; the cast is unchecked.
          this.photosAdapter = photosAdapter = (TypeAdapter<List<Photo>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Photo.class));
        }
        photosAdapter.write(jsonWriter, object.getPhotos());
      }
      jsonWriter.name("inventory");
      if (object.getInventory() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<Inventory> inventoryAdapter = this.inventoryAdapter;
        if (inventoryAdapter == null) {
          // Inventory gets no special handling here; its JSON shape depends on the adapter Gson
          // holds for that type.
          this.inventoryAdapter = inventoryAdapter = this.gson.getAdapter(Inventory.class);
        }
        inventoryAdapter.write(jsonWriter, object.getInventory());
      }
      // The key is "is_sellable_online" while the getter is getIsSellableOnline; the value is
      // always written as true or false.
      jsonWriter.name("is_sellable_online");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.getIsSellableOnline());
      jsonWriter.name("regular_price");
      // The local is named doubleAdapter1 only because doubleAdapter is already declared in this
      // method. It shares the same field, so regular_price reuses the adapter created for price.
      TypeAdapter<Double> doubleAdapter1 = this.doubleAdapter;
      if (doubleAdapter1 == null) {
        this.doubleAdapter = doubleAdapter1 = this.gson.getAdapter(Double.class);
      }
      doubleAdapter1.write(jsonWriter, object.getRegularPrice());
      // The savings value is written under the key "discount" as a string, not a number; read maps
      // "discount" back to builder.savings.
      jsonWriter.name("discount");
      if (object.getSavings() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSavings());
      }
      jsonWriter.name("pricing");
      if (object.getPricing() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<Pricing> pricingAdapter = this.pricingAdapter;
        if (pricingAdapter == null) {
          this.pricingAdapter = pricingAdapter = this.gson.getAdapter(Pricing.class);
        }
        pricingAdapter.write(jsonWriter, object.getPricing());
      }
      // Both timestamps stay as raw strings; this adapter does no date parsing or formatting.
      jsonWriter.name("created_at");
      if (object.getCreatedAt() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Variant read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null returns null without building a Variant.
      if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
      }
      // beginObject throws if the next token is not an object start.
      jsonReader.beginObject();
      Variant.Builder builder = Variant.builder();
      while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // A JSON null for any key is consumed and skipped, so that builder setter is not called.
          // For example, {"pricing": null} leaves pricing unset on the builder.
          if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              continue;
          }
          // Each case fetches its adapter lazily, as write does; reading a variant first therefore
          // fills the same cached fields that a later write reuses.
          switch (_name) {
            case "id": {
              TypeAdapter<Long> longAdapter = this.longAdapter;
              if (longAdapter == null) {
                this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
              }
              builder.id(longAdapter.read(jsonReader));
              break;
            }
            case "name": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              builder.name(stringAdapter.read(jsonReader));
              break;
            }
            case "price": {
              TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
              if (doubleAdapter == null) {
                this.doubleAdapter = doubleAdapter = this.gson.getAdapter(Double.class);
              }
              builder.price(doubleAdapter.read(jsonReader));
              break;
            }
            // The photos array is read element by element through the Photo adapter into one list
            // passed to builder.photos.
            case "photos": {
              TypeAdapter<List<Photo>> photosAdapter = this.photosAdapter;
              if (photosAdapter == null) {
                this.photosAdapter = photosAdapter = (TypeAdapter<List<Photo>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Photo.class));
              }
              builder.photos(photosAdapter.read(jsonReader));
              break;
            }
            case "inventory": {
              TypeAdapter<Inventory> inventoryAdapter = this.inventoryAdapter;
              if (inventoryAdapter == null) {
                this.inventoryAdapter = inventoryAdapter = this.gson.getAdapter(Inventory.class);
              }
              builder.inventory(inventoryAdapter.read(jsonReader));
              break;
            }
            case "is_sellable_online": {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
              }
              builder.isSellableOnline(booleanAdapter.read(jsonReader));
              break;
            }
            case "regular_price": {
              TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
              if (doubleAdapter == null) {
                this.doubleAdapter = doubleAdapter = this.gson.getAdapter(Double.class);
              }
              builder.regularPrice(doubleAdapter.read(jsonReader));
              break;
            }
            // The JSON "discount" string becomes the savings value, matching the key write uses.
            case "discount": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              builder.savings(stringAdapter.read(jsonReader));
              break;
            }
            case "pricing": {
              TypeAdapter<Pricing> pricingAdapter = this.pricingAdapter;
              if (pricingAdapter == null) {
                this.pricingAdapter = pricingAdapter = this.gson.getAdapter(Pricing.class);
              }
              builder.pricing(pricingAdapter.read(jsonReader));
              break;
            }
            case "created_at": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              builder.createdAt(stringAdapter.read(jsonReader));
              break;
            }
            case "updated_at": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              builder.updatedAt(stringAdapter.read(jsonReader));
              break;
            }
            // Unknown keys are skipped with their whole value, including nested structures.
            default:
                jsonReader.skipValue();
          }
      }
      jsonReader.endObject();
      // build runs only after the closing brace is consumed, so a malformed or truncated object
      // throws from the reader before any Variant is returned.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Variant" + ")";
    }
  }
}
