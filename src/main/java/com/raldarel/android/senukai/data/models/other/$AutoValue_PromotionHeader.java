/*
 * Turns a PromotionHeader into a JSON object with keys "name", "heading" and "description", and
 * back. write always emits all three keys, using JSON null for absent values. read fills a
 * PromotionHeader.Builder and ignores unknown keys, so a written header reads back equal. A single
 * String adapter is fetched lazily from the Gson given to the constructor and shared by all three
 * fields.
 */
package com.raldarel.android.senukai.data.models.other;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for PromotionHeader; the constructor only forwards its arguments.
 */
abstract class $AutoValue_PromotionHeader extends $$AutoValue_PromotionHeader {

  $AutoValue_PromotionHeader(
      String name,
      String heading,
      String description) {
    super(name, heading, description);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PromotionHeader> {
    private final Gson gson;
    /**
     * Volatile so that an adapter stored by one thread is visible to others. A race between two
     * threads only means getAdapter runs more than once.
     */
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PromotionHeader object) throws IOException {
      // A null header is written as JSON null rather than an empty object, which matches read
      // returning null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the field into a local so the null check and the write use the same reference,
        // even if another thread sets the field in between.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("heading");
      if (object.getHeading() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getHeading());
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
      jsonWriter.endObject();
    }

    @Override
    public PromotionHeader read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null header, not one with three null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      PromotionHeader.Builder builder = PromotionHeader.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and skipped, leaving that builder field at null. So
        // {"name":null} reads the same as {}.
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
          case "heading": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.heading(string_adapter.read(jsonReader));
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
          // The value of an unknown key is skipped whole, including nested objects and arrays, so
          // extra fields don't break parsing and the reader stays aligned for the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key appears twice, the later value wins, because the builder setter simply overwrites
      // the earlier one.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(PromotionHeader)";
    }
  }
}
