/*
 * Converts an optional checkout service, meaning its id, name, price and ordered flag, to and from
 * a JSON object. The abstract class passes the four values to $$AutoValue_OptionalService, and the
 * nested GsonTypeAdapter does the conversion. Writing emits "id", "name", "price" and "ordered" in
 * that order, and reading takes them in any order into an OptionalService.Builder before building.
 * Long, String, Double and Boolean adapters are fetched lazily from the shared Gson and then kept
 * in volatile fields.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_OptionalService extends $$AutoValue_OptionalService {
  public $AutoValue_OptionalService(
      long id,
      @Nullable String name,
      double price,
      boolean ordered) {
    // Forwards the values unchanged; name is the only one allowed to be null, since the other
    // three are primitives.
    super(id, name, price, ordered);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OptionalService> {
    private final Gson gson;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    /**
     * Each cached adapter starts null and is filled once from Gson; a race between threads only
     * repeats the lookup for the same type.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, OptionalService object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = gson.getAdapter(Long.class);
        this.longAdapter = longAdapter;
      }
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("price");
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter;
      }
      // The price is a primitive double boxed here, so it is always written. NaN or infinite
      // prices depend on the Gson instance's special floating-point setting.
      doubleAdapter.write(jsonWriter, object.getPrice());
      jsonWriter.name("ordered");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      // The ordered flag is a primitive, so it is always written as true or false.
      booleanAdapter.write(jsonWriter, object.isOrdered());
      jsonWriter.endObject();
    }

    @Override
    public OptionalService read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OptionalService.Builder builder = OptionalService.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // JSON null values are consumed and skipped, so {"name": null} leaves the builder's name
        // as it was.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "id":
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            builder.id(longAdapter.read(jsonReader));
            break;
          case "name":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.name(stringAdapter.read(jsonReader));
            break;
          case "price":
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            // For example {"id": 5, "price": 9.99, "ordered": true} calls id(5), then price(9.99),
            // then ordered(true).
            builder.price(doubleAdapter.read(jsonReader));
            break;
          case "ordered":
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            builder.ordered(booleanAdapter.read(jsonReader));
            break;
          default:
            // Any other key is skipped together with its value, so extra response fields do not
            // cause a failure.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Properties whose keys never appeared were not set; Builder.build() decides what happens to
      // them.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(OptionalService)";
    }
  }
}
