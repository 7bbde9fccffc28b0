/*
 * Converts Attribute objects to and from JSON objects that have the keys "attribute" and "value",
 * using Gson's streaming reader and writer. read fills an Attribute.builder() from the matching
 * members and ignores anything else. write always emits both keys. Both directions fetch the
 * String adapter lazily from the Gson instance and share it through one cached field.
 */
package com.raldarel.android.senukai.data.models.response.products;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

abstract class $AutoValue_Attribute extends $$AutoValue_Attribute {

  public $AutoValue_Attribute(final String attribute, final String value) {
    super(attribute, value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Attribute> {
    private final Gson gson;
    /**
     * This is a volatile cache filled on first use. Two threads racing may both fetch an adapter
     * from Gson, and either stored value works.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public Attribute read(final JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields null without touching the builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final Attribute.Builder builder = Attribute.builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A member whose value is null is consumed and skipped, leaving that builder property
        // unset exactly as if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        Objects.requireNonNull(_name);
        if ("attribute".equals(_name)) {
          TypeAdapter<String> adapter = stringAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(String.class);
            stringAdapter = adapter;
          }
          builder.attribute(
              adapter.read(jsonReader));
        } else if ("value".equals(_name)) {
          TypeAdapter<String> adapter = stringAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(String.class);
            stringAdapter = adapter;
          }
          builder.value(
              adapter.read(jsonReader));
        } else {
          // Unrecognised keys are consumed here, so extra members in a response do not break
          // parsing.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Attribute src) throws IOException {
      if (src == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Both keys are written even when their value is null, producing an explicit JSON null.
      jsonWriter.name("attribute");
      if (src.getAttribute() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          stringAdapter = adapter;
        }
        adapter.write(jsonWriter, src.getAttribute());
      }
      jsonWriter.name("value");
      if (src.getValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          stringAdapter = adapter;
        }
        adapter.write(jsonWriter, src.getValue());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Attribute)";
    }
  }
}
