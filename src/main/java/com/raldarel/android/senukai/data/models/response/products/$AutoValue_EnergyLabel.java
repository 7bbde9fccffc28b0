/*
 * Converts an EnergyLabel to and from a JSON object with six string members: value,
 * scale_first_value, scale_last_value, color, image_url and data_sheet_url. write emits a JSON
 * null for any getter that returns null. read walks whatever keys arrive, hands each non-null one
 * to the matching builder setter and finishes with EnergyLabel.builder().build(). One String
 * adapter is fetched from the Gson instance on first use and kept for both directions.
 */
package com.raldarel.android.senukai.data.models.response.products;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for EnergyLabel; the constructor only forwards its arguments.
 */
abstract class $AutoValue_EnergyLabel extends $$AutoValue_EnergyLabel {

  $AutoValue_EnergyLabel(
      String value,
      String scaleFirstValue,
      String scaleLastValue,
      String color,
      String imageUrl,
      String dataSheetUrl) {
    super(value, scaleFirstValue, scaleLastValue, color, imageUrl, dataSheetUrl);
  }

  /**
   * Holds the Gson it was built with, so the String adapter can be looked up lazily on first use
   * rather than in the constructor.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<EnergyLabel> {
    private final Gson gson;
    /**
     * Cached adapter shared by all six members. It is volatile so that a value stored by one
     * thread is seen by others, and it stays null until the first non-null string is written or
     * read.
     */
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, EnergyLabel object) throws IOException {
      // A null label becomes a bare JSON null rather than an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("value");
      // A null getter makes this write a JSON null. JsonWriter drops the key along with it unless
      // its serializeNulls setting is on.
      if (object.getValue() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the volatile field into a local so it is read once. On a miss the adapter is
        // looked up and stored in both. If two threads both miss, both look it up and the later
        // store simply replaces the earlier one.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getValue());
      }
      jsonWriter.name("scale_first_value");
      if (object.getScaleFirstValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getScaleFirstValue());
      }
      jsonWriter.name("scale_last_value");
      if (object.getScaleLastValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getScaleLastValue());
      }
      jsonWriter.name("color");
      if (object.getColor() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getColor());
      }
      jsonWriter.name("image_url");
      if (object.getImageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getImageUrl());
      }
      jsonWriter.name("data_sheet_url");
      if (object.getDataSheetUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getDataSheetUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public EnergyLabel read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads as a null EnergyLabel. The token is consumed so
      // the caller's reader stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      EnergyLabel.Builder builder = EnergyLabel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is null is consumed and skipped, so its builder property is left as
        // if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched by exact spelling. For example, {"color":"A","x":1} sets color and
        // discards x through skipValue.
        switch (_name) {
          case "value": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.value(string_adapter.read(jsonReader));
            break;
          }
          case "scale_first_value": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.scaleFirstValue(string_adapter.read(jsonReader));
            break;
          }
          case "scale_last_value": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.scaleLastValue(string_adapter.read(jsonReader));
            break;
          }
          case "color": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.color(string_adapter.read(jsonReader));
            break;
          }
          case "image_url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.imageUrl(string_adapter.read(jsonReader));
            break;
          }
          case "data_sheet_url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.dataSheetUrl(string_adapter.read(jsonReader));
            break;
          }
          // skipValue consumes a whole nested object or array, so an unknown member of any shape
          // leaves the reader on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject needs every member to have been consumed. build runs only after the closing
      // brace.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(EnergyLabel)";
    }
  }
}
