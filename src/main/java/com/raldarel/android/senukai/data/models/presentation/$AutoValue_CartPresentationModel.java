/*
 * Converts a CartPresentationModel to and from a JSON object with the keys "cartItems",
 * "totalPrice", "errors" and "warnings". write always emits all four keys, using JSON null for
 * missing values. read walks the object key by key into a CartPresentationModel.Builder, skipping
 * nulls and unknown keys, and then calls build. Each adapter is looked up from the constructor's
 * Gson on first use and reused after that; errors and warnings share one list-of-String adapter.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;

import java.io.IOException;
import java.util.List;

/**
 * Adds the Gson adapter for CartPresentationModel; the constructor only forwards its arguments.
 */
abstract class $AutoValue_CartPresentationModel extends $$AutoValue_CartPresentationModel {

  $AutoValue_CartPresentationModel(
      List<CartItem> cartItems,
      Double totalPrice,
      List<String> errors,
      List<String> warnings) {
    super(cartItems, totalPrice, errors, warnings);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CartPresentationModel> {
    private final Gson gson;
    /**
     * A generic list type needs a TypeToken, because List<CartItem>.class cannot be written and
     * erasure would lose the element type. The anonymous subclass captures the full type.
     */
    private volatile TypeAdapter<List<CartItem>> list_cartitem__adapter;
    private volatile TypeAdapter<Double> double_adapter;
    /**
     * Shared by errors and warnings because both are List<String>; whichever field is handled
     * first fills it, and the other reuses it.
     */
    private volatile TypeAdapter<List<String>> list_string__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, CartPresentationModel object) throws IOException {
      // A null model is written as JSON null, so it reads back as null through read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("cartItems");
      if (object.getCartItems() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CartItem>> list_cartitem__adapter = this.list_cartitem__adapter;
        if (list_cartitem__adapter == null) {
          list_cartitem__adapter = this.list_cartitem__adapter = gson.getAdapter(new TypeToken<List<CartItem>>() {});
        }
        list_cartitem__adapter.write(jsonWriter, object.getCartItems());
      }
      jsonWriter.name("totalPrice");
      // totalPrice is a boxed Double, so a missing price is written as JSON null rather than 0.
      if (object.getTotalPrice() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> double_adapter = this.double_adapter;
        if (double_adapter == null) {
          double_adapter = this.double_adapter = gson.getAdapter(Double.class);
        }
        double_adapter.write(jsonWriter, object.getTotalPrice());
      }
      jsonWriter.name("errors");
      if (object.getErrors() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> list_string__adapter = this.list_string__adapter;
        if (list_string__adapter == null) {
          list_string__adapter = this.list_string__adapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }
        list_string__adapter.write(jsonWriter, object.getErrors());
      }
      jsonWriter.name("warnings");
      if (object.getWarnings() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> list_string__adapter = this.list_string__adapter;
        if (list_string__adapter == null) {
          list_string__adapter = this.list_string__adapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }
        list_string__adapter.write(jsonWriter, object.getWarnings());
      }
      jsonWriter.endObject();
    }

    @Override
    public CartPresentationModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CartPresentationModel.Builder builder = CartPresentationModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is treated like a missing key: the builder setter is never called for it,
        // and the reader moves on to the next name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "cartItems": {
            TypeAdapter<List<CartItem>> list_cartitem__adapter = this.list_cartitem__adapter;
            if (list_cartitem__adapter == null) {
              list_cartitem__adapter = this.list_cartitem__adapter = gson.getAdapter(new TypeToken<List<CartItem>>() {});
            }
            // Each element of the array is decoded by whatever adapter this Gson instance holds
            // for CartItem.
            builder.cartItems(list_cartitem__adapter.read(jsonReader));
            break;
          }
          case "totalPrice": {
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
              double_adapter = this.double_adapter = gson.getAdapter(Double.class);
            }
            builder.totalPrice(double_adapter.read(jsonReader));
            break;
          }
          case "errors": {
            TypeAdapter<List<String>> list_string__adapter = this.list_string__adapter;
            if (list_string__adapter == null) {
              list_string__adapter = this.list_string__adapter = gson.getAdapter(new TypeToken<List<String>>() {});
            }
            builder.errors(list_string__adapter.read(jsonReader));
            break;
          }
          case "warnings": {
            TypeAdapter<List<String>> list_string__adapter = this.list_string__adapter;
            if (list_string__adapter == null) {
              list_string__adapter = this.list_string__adapter = gson.getAdapter(new TypeToken<List<String>>() {});
            }
            builder.warnings(list_string__adapter.read(jsonReader));
            break;
          }
          default: {
            // The value of an unknown key is consumed whole with skipValue, so the next nextName
            // call lands on a key and not inside a nested value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // build runs only after endObject has consumed the closing brace. A truncated object
      // therefore ends in an IOException from the reader before any model is built.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(CartPresentationModel)";
    }
  }
}
