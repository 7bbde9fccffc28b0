/*
 * Converts an InfoTag to and from a JSON object with the string members type, color and text.
 * write emits all three, writing a JSON null for a null getter. read feeds each non-null member to
 * the InfoTag builder and ends with build. A single String adapter is looked up from the Gson
 * instance on first use and reused after that.
 */
package com.raldarel.android.senukai.data.models.response.products;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for InfoTag; the constructor only forwards its arguments.
 */
abstract class $AutoValue_InfoTag extends $$AutoValue_InfoTag {

  $AutoValue_InfoTag(
      String type,
      String color,
      String text) {
    super(type, color, text);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InfoTag> {
    private final Gson gson;
    /**
     * Null until first needed. It is volatile so that an adapter cached by one thread is visible
     * to others.
     */
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, InfoTag object) throws IOException {
      // A null tag writes a bare JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local. On a miss, the lookup result goes into both,
        // so later members reuse it.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getType());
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
      jsonWriter.name("text");
      if (object.getText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getText());
      }
      jsonWriter.endObject();
    }

    @Override
    public InfoTag read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads as a null InfoTag after its token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      InfoTag.Builder builder = InfoTag.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and ignored, so {"type":null,"text":"New"} leaves type unset
        // and sets only text.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.type(string_adapter.read(jsonReader));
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
          case "text": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.text(string_adapter.read(jsonReader));
            break;
          }
          // Members other than the three names are skipped whole, nested values included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace before building, so the reader is left just after this object.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(InfoTag)";
    }
  }
}
