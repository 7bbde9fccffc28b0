/*
 * Adds Gson JSON conversion for Barcode. GsonTypeAdapter writes a Barcode as an object with keys
 * type and data, and reads one back through Barcode.builder(). The string adapter it delegates to
 * is fetched from the Gson instance on first use and kept for later calls.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Barcode extends $$AutoValue_Barcode {
  public $AutoValue_Barcode(
      @Nullable String type,
      @Nullable String data) {
    super(type, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Barcode> {

    private final Gson gson;
    /**
     * Filled by whichever read or write first needs it. It is volatile so other threads see the
     * stored reference; if two threads race, each just stores an adapter fetched from the same
     * Gson.
     */
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Barcode object) throws IOException {
      // A null Barcode is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      // A null property goes through nullValue; whether the key still appears depends on the
      // writer's serializeNulls setting.
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("data");
      if (object.getData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getData());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public Barcode read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null Barcode.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Barcode.Builder builder = Barcode.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, which leaves that builder field at
        // its default null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
      case "type":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.type(string_adapter.read(jsonReader));
              break;
            }
      case "data":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.data(string_adapter.read(jsonReader));
              break;
            }
      // Unknown keys are skipped whole, including nested objects or arrays. For example,
      // {"type":"x","foo":[1,2]} gives type x and data null.
      default:
            jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    return builder.build();
  }

  @Override
  public String toString() {
    return "TypeAdapter(Barcode)";
  }
}

}
