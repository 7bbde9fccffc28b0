/*
 * Converts ServiceItem values to and from JSON for Gson. write always emits id, quantity and
 * price, which are primitives, and writes null for a missing name, image URL or timestamp. read
 * accepts keys in any order, feeds each known one to a ServiceItem builder and builds the result
 * once the object closes. The imageUrl property travels under the key mobile_image_url in both
 * directions. createdAt and updatedAt stay plain strings, and no date parsing happens here.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for ServiceItem; the constructor only forwards its arguments.
 */
abstract class $AutoValue_ServiceItem extends $$AutoValue_ServiceItem {

  $AutoValue_ServiceItem(
      long id,
      String name,
      int quantity,
      double price,
      String imageUrl,
      String createdAt,
      String updatedAt) {
    super(id, name, quantity, price, imageUrl, createdAt, updatedAt);
  }

  /**
   * Holds the Gson used for lookups, plus four lazily filled adapter caches that write and read
   * share.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ServiceItem> {
    private final Gson gson;
    private volatile TypeAdapter<Long> long_adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Integer> integer_adapter;
    private volatile TypeAdapter<Double> double_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ServiceItem object) throws IOException {
      // A null item is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      {
        // The volatile field is copied to a local and fetched from Gson only if null, then stored
        // back. Racing first calls may each store an adapter.
        TypeAdapter<Long> long_adapter = this.long_adapter;
        if (long_adapter == null) {
          long_adapter = this.long_adapter = gson.getAdapter(Long.class);
        }
        long_adapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getName());
      }
      // quantity and price are primitives, so they are always written; they are boxed to Integer
      // and Double for the adapters.
      jsonWriter.name("quantity");
      {
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.getQuantity());
      }
      jsonWriter.name("price");
      {
        TypeAdapter<Double> double_adapter = this.double_adapter;
        if (double_adapter == null) {
          double_adapter = this.double_adapter = gson.getAdapter(Double.class);
        }
        double_adapter.write(jsonWriter, object.getPrice());
      }
      // The value from getImageUrl is written under mobile_image_url, and read maps that same key
      // back to builder.imageUrl. A plain image_url key is therefore ignored on read.
      jsonWriter.name("mobile_image_url");
      if (object.getImageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getImageUrl());
      }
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
    public ServiceItem read(JsonReader jsonReader) throws IOException {
      // A JSON null gives null instead of a ServiceItem.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ServiceItem.Builder builder = ServiceItem.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and its setter is not called, so the builder keeps
        // whatever it held for that field.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> long_adapter = this.long_adapter;
            if (long_adapter == null) {
              long_adapter = this.long_adapter = gson.getAdapter(Long.class);
            }
            builder.id(long_adapter.read(jsonReader));
            break;
          }
          case "name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.name(string_adapter.read(jsonReader));
            break;
          }
          case "quantity": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
            }
            // JsonReader.nextInt accepts a whole number written as 2.0. A value such as 2.5 fails,
            // ending the read with an exception.
            builder.quantity(integer_adapter.read(jsonReader));
            break;
          }
          case "price": {
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
              double_adapter = this.double_adapter = gson.getAdapter(Double.class);
            }
            builder.price(double_adapter.read(jsonReader));
            break;
          }
          case "mobile_image_url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.imageUrl(string_adapter.read(jsonReader));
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
          // Unrecognised keys, image_url included, are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // build runs only after the closing brace. A repeated key calls its setter again, so the
      // last value wins.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(ServiceItem)";
    }
  }
}
