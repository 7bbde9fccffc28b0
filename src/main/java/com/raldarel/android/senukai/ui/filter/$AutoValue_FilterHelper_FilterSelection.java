/*
 * Adds Gson support for FilterSelection through a nested TypeAdapter. write emits an object with
 * "type", "keys" and "positions" entries. read parses such an object field by field and builds the
 * concrete Parcelable class from it. The delegate adapters for the string and the two lists are
 * looked up from the owning Gson on first use and cached on the adapter, where write and read
 * share them.
 */
package com.raldarel.android.senukai.ui.filter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_FilterHelper_FilterSelection
    extends $$AutoValue_FilterHelper_FilterSelection {

  public $AutoValue_FilterHelper_FilterSelection(
      String type,
      List<String> keys,
      List<Integer> positions) {
    super(type, keys, positions);
  }

  /**
   * Typeadapter for parsing FilterSelection using GSON
   */
  public static final class GsonTypeAdapter extends TypeAdapter<FilterHelper.FilterSelection> {
    public final Gson gson;
    /**
     * Filled on first use by either write or read; volatile so a value set on one thread is seen
     * by others.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<List<String>> keysAdapter;
    public volatile TypeAdapter<List<Integer>> positionsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, FilterHelper.FilterSelection object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      // A getter returning null produces a JSON null rather than omitting the name; this class's
      // own constructor never allows null.
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the field into a local once, so the null check and the write use the same adapter
        // even if another thread sets the field in between.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("keys");
      if (object.getKeys() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> keysAdapter = this.keysAdapter;
        if (keysAdapter == null) {
          // getParameterized builds the List<String> type, so elements go through the string
          // adapter; the raw cast matches the declared field type.
          this.keysAdapter = keysAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        keysAdapter.write(jsonWriter, object.getKeys());
      }
      jsonWriter.name("positions");
      if (object.getPositions() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Integer>> positionsAdapter = this.positionsAdapter;
        if (positionsAdapter == null) {
          this.positionsAdapter = positionsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
        }
        positionsAdapter.write(jsonWriter, object.getPositions());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public FilterHelper.FilterSelection read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = null;
      List<String> keys = null;
      List<Integer> positions = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, which leaves the field null, and the constructor
        // below then rejects it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names may arrive in any order, and if a name repeats, its last value wins.
        switch (_name) {
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            type = stringAdapter.read(jsonReader);
            break;
          }
          case "keys": {
            TypeAdapter<List<String>> keysAdapter = this.keysAdapter;
            if (keysAdapter == null) {
              this.keysAdapter = keysAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            keys = keysAdapter.read(jsonReader);
            break;
          }
          case "positions": {
            TypeAdapter<List<Integer>> positionsAdapter = this.positionsAdapter;
            if (positionsAdapter == null) {
              this.positionsAdapter = positionsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
            }
            positions = positionsAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown name is skipped together with its whole value, nested or not.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Missing fields stay null and raise a NullPointerException here. Example:
      // {"type":"brand","keys":["a"]} fails with "Null positions".
      return new AutoValue_FilterHelper_FilterSelection(
          type,
          keys,
          positions);
    }

    @Override
    public String toString() {
      return "TypeAdapter(FilterHelper.FilterSelection)";
    }
  }
}
