/*
 * Gson adapter for OrdersPresentationModel, using a one-key JSON object whose orders value is an
 * array. Write and read share a List<Order> delegate, looked up from the Gson instance on first
 * need and cached. Reading fills OrdersPresentationModel.builder() as keys arrive and builds the
 * model after the closing brace. A null model maps to JSON null in both directions.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.order.Order;

import java.io.IOException;
import java.util.List;

/**
 * Adds the Gson adapter for OrdersPresentationModel; the constructor only forwards its arguments.
 */
abstract class $AutoValue_OrdersPresentationModel extends $$AutoValue_OrdersPresentationModel {

  $AutoValue_OrdersPresentationModel(
      List<Order> orders) {
    super(orders);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OrdersPresentationModel> {
    private final Gson gson;
    /**
     * Lazily set delegate for the order list. It is volatile so threads see a stored value; a race
     * only repeats the lookup.
     */
    private volatile TypeAdapter<List<Order>> list_order__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, OrdersPresentationModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("orders");
      // Null orders are written as an explicit null, so the key is present in every non-null
      // object.
      if (object.getOrders() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Order>> list_order__adapter = this.list_order__adapter;
        if (list_order__adapter == null) {
          // A TypeToken subclass is needed to ask for a parameterized List<Order>. A raw List
          // would lose the Order element type.
          list_order__adapter = this.list_order__adapter = gson.getAdapter(new TypeToken<List<Order>>() {});
        }
        list_order__adapter.write(jsonWriter, object.getOrders());
      }
      jsonWriter.endObject();
    }

    @Override
    public OrdersPresentationModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OrdersPresentationModel.Builder builder = OrdersPresentationModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping a JSON null here leaves builder.orders untouched, the same as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "orders": {
            TypeAdapter<List<Order>> list_order__adapter = this.list_order__adapter;
            if (list_order__adapter == null) {
              list_order__adapter = this.list_order__adapter = gson.getAdapter(new TypeToken<List<Order>>() {});
            }
            builder.orders(list_order__adapter.read(jsonReader));
            break;
          }
          default: {
            // Any other key is skipped along with its full value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The model is built only after endObject has consumed the closing brace.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(OrdersPresentationModel)";
    }
  }
}
