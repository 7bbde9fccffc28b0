/*
 * Converts City to and from JSON objects with the keys id and name through a Gson TypeAdapter.
 * write emits both keys and writes null for a missing name. read walks the object's keys, feeds
 * the known ones into a City builder and builds once the object ends. The Long and String adapters
 * are fetched from the Gson instance on first use and kept in fields for later calls.
 */
package com.raldarel.android.senukai.data.models.response.cities;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_City extends $$AutoValue_City {

  public $AutoValue_City(
      final long id,
      @Nullable final String name) {
    super(id, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<City> {

    private final Gson gson;
    /**
     * Volatile so a lazily fetched adapter becomes visible to other threads. If two threads race,
     * each fetches one and the later write stays.
     */
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, City value) throws IOException {
      // A null City is written as JSON null rather than as an empty object.
      if (value == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        this.long__adapter = long__adapter = gson.getAdapter(Long.class);
      }
      long__adapter.write(jsonWriter, value.getId());
      jsonWriter.name("name");
      if (value.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, value.getName());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public City read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value reads back as a null City.
      JsonToken jsonToken = jsonReader.peek();
      if (jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final City.Builder builder = City.builder();
      while (jsonReader.hasNext()) {
        String jsonKey = jsonReader.nextName();
        // A key whose value is null is skipped, so the builder keeps its default. For example,
        // {"id":null} gives a City with id 0, because City.builder() presets it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonKey) {
          case "id":
              {
                TypeAdapter<Long> long__adapter = this.long__adapter;
                if (long__adapter == null) {
                  this.long__adapter = long__adapter = gson.getAdapter(Long.class);
                }
                Long id = long__adapter.read(jsonReader);
                builder.id(id);
                continue;
              }
          case "name":
              {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                  this.string_adapter = string_adapter = gson.getAdapter(String.class);
                }
                String name = string_adapter.read(jsonReader);
                builder.name(name);
                continue;
              }
          default:
            // Unknown keys are skipped, so extra fields do not break parsing. For example,
            // {"id":7,"code":"x","name":"A"} yields id 7 and name "A".
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // If no id key was present, the preset 0 is used.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(City)";
    }
  }

}
