/*
 * Converts Invoice objects to and from JSON objects with "title" and "url" keys through Gson.
 * Reading fills an Invoice.Builder key by key and builds the result. A null Invoice and a JSON
 * null map to each other in both directions. The String adapter is fetched from the Gson instance
 * on first use and cached for later calls in both directions.
 */
package com.raldarel.android.senukai.data.models.response.order;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Invoice extends $$AutoValue_Invoice {

  public $AutoValue_Invoice(
      @Nullable String title,
      @Nullable String url) {
    super(title, url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Invoice> {

    private final Gson gson;
    /**
     * Filled lazily. Two threads may both fetch and store an adapter, which only repeats the
     * lookup, and volatile makes the stored reference visible to other threads.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings({"rawtypes", "RedundantCast"})
    public void write(JsonWriter jsonWriter, Invoice object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      // A null title goes through nullValue(), so whether the "title" key appears in the output
      // depends on the writer's null-serialization setting.
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local, so the null check and the write call use the
        // same reference.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.name("url");
      if (object.getUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Invoice read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Invoice.Builder builder = Invoice.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped, leaving that builder value unset. For
        // example, {"title": null, "url": "u"} only sets url.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.title(stringAdapter.read(jsonReader));
            break;
          }
          case "url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.url(stringAdapter.read(jsonReader));
            break;
          }
          // Values under unknown keys are skipped whole, so extra fields in a response don't stop
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Must consume the closing brace before returning, or the reader stays inside this object
      // for whatever reads next.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Invoice)";
    }
  }
}
