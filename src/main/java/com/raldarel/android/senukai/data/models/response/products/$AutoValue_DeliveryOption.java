/*
 * Converts DeliveryOption objects to and from JSON objects with the keys "identifier", "period",
 * "price" and "image_url", the last feeding the imageUrl property. read walks the members,
 * switches on the key, and fills a DeliveryOption.builder(). It skips null values and unknown
 * keys. write emits all four keys in a fixed order. Two lazily cached Gson adapters are shared by
 * both directions: one for the three string fields and one for price.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

abstract class $AutoValue_DeliveryOption extends $$AutoValue_DeliveryOption {

  public $AutoValue_DeliveryOption(
      final String identifier,
      @Nullable final String period,
      final double price,
      final String imageUrl
  ) {
    super(identifier, period, price, imageUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DeliveryOption> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * This adapter caches Gson's adapter for Double, used only for price. It reads and writes the
     * value in boxed form.
     */
    private volatile TypeAdapter<Double> doubleAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public DeliveryOption read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final DeliveryOption.Builder builder = DeliveryOption.builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null member is skipped, so for example "price": null leaves price unset on the
        // builder, just like a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        Objects.requireNonNull(_name);
        // Matching is exact and case-sensitive; a key such as "imageUrl" falls to the default
        // branch and is ignored.
        switch (_name) {
          case "identifier": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              stringAdapter = adapter;
            }
            builder.identifier(
                adapter.read(jsonReader));
            break;
          }
          case "period": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              stringAdapter = adapter;
            }
            builder.period(
                adapter.read(jsonReader));
            break;
          }
          case "price": {
            TypeAdapter<Double> adapter = doubleAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Double.class);
              doubleAdapter = adapter;
            }
            builder.price(
                adapter.read(jsonReader));
            break;
          }
          // The snake_case JSON key maps to the camelCase imageUrl property.
          case "image_url": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              stringAdapter = adapter;
            }
            builder.imageUrl(
                adapter.read(jsonReader));
            break;
          }
          // Unknown members are consumed so the reader stays positioned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public void write(final JsonWriter jsonWriter, final DeliveryOption src) throws IOException {
      if (src == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("identifier");
      if (src.getIdentifier() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          stringAdapter = adapter;
        }
        adapter.write(jsonWriter, src.getIdentifier());
      }
      jsonWriter.name("period");
      if (src.getPeriod() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          stringAdapter = adapter;
        }
        adapter.write(jsonWriter, src.getPeriod());
      }
      jsonWriter.name("price");
      // price needs no null check because the constructor takes it as a primitive double; it is
      // boxed and written as a JSON number.
      TypeAdapter<Double> priceAdapter = doubleAdapter;
      if (priceAdapter == null) {
        priceAdapter = gson.getAdapter(Double.class);
        doubleAdapter = priceAdapter;
      }
      priceAdapter.write(jsonWriter, src.getPrice());
      // The write key mirrors the read key, so a non-null imageUrl written here is read back into
      // the same property.
      jsonWriter.name("image_url");
      if (src.getImageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          stringAdapter = adapter;
        }
        adapter.write(jsonWriter, src.getImageUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(DeliveryOption)";
    }
  }
}
