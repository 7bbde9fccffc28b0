/*
 * Converts a Filters value to and from a JSON object with one key, filters, holding an array of
 * filter objects. The list adapter is fetched from Gson on first use and cached. Each element goes
 * through whatever adapter Gson has for Filter.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Filters extends $$AutoValue_Filters {
  public $AutoValue_Filters(
      List<Filter> filters) {
    super(
        filters);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<Filters> {
    /**
     * Filled lazily and marked volatile, so a value stored by one thread is seen by others.
     */
    private volatile TypeAdapter<List<Filter>> list__filter_adapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Filters object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("filters");
      if (object.getFilters() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Filter>> type_adapter = this.list__filter_adapter;
        if (type_adapter == null) {
          type_adapter = (TypeAdapter<List<Filter>>) gson.getAdapter(TypeToken.getParameterized(List.class, Filter.class));
          this.list__filter_adapter = type_adapter;
        }
        type_adapter.write(jsonWriter, object.getFilters());
      }
      jsonWriter.endObject();
    }

    @Override
    public Filters read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Stays null if the key is missing or null; the constructor below then throws
      // NullPointerException with "Null filters".
      List<Filter> filters = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "filters": {
            TypeAdapter<List<Filter>> type_adapter = this.list__filter_adapter;
            if (type_adapter == null) {
              type_adapter = (TypeAdapter<List<Filter>>) gson.getAdapter(TypeToken.getParameterized(List.class, Filter.class));
              this.list__filter_adapter = type_adapter;
            }
            filters = type_adapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown keys are skipped along with their full value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Filters(
          filters);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Filters" + ")";
    }

  }

}
