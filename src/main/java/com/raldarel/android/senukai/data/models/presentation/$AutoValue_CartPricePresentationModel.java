/*
 * Converts a CartPricePresentationModel to and from JSON with the keys "differentPriceInStore" and
 * "cartItem". Unlike the builder-based adapters, read keeps the two values in locals and calls the
 * AutoValue_CartPricePresentationModel constructor directly once the object closes. The Boolean
 * and CartItem adapters are fetched from the constructor's Gson on first use and cached in
 * volatile fields.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;

import java.io.IOException;

/**
 * Adds the Gson adapter for CartPricePresentationModel; the constructor only forwards its arguments.
 */
abstract class $AutoValue_CartPricePresentationModel extends $$AutoValue_CartPricePresentationModel {

  $AutoValue_CartPricePresentationModel(
      boolean differentPriceInStore,
      CartItem cartItem) {
    super(differentPriceInStore, cartItem);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CartPricePresentationModel> {
    private final Gson gson;
    private volatile TypeAdapter<Boolean> boolean_adapter;
    private volatile TypeAdapter<CartItem> cartitem_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, CartPricePresentationModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The flag is a primitive boolean, so there is no null branch: it is always written as true
      // or false after boxing.
      jsonWriter.name("differentPriceInStore");
      {
        TypeAdapter<Boolean> boolean_adapter = this.boolean_adapter;
        if (boolean_adapter == null) {
          boolean_adapter = this.boolean_adapter = gson.getAdapter(Boolean.class);
        }
        boolean_adapter.write(jsonWriter, object.isDifferentPriceInStore());
      }
      jsonWriter.name("cartItem");
      if (object.getCartItem() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<CartItem> cartitem_adapter = this.cartitem_adapter;
        if (cartitem_adapter == null) {
          cartitem_adapter = this.cartitem_adapter = gson.getAdapter(CartItem.class);
        }
        cartitem_adapter.write(jsonWriter, object.getCartItem());
      }
      jsonWriter.endObject();
    }

    @Override
    public CartPricePresentationModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the values used when a key is missing or null: false for the flag and null for
      // the item. So {} reads as a model with differentPriceInStore false and no cart item.
      boolean differentPriceInStore = false;
      CartItem cartItem = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "differentPriceInStore": {
            TypeAdapter<Boolean> boolean_adapter = this.boolean_adapter;
            if (boolean_adapter == null) {
              boolean_adapter = this.boolean_adapter = gson.getAdapter(Boolean.class);
            }
            // The Boolean result is unboxed into the primitive local. A JSON null never gets here,
            // because the check above skips it.
            differentPriceInStore = boolean_adapter.read(jsonReader);
            break;
          }
          case "cartItem": {
            TypeAdapter<CartItem> cartitem_adapter = this.cartitem_adapter;
            if (cartitem_adapter == null) {
              cartitem_adapter = this.cartitem_adapter = gson.getAdapter(CartItem.class);
            }
            cartItem = cartitem_adapter.read(jsonReader);
            break;
          }
          default: {
            // The value of an unknown key is skipped whole, so parsing continues with the next
            // name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A repeated key keeps its last value, because the local is simply overwritten on each
      // occurrence.
      return new AutoValue_CartPricePresentationModel(differentPriceInStore, cartItem);
    }

    @Override
    public String toString() {
      return "TypeAdapter(CartPricePresentationModel)";
    }
  }
}
