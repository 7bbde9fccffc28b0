/*
 * Converts Filter values to and from JSON objects keyed type, name, unit, parameter and options,
 * using Gson's streaming reader and writer. The adapter holds a Gson instance and asks it for the
 * String, List<String> and List<Option> adapters the first time each is needed. It caches them in
 * fields shared by write and read. write emits every key, using JSON null for absent values. read
 * collects values into locals and passes them to the concrete constructor, which enforces the
 * non-null rules.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds only a pass-through constructor; the JSON adapter is the nested class below.
 */
abstract class $AutoValue_Filter extends $$AutoValue_Filter {
  public $AutoValue_Filter(
      String type,
      String name,
      @Nullable String unit,
      List<String> parameter,
      List<Option> options) {
    super(
        type,
        name,
        unit,
        parameter,
        options);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<Filter> {
    /**
     * volatile makes a cached adapter stored by one thread visible to others. Two threads may each
     * look it up once, and either result may end up stored.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<List<String>> list__string_adapter;
    private volatile TypeAdapter<List<Option>> list__option_adapter;
    private final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Filter object) throws IOException {
      // A null Filter is written as a JSON null literal rather than an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      // Instances built through the constructors shown never return null here; the null branches
      // only matter for other Filter implementations, except for unit.
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        // string_adapter is shared by type, name and unit, so whichever is written first fills the
        // cache for the others.
        TypeAdapter<String> type_adapter = this.string_adapter;
        if (type_adapter == null) {
          type_adapter = gson.getAdapter(String.class);
          this.string_adapter = type_adapter;
        }
        type_adapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> type_adapter = this.string_adapter;
        if (type_adapter == null) {
          type_adapter = gson.getAdapter(String.class);
          this.string_adapter = type_adapter;
        }
        type_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("unit");
      if (object.getUnit() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> type_adapter = this.string_adapter;
        if (type_adapter == null) {
          type_adapter = gson.getAdapter(String.class);
          this.string_adapter = type_adapter;
        }
        type_adapter.write(jsonWriter, object.getUnit());
      }
      jsonWriter.name("parameter");
      if (object.getParameter() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> type_adapter = this.list__string_adapter;
        if (type_adapter == null) {
          // TypeToken.getParameterized builds the List<String> type at runtime; the cast is needed
          // because getAdapter returns a wildcard-typed adapter.
          type_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          this.list__string_adapter = type_adapter;
        }
        type_adapter.write(jsonWriter, object.getParameter());
      }
      jsonWriter.name("options");
      if (object.getOptions() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Option>> type_adapter = this.list__option_adapter;
        if (type_adapter == null) {
          type_adapter = (TypeAdapter<List<Option>>) gson.getAdapter(TypeToken.getParameterized(List.class, Option.class));
          this.list__option_adapter = type_adapter;
        }
        type_adapter.write(jsonWriter, object.getOptions());
      }
      jsonWriter.endObject();
    }

    @Override
    public Filter read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null Filter instead of an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = null;
      String name = null;
      String unit = null;
      List<String> parameter = null;
      List<Option> options = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and left at its default null, exactly as if the
        // key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            TypeAdapter<String> type_adapter = this.string_adapter;
            if (type_adapter == null) {
              type_adapter = gson.getAdapter(String.class);
              this.string_adapter = type_adapter;
            }
            type = type_adapter.read(jsonReader);
            continue;
          }
          case "name": {
            TypeAdapter<String> type_adapter = this.string_adapter;
            if (type_adapter == null) {
              type_adapter = gson.getAdapter(String.class);
              this.string_adapter = type_adapter;
            }
            name = type_adapter.read(jsonReader);
            continue;
          }
          case "unit": {
            TypeAdapter<String> type_adapter = this.string_adapter;
            if (type_adapter == null) {
              type_adapter = gson.getAdapter(String.class);
              this.string_adapter = type_adapter;
            }
            unit = type_adapter.read(jsonReader);
            continue;
          }
          case "parameter": {
            TypeAdapter<List<String>> type_adapter = this.list__string_adapter;
            if (type_adapter == null) {
              type_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
              this.list__string_adapter = type_adapter;
            }
            parameter = type_adapter.read(jsonReader);
            continue;
          }
          case "options": {
            TypeAdapter<List<Option>> type_adapter = this.list__option_adapter;
            if (type_adapter == null) {
              type_adapter = (TypeAdapter<List<Option>>) gson.getAdapter(TypeToken.getParameterized(List.class, Option.class));
              this.list__option_adapter = type_adapter;
            }
            options = type_adapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped together with their whole value, including nested objects or
          // arrays, so extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Required fields left null by missing or null keys make this constructor throw
      // NullPointerException. For example, an object without "options" fails with "Null options";
      // only unit may be absent.
      return new AutoValue_Filter(
          type,
          name,
          unit,
          parameter,
          options);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Filter" + ")";
    }

  }

}
