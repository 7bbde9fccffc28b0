/*
 * Converts Operation values to and from JSON objects keyed categoryId, query, categoryKey,
 * categoryValue and filters. Unlike the filter adapters, read feeds each recognised value into an
 * Operation builder and lets build() decide whether the result is complete. A missing or null
 * filters key therefore ends in IllegalStateException rather than NullPointerException. The Long,
 * String and Filters adapters are looked up from the held Gson on first use and cached, with the
 * String one shared by the three text fields.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Operation extends $$AutoValue_Operation {
  public $AutoValue_Operation(
      @Nullable Long categoryId,
      @Nullable String query,
      @Nullable String categoryKey,
      @Nullable String categoryValue,
      Filters filters) {
    super(
        categoryId,
        query,
        categoryKey,
        categoryValue,
        filters);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<Operation> {
    /**
     * volatile so an adapter cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Filters> filters_adapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Operation object) throws IOException {
      // A null Operation is written as a JSON null literal.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every key is always written and absent optional values appear as JSON null. An operation
      // with only filters set gives
      // "categoryId":null,"query":null,"categoryKey":null,"categoryValue":null before the filters
      // object.
      jsonWriter.name("categoryId");
      if (object.getCategoryId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> type_adapter = this.long__adapter;
        if (type_adapter == null) {
          type_adapter = gson.getAdapter(Long.class);
          this.long__adapter = type_adapter;
        }
        type_adapter.write(jsonWriter, object.getCategoryId());
      }
      jsonWriter.name("query");
      if (object.getQuery() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> type_adapter = this.string_adapter;
        if (type_adapter == null) {
          type_adapter = gson.getAdapter(String.class);
          this.string_adapter = type_adapter;
        }
        type_adapter.write(jsonWriter, object.getQuery());
      }
      jsonWriter.name("categoryKey");
      if (object.getCategoryKey() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> type_adapter = this.string_adapter;
        if (type_adapter == null) {
          type_adapter = gson.getAdapter(String.class);
          this.string_adapter = type_adapter;
        }
        type_adapter.write(jsonWriter, object.getCategoryKey());
      }
      jsonWriter.name("categoryValue");
      if (object.getCategoryValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> type_adapter = this.string_adapter;
        if (type_adapter == null) {
          type_adapter = gson.getAdapter(String.class);
          this.string_adapter = type_adapter;
        }
        type_adapter.write(jsonWriter, object.getCategoryValue());
      }
      jsonWriter.name("filters");
      if (object.getFilters() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Filters> type_adapter = this.filters_adapter;
        if (type_adapter == null) {
          // Delegates to whatever adapter Gson has for Filters, so the nested object's shape is
          // decided there.
          type_adapter = gson.getAdapter(Filters.class);
          this.filters_adapter = type_adapter;
        }
        type_adapter.write(jsonWriter, object.getFilters());
      }
      jsonWriter.endObject();
    }

    @Override
    public Operation read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null Operation instead of an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A fresh builder per call means nothing from an earlier parse carries over.
      Operation.Builder builder = Operation.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so the builder keeps its default null for that
        // key. This also keeps a JSON null from reaching builder.filters, which would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "categoryId": {
            TypeAdapter<Long> type_adapter = this.long__adapter;
            if (type_adapter == null) {
              type_adapter = gson.getAdapter(Long.class);
              this.long__adapter = type_adapter;
            }
            builder.categoryId(type_adapter.read(jsonReader));
            continue;
          }
          case "query": {
            TypeAdapter<String> type_adapter = this.string_adapter;
            if (type_adapter == null) {
              type_adapter = gson.getAdapter(String.class);
              this.string_adapter = type_adapter;
            }
            builder.query(type_adapter.read(jsonReader));
            continue;
          }
          case "categoryKey": {
            TypeAdapter<String> type_adapter = this.string_adapter;
            if (type_adapter == null) {
              type_adapter = gson.getAdapter(String.class);
              this.string_adapter = type_adapter;
            }
            builder.categoryKey(type_adapter.read(jsonReader));
            continue;
          }
          case "categoryValue": {
            TypeAdapter<String> type_adapter = this.string_adapter;
            if (type_adapter == null) {
              type_adapter = gson.getAdapter(String.class);
              this.string_adapter = type_adapter;
            }
            builder.categoryValue(type_adapter.read(jsonReader));
            continue;
          }
          case "filters": {
            TypeAdapter<Filters> type_adapter = this.filters_adapter;
            if (type_adapter == null) {
              type_adapter = gson.getAdapter(Filters.class);
              this.filters_adapter = type_adapter;
            }
            builder.filters(type_adapter.read(jsonReader));
            continue;
          }
          default: {
            // Unrecognised keys are skipped with their full value, so extra fields do not stop
            // parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws IllegalStateException "Missing required properties: filters" when no usable filters
      // key was seen; the four optional fields may all be absent.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Operation" + ")";
    }

  }

}
