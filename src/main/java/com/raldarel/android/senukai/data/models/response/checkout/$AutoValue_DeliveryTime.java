/*
 * Converts a delivery time slot, meaning its numeric id and an optional interval string, to and
 * from a JSON object. The abstract class forwards both values to $$AutoValue_DeliveryTime. The
 * nested GsonTypeAdapter writes "id" then "interval", reads them in any order into a
 * DeliveryTime.Builder, and caches the Long and String adapters taken from Gson on first use.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DeliveryTime extends $$AutoValue_DeliveryTime {
  /**
   * The id is a primitive and always present; only the interval may be null.
   */
  public $AutoValue_DeliveryTime(
      long id,
      @Nullable String interval) {
    super(id, interval);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DeliveryTime> {
    private final Gson gson;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DeliveryTime object) throws IOException {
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
      // The primitive id is boxed and always written, so an object with id 0 still produces "id":
      // 0.
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("interval");
      // A null interval is passed to the writer as null; whether that key appears at all depends
      // on the writer's serializeNulls setting.
      if (object.getInterval() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getInterval());
      }
      jsonWriter.endObject();
    }

    @Override
    public DeliveryTime read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DeliveryTime.Builder builder = DeliveryTime.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null value is consumed and ignored, leaving that property as the builder holds
        // it.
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
            // For example {"id": 3, "interval": "10-12"} calls id(3) and interval("10-12") before
            // build().
            builder.id(longAdapter.read(jsonReader));
            break;
          case "interval":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.interval(stringAdapter.read(jsonReader));
            break;
          default:
            // Keys other than "id" and "interval" are skipped along with their values.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(DeliveryTime)";
    }
  }
}
