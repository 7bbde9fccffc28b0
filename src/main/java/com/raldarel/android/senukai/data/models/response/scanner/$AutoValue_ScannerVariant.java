/*
 * Converts ScannerVariant to and from a flat JSON object with keys id, name, price, photos,
 * product, inventory, compare_at_price, created_at and updated_at. Adapters for each value type
 * come from the supplied Gson instance and are cached lazily in volatile fields, one per type.
 * Price and compare_at_price share the Double adapter, and name, created_at and updated_at share
 * the String adapter. Writing emits every key in a fixed order. Reading takes members in any
 * order, feeds them to a ScannerVariant builder and builds at the end, which is where a missing id
 * is caught.
 */
package com.raldarel.android.senukai.data.models.response.scanner;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.products.Inventory;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("ALL")
abstract class $AutoValue_ScannerVariant extends $$AutoValue_ScannerVariant {

  public $AutoValue_ScannerVariant(final Long id,
      final @Nullable String name,
      final @Nullable Double price,
      final @Nullable List<Photo> photos,
      final @Nullable Product product,
      final @Nullable Inventory inventory,
      final @Nullable Double comparePrice,
      final @Nullable String createdAt,
      final @Nullable String updatedAt) {
    super(id, name, price, photos, product, inventory, comparePrice, createdAt, updatedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ScannerVariant> {

    private final Gson gson;

    /**
     * Shared between price and compare_at_price, so whichever of the two is handled first does the
     * lookup for both.
     */
    private volatile TypeAdapter<Double> double__adapter;

    private volatile TypeAdapter<Inventory> inventory_adapter;

    /**
     * Needs a parameterized type token because a plain class literal cannot carry the Photo
     * element type; the returned adapter is cast back unchecked.
     */
    private volatile TypeAdapter<List<Photo>> list__photo_adapter;

    private volatile TypeAdapter<Long> long__adapter;

    private volatile TypeAdapter<Product> product_adapter;

    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final ScannerVariant object) throws IOException {
      // A null variant becomes a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in this fixed order whatever order they arrived in; read does not rely on
      // the order.
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> long__adapter = this.long__adapter;
        if (long__adapter == null) {
          this.long__adapter = long__adapter = gson.getAdapter(Long.class);
        }
        long__adapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("price");
      if (object.getPrice() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> double__adapter = this.double__adapter;
        if (double__adapter == null) {
          this.double__adapter = double__adapter = gson.getAdapter(Double.class);
        }
        double__adapter.write(jsonWriter, object.getPrice());
      }
      jsonWriter.name("photos");
      if (object.getPhotos() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Photo>> list__photo_adapter = this.list__photo_adapter;
        if (list__photo_adapter == null) {
          // getParameterized builds the runtime type List of Photo, so Gson returns an adapter
          // that writes each element as a Photo.
          this.list__photo_adapter = list__photo_adapter = (TypeAdapter<List<Photo>>) gson.getAdapter(TypeToken.getParameterized(List.class, Photo.class));
        }
        list__photo_adapter.write(jsonWriter, object.getPhotos());
      }
      jsonWriter.name("product");
      if (object.getProduct() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Product> product_adapter = this.product_adapter;
        if (product_adapter == null) {
          this.product_adapter = product_adapter = gson.getAdapter(Product.class);
        }
        product_adapter.write(jsonWriter, object.getProduct());
      }
      jsonWriter.name("inventory");
      if (object.getInventory() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Inventory> inventory_adapter = this.inventory_adapter;
        if (inventory_adapter == null) {
          this.inventory_adapter = inventory_adapter = gson.getAdapter(Inventory.class);
        }
        inventory_adapter.write(jsonWriter, object.getInventory());
      }
      // The snake_case key matches the case label in read, so a round trip keeps the compare
      // price; changing one without the other would drop the value on reading.
      jsonWriter.name("compare_at_price");
      if (object.getComparePrice() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> double__adapter = this.double__adapter;
        if (double__adapter == null) {
          this.double__adapter = double__adapter = gson.getAdapter(Double.class);
        }
        double__adapter.write(jsonWriter, object.getComparePrice());
      }
      jsonWriter.name("created_at");
      if (object.getCreatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getUpdatedAt());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ScannerVariant read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null variant rather than an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ScannerVariant.Builder builder = ScannerVariant.builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Null members are skipped before the switch, so a JSON null id reaches build with id
        // unset and fails with "Missing required properties: id" instead of the id setter's
        // NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> _long__adapter = long__adapter;
            if (_long__adapter == null) {
              long__adapter = _long__adapter = gson.getAdapter(Long.class);
            }
            // For example, {"id":5,"price":null,"extra":[1]} gives id 5, leaves price null through
            // the null skip, and drops extra in the default branch.
            builder.id(_long__adapter.read(jsonReader));
            break;
          }
          case "name": {
            TypeAdapter<String> _string_adapter = string_adapter;
            if (_string_adapter == null) {
              string_adapter = _string_adapter = gson.getAdapter(String.class);
            }
            builder.name(_string_adapter.read(jsonReader));
            break;
          }
          case "price": {
            TypeAdapter<Double> _double__adapter = double__adapter;
            if (_double__adapter == null) {
              double__adapter = _double__adapter = gson.getAdapter(Double.class);
            }
            builder.price(_double__adapter.read(jsonReader));
            break;
          }
          case "photos": {
            TypeAdapter<List<Photo>> _list__photo_adapter = list__photo_adapter;
            if (_list__photo_adapter == null) {
              list__photo_adapter = _list__photo_adapter = (TypeAdapter<List<Photo>>) gson.getAdapter(TypeToken.getParameterized(List.class, Photo.class));
            }
            builder.photos(_list__photo_adapter.read(jsonReader));
            break;
          }
          case "product": {
            TypeAdapter<Product> _product_adapter = product_adapter;
            if (_product_adapter == null) {
              product_adapter = _product_adapter = gson.getAdapter(Product.class);
            }
            builder.product(_product_adapter.read(jsonReader));
            break;
          }
          case "inventory": {
            TypeAdapter<Inventory> _inventory_adapter = inventory_adapter;
            if (_inventory_adapter == null) {
              inventory_adapter = _inventory_adapter = gson.getAdapter(Inventory.class);
            }
            builder.inventory(_inventory_adapter.read(jsonReader));
            break;
          }
          case "compare_at_price": {
            TypeAdapter<Double> _double__adapter = double__adapter;
            if (_double__adapter == null) {
              double__adapter = _double__adapter = gson.getAdapter(Double.class);
            }
            builder.comparePrice(_double__adapter.read(jsonReader));
            break;
          }
          case "created_at": {
            TypeAdapter<String> _string_adapter = string_adapter;
            if (_string_adapter == null) {
              string_adapter = _string_adapter = gson.getAdapter(String.class);
            }
            builder.createdAt(_string_adapter.read(jsonReader));
            break;
          }
          case "updated_at": {
            TypeAdapter<String> _string_adapter = string_adapter;
            if (_string_adapter == null) {
              string_adapter = _string_adapter = gson.getAdapter(String.class);
            }
            builder.updatedAt(_string_adapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped whole, nested values included; a repeated known key
          // overwrites the earlier value.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Throws IllegalStateException when no non-null id member was seen; otherwise returns a new
      // variant with every unset value null.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(ScannerVariant)";
    }
  }
}
