/*
 * Converts CartItem values to and from JSON objects with Gson, and passes the ten constructor
 * values unchanged to its superclass. GsonTypeAdapter writes every field under a fixed key, in the
 * same order each time. It reads by feeding matching keys into a CartItem.Builder, so fields
 * absent from the JSON keep the defaults that CartItem.builder() sets. The per-type delegate
 * adapters are fetched from the Gson instance on first use and cached in volatile fields that
 * write and read share.
 */
package com.raldarel.android.senukai.data.models.response.cart;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_CartItem extends $$AutoValue_CartItem {
  public $AutoValue_CartItem(
      long id,
      @Nullable String name,
      double price,
      int quantity,
      @Nullable List<String> errors,
      @Nullable Variant variant,
      @Nullable Product product,
      boolean available,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    super(
        id,
        name,
        price,
        quantity,
        errors,
        variant,
        product,
        available,
        createdAt,
        updatedAt);
  }

  /**
   * CartItem.typeAdapter(gson) creates this adapter. Each instance keeps the Gson it was built
   * with and uses it for every nested value, so nested Variant and Product objects follow whatever
   * adapters that Gson supplies for them.
   */
  @SuppressWarnings("all")
  public static final class GsonTypeAdapter extends TypeAdapter<CartItem> {

    /**
     * These caches are filled lazily, and volatile makes a reference stored by one thread visible
     * to the others. If two threads race, both may call gson.getAdapter, and the later assignment
     * just replaces the earlier one.
     */
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<Double> double__adapter;
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<List<String>> list__string_adapter;
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<Product> product_adapter;
    /**
     * This one adapter serves name, created_at and updated_at alike.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Variant> variant_adapter;

    private final Gson gson;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CartItem object) throws IOException {
      // A null CartItem becomes a JSON null literal rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Copying the field into a local first makes the null check and the write use one reference,
      // even if another thread assigns the field in between.
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        long__adapter = gson.getAdapter(Long.class);
        this.long__adapter = long__adapter;
      }
      // The primitive id is boxed to Long for the delegate, so it is always written as a number, 0
      // included.
      long__adapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      // Nullable references are written as an explicit JSON null, so the key is still present; an
      // item without a name yields "name":null.
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("price");
      TypeAdapter<Double> double__adapter = this.double__adapter;
      if (double__adapter == null) {
        double__adapter = gson.getAdapter(Double.class);
        this.double__adapter = double__adapter;
      }
      double__adapter.write(jsonWriter, object.getPrice());
      jsonWriter.name("quantity");
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        int__adapter = gson.getAdapter(Integer.class);
        this.int__adapter = int__adapter;
      }
      int__adapter.write(jsonWriter, object.getQuantity());
      jsonWriter.name("errors");
      if (object.getErrors() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
        if (list__string_adapter == null) {
          // TypeToken.getParameterized keeps the String element type that List.class alone would
          // lose. The cast is needed because the token is wildcard-typed, so getAdapter cannot
          // return a List<String> adapter directly.
          list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          this.list__string_adapter = list__string_adapter;
        }
        list__string_adapter.write(jsonWriter, object.getErrors());
      }
      jsonWriter.name("variant");
      if (object.getVariant() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Variant> variant_adapter = this.variant_adapter;
        if (variant_adapter == null) {
          variant_adapter = gson.getAdapter(Variant.class);
          this.variant_adapter = variant_adapter;
        }
        variant_adapter.write(jsonWriter, object.getVariant());
      }
      jsonWriter.name("product");
      if (object.getProduct() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Product> product_adapter = this.product_adapter;
        if (product_adapter == null) {
          product_adapter = gson.getAdapter(Product.class);
          this.product_adapter = product_adapter;
        }
        product_adapter.write(jsonWriter, object.getProduct());
      }
      // The key carries a trailing question mark, matching the @SerializedName on isAvailable, so
      // Gson and this adapter agree on the JSON shape.
      jsonWriter.name("available?");
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        boolean__adapter = gson.getAdapter(Boolean.class);
        this.boolean__adapter = boolean__adapter;
      }
      boolean__adapter.write(jsonWriter, object.isAvailable());
      jsonWriter.name("created_at");
      if (object.getCreatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getUpdatedAt());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CartItem read(JsonReader jsonReader) throws IOException {
      // Peeking first lets a JSON null stand for a whole missing CartItem, which is returned as
      // null without consuming anything else.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from CartItem.builder() means id, price, quantity and available already hold 0,
      // 0, 0 and false before any key is read.
      CartItem.Builder builder = CartItem.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, so the builder keeps its preset
        // value. For {"id":7,"quantity":null} the built item has id 7 and quantity 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              long__adapter = gson.getAdapter(Long.class);
              this.long__adapter = long__adapter;
            }
            // Null values were filtered out above, so the Long read here is unboxed straight into
            // id.
            builder.id(long__adapter.read(jsonReader));
            break;
          }
          case "name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.name(string_adapter.read(jsonReader));
            break;
          }
          case "price": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              double__adapter = gson.getAdapter(Double.class);
              this.double__adapter = double__adapter;
            }
            builder.price(double__adapter.read(jsonReader));
            break;
          }
          case "quantity": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = gson.getAdapter(Integer.class);
              this.int__adapter = int__adapter;
            }
            builder.quantity(int__adapter.read(jsonReader));
            break;
          }
          case "errors": {
            TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
            if (list__string_adapter == null) {
              list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
              this.list__string_adapter = list__string_adapter;
            }
            builder.errors(list__string_adapter.read(jsonReader));
            break;
          }
          case "variant": {
            TypeAdapter<Variant> variant_adapter = this.variant_adapter;
            if (variant_adapter == null) {
              variant_adapter = gson.getAdapter(Variant.class);
              this.variant_adapter = variant_adapter;
            }
            builder.variant(variant_adapter.read(jsonReader));
            break;
          }
          case "product": {
            TypeAdapter<Product> product_adapter = this.product_adapter;
            if (product_adapter == null) {
              product_adapter = gson.getAdapter(Product.class);
              this.product_adapter = product_adapter;
            }
            builder.product(product_adapter.read(jsonReader));
            break;
          }
          // This reads the same question-marked key that write emits, so availability survives a
          // round trip.
          case "available?": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              boolean__adapter = gson.getAdapter(Boolean.class);
              this.boolean__adapter = boolean__adapter;
            }
            builder.available(boolean__adapter.read(jsonReader));
            break;
          }
          case "created_at": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.createdAt(string_adapter.read(jsonReader));
            break;
          }
          case "updated_at": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.updatedAt(string_adapter.read(jsonReader));
            break;
          }
          // An unknown key is skipped together with its whole value, nested arrays or objects
          // included, so extra fields in the JSON do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The loop stops only when hasNext reports no more names; endObject then consumes the
      // closing brace so the reader is left after this object.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // This is a fixed label for logs and debugging, and it shows no field values.
      return "TypeAdapter(CartItem)";
    }
  }
}
