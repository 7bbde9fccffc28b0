/*
 * Converts a Cart to and from JSON with Gson through a TypeAdapter nested in the class. write()
 * emits every property under a fixed key, passing null references to the writer's nullValue(),
 * while read() walks the object's members in whatever order they arrive, feeds each recognized one
 * into Cart.builder() and finally calls build(). Both directions fetch the per-type adapters
 * lazily from the Gson instance and cache them in volatile fields shared by reads and writes, so
 * each type is normally looked up once per adapter. Keys use snake case, and the checkout flag's
 * key ends in a question mark.
 */
package com.raldarel.android.senukai.data.models.response.cart;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Cart extends $$AutoValue_Cart {
  /**
   * Passes all twelve values to the superclass constructor unchanged; because neighbours such as
   * errors and warnings, or totalItems and totalProducts, share a type, a swapped argument would
   * still compile but land in the wrong property.
   */
  public $AutoValue_Cart(
    long id,
      @Nullable String token,
      @Nullable String state,
      @Nullable List<String> errors,
      @Nullable List<String> warnings,
      @Nullable List<CartItem> items,
      double totalPrice,
      int totalItems,
      int totalProducts,
      boolean checkoutPossible,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    super(id, token, state, errors, warnings, items, totalPrice, totalItems, totalProducts, checkoutPossible, createdAt, updatedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Cart> {
    /**
     * Supplies every nested adapter, including the one for CartItem used by the items list.
     */
    private final Gson gson;
    /**
     * Cached adapters, filled on first use; volatile so a value stored by one thread is visible to
     * others, and each use copies the field into a local so it is read once.
     */
    private volatile TypeAdapter<Double> double__adapter;
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<List<String>> list__string_adapter;
    private volatile TypeAdapter<List<CartItem>> list__cartItem_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Cart object) throws IOException {
      // A null cart is written via nullValue() instead of as an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Primitive properties are always written, even when zero or false; only reference
      // properties get a null branch.
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        long__adapter = this.long__adapter = gson.getAdapter(Long.class);
      }
      long__adapter.write(jsonWriter, object.getId());
      jsonWriter.name("token");
      if (object.getToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getToken());
      }
      jsonWriter.name("state");
      if (object.getState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getState());
      }
      jsonWriter.name("errors");
      if (object.getErrors() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
        if (list__string_adapter == null) {
          // getParameterized builds the List<String> type at run time so Gson returns an
          // element-aware adapter; the cast is unchecked, hence the SuppressWarnings on the
          // method. The errors and warnings keys share this one cached adapter.
          list__string_adapter = this.list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        list__string_adapter.write(jsonWriter, object.getErrors());
      }
      jsonWriter.name("warnings");
      if (object.getWarnings() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
        if (list__string_adapter == null) {
          list__string_adapter = this.list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        list__string_adapter.write(jsonWriter, object.getWarnings());
      }
      jsonWriter.name("items");
      if (object.getItems() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CartItem>> list__cartItem_adapter = this.list__cartItem_adapter;
        if (list__cartItem_adapter == null) {
          // Each item goes through whatever adapter Gson holds for CartItem, so the item-level
          // keys are decided there, not here.
          list__cartItem_adapter = this.list__cartItem_adapter = (TypeAdapter<List<CartItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, CartItem.class));
        }
        list__cartItem_adapter.write(jsonWriter, object.getItems());
      }
      jsonWriter.name("total_price");
      TypeAdapter<Double> double__adapter = this.double__adapter;
      if (double__adapter == null) {
        double__adapter = this.double__adapter = gson.getAdapter(Double.class);
      }
      double__adapter.write(jsonWriter, object.getTotalPrice());
      jsonWriter.name("total_items");
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.getTotalItems());
      jsonWriter.name("total_products");
      // Reads the same cache field as total_items, so one Integer adapter serves both counts.
      TypeAdapter<Integer> int__adapter2 = this.int__adapter;
      if (int__adapter2 == null) {
        int__adapter2 = this.int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter2.write(jsonWriter, object.getTotalProducts());
      // The key includes the question mark, matching the case label read() looks for.
      jsonWriter.name("checkout_possible?");
      TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        boolean__adapter = this.boolean__adapter = gson.getAdapter(Boolean.class);
      }
      boolean__adapter.write(jsonWriter, object.isCheckoutPossible());
      jsonWriter.name("created_at");
      if (object.getCreatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getUpdatedAt());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Cart read(JsonReader jsonReader) throws IOException {
      // Consumes a top-level JSON null and returns null instead of a Cart, mirroring write().
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Cart.Builder builder = Cart.builder();
      // Duplicate keys overwrite earlier values, since each occurrence calls the same setter;
      // build() then sees only the last one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is null is consumed and its setter never called, so the property
        // keeps whatever the builder already holds; {"id":7,"token":null} sets only id.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys containing underscores or a question mark are matched by the switch; the
        // plain-named keys are matched by equals in the default branch. Every match ends in a
        // break, so each member sets at most one property.
        switch (_name) {
          case "total_price": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              double__adapter = this.double__adapter = gson.getAdapter(Double.class);
            }
            builder.totalPrice(double__adapter.read(jsonReader));
            break;
          }
          case "total_items": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
            }
            builder.totalItems(int__adapter.read(jsonReader));
            break;
          }
          case "total_products": {
            TypeAdapter<Integer> int__adapter2 = this.int__adapter;
            if (int__adapter2 == null) {
              int__adapter2 = this.int__adapter = gson.getAdapter(Integer.class);
            }
            builder.totalProducts(int__adapter2.read(jsonReader));
            break;
          }
          case "checkout_possible?": {
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              boolean__adapter = this.boolean__adapter = gson.getAdapter(Boolean.class);
            }
            builder.checkoutPossible(boolean__adapter.read(jsonReader));
            break;
          }
          case "created_at": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.createdAt(string_adapter.read(jsonReader));
            break;
          }
          case "updated_at": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.updatedAt(string_adapter.read(jsonReader));
            break;
          }
          default: {
            if ("id".equals(_name)) {
              TypeAdapter<Long> long__adapter = this.long__adapter;
              if (long__adapter == null) {
                long__adapter = this.long__adapter = gson.getAdapter(Long.class);
              }
              builder.id(long__adapter.read(jsonReader));
              break;
            }
            if ("token".equals(_name)) {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = this.string_adapter = gson.getAdapter(String.class);
              }
              builder.token(string_adapter.read(jsonReader));
              break;
            }
            if ("state".equals(_name)) {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = this.string_adapter = gson.getAdapter(String.class);
              }
              builder.state(string_adapter.read(jsonReader));
              break;
            }
            if ("errors".equals(_name)) {
              TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
              if (list__string_adapter == null) {
                list__string_adapter = this.list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
              }
              builder.errors(list__string_adapter.read(jsonReader));
              break;
            }
            if ("warnings".equals(_name)) {
              TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
              if (list__string_adapter == null) {
                list__string_adapter = this.list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
              }
              builder.warnings(list__string_adapter.read(jsonReader));
              break;
            }
            if ("items".equals(_name)) {
              TypeAdapter<List<CartItem>> list__cartItem_adapter = this.list__cartItem_adapter;
              if (list__cartItem_adapter == null) {
                list__cartItem_adapter = this.list__cartItem_adapter = (TypeAdapter<List<CartItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, CartItem.class));
              }
              builder.items(list__cartItem_adapter.read(jsonReader));
              break;
            }
            // An unrecognized key has its whole value skipped, nested objects and arrays included,
            // so extra fields do not stop parsing; {"id":1,"extra":{"a":[1]}} sets only id.
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Must follow the loop so the reader leaves the object closed before build() runs.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Gives the adapter a fixed readable label when it is printed.
      return "TypeAdapter(Cart)";
    }
  }
}
