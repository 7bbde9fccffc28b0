/*
 * Adds Gson support for Range through a nested TypeAdapter that writes an object with "min",
 * "max", "from" and "to" entries and reads one back into the concrete Parcelable class. A single
 * Float adapter serves all four fields in both directions. It is fetched from the owning Gson on
 * first use and cached in a volatile field.
 */
package com.raldarel.android.senukai.ui.filter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FilterHelper_Range extends $$AutoValue_FilterHelper_Range {

  public $AutoValue_FilterHelper_Range(
      float min,
      float max,
      float from,
      float to) {
    super(min, max, from, to);
  }

  /**
   * Typeadapter for parsing Range using GSON
   */
  public static final class GsonTypeAdapter extends TypeAdapter<FilterHelper.Range> {
    public final Gson gson;
    public volatile TypeAdapter<Float> floatAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, FilterHelper.Range object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("min");
      // Each field repeats the lookup with its own local, but after the first one they all find
      // the cached adapter.
      TypeAdapter<Float> floatAdapter = this.floatAdapter;
      if (floatAdapter == null) {
        this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
      }
      // The float is boxed for the delegate; all four names are always written because primitive
      // floats cannot be null.
      floatAdapter.write(jsonWriter, object.getMin());
      jsonWriter.name("max");
      TypeAdapter<Float> floatAdapter1 = this.floatAdapter;
      if (floatAdapter1 == null) {
        this.floatAdapter = floatAdapter1 = gson.getAdapter(Float.class);
      }
      floatAdapter1.write(jsonWriter, object.getMax());
      jsonWriter.name("from");
      TypeAdapter<Float> floatAdapter2 = this.floatAdapter;
      if (floatAdapter2 == null) {
        this.floatAdapter = floatAdapter2 = gson.getAdapter(Float.class);
      }
      floatAdapter2.write(jsonWriter, object.getFrom());
      jsonWriter.name("to");
      TypeAdapter<Float> floatAdapter3 = this.floatAdapter;
      if (floatAdapter3 == null) {
        this.floatAdapter = floatAdapter3 = gson.getAdapter(Float.class);
      }
      floatAdapter3.write(jsonWriter, object.getTo());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public FilterHelper.Range read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Fields that are absent or given as null stay 0. Example: {"min":1,"max":10} yields min 1,
      // max 10, from 0, to 0.
      float min = 0;
      float max = 0;
      float from = 0;
      float to = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Because nulls are skipped before the switch, the Float results below are unboxed only
        // for non-null tokens.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "min": {
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
              this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            min = floatAdapter.read(jsonReader);
            break;
          }
          case "max": {
            TypeAdapter<Float> floatAdapter1 = this.floatAdapter;
            if (floatAdapter1 == null) {
              this.floatAdapter = floatAdapter1 = gson.getAdapter(Float.class);
            }
            max = floatAdapter1.read(jsonReader);
            break;
          }
          case "from": {
            TypeAdapter<Float> floatAdapter2 = this.floatAdapter;
            if (floatAdapter2 == null) {
              this.floatAdapter = floatAdapter2 = gson.getAdapter(Float.class);
            }
            from = floatAdapter2.read(jsonReader);
            break;
          }
          case "to": {
            TypeAdapter<Float> floatAdapter3 = this.floatAdapter;
            if (floatAdapter3 == null) {
              this.floatAdapter = floatAdapter3 = gson.getAdapter(Float.class);
            }
            to = floatAdapter3.read(jsonReader);
            break;
          }
          default: {
            // An unknown name is skipped together with its value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No range check is made, so from and to are kept as read even if they fall outside min and
      // max.
      return new AutoValue_FilterHelper_Range(
          min,
          max,
          from,
          to);
    }

    @Override
    public String toString() {
      return "TypeAdapter(FilterHelper.Range)";
    }
  }
}
