/*
 * Converts a LoyaltySearchMethod to and from JSON with a Gson TypeAdapter that writes the keys
 * name, description and id, and reads them back in any order through the builder. The String and
 * Long adapters are fetched lazily from the supplied Gson and cached in volatile fields. Because
 * the builder requires id, reading an object without a usable id throws instead of returning an
 * instance.
 */
package com.raldarel.android.senukai.data.models.response.loyalty;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for LoyaltySearchMethod; the constructor only forwards its arguments.
 */
abstract class $AutoValue_LoyaltySearchMethod extends $$AutoValue_LoyaltySearchMethod {

  $AutoValue_LoyaltySearchMethod(
      String name,
      String description,
      long id) {
    super(name, description, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoyaltySearchMethod> {
    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Long> long_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, LoyaltySearchMethod object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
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
      jsonWriter.name("description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getDescription());
      }
      // id has no null branch because getId() returns a primitive long, which is boxed to Long for
      // the adapter; id is always written, even when it is 0.
      jsonWriter.name("id");
      {
        TypeAdapter<Long> long_adapter = this.long_adapter;
        if (long_adapter == null) {
          long_adapter = this.long_adapter = gson.getAdapter(Long.class);
        }
        long_adapter.write(jsonWriter, object.getId());
      }
      jsonWriter.endObject();
    }

    @Override
    public LoyaltySearchMethod read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      LoyaltySearchMethod.Builder builder = LoyaltySearchMethod.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, so "id": null leaves id unset and build() below throws
        // IllegalStateException, just as it does when the key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.name(string_adapter.read(jsonReader));
            break;
          }
          case "description": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.description(string_adapter.read(jsonReader));
            break;
          }
          case "id": {
            TypeAdapter<Long> long_adapter = this.long_adapter;
            if (long_adapter == null) {
              long_adapter = this.long_adapter = gson.getAdapter(Long.class);
            }
            // The Long result is unboxed by id(long); the null check above ensures it is not null
            // here.
            builder.id(long_adapter.read(jsonReader));
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"name":"Card","id":3} builds a method with id 3 and a null description,
      // while {"name":"Card"} throws with "Missing required properties: id".
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(LoyaltySearchMethod)";
    }
  }
}
