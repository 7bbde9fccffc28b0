/*
 * Converts a Photo to and from a JSON object with one string member, url. write puts out {"url":
 * ...}, with JSON null for a null url. read takes url when it is present and non-null, skips any
 * other key, and builds through Photo.builder().
 */
package com.raldarel.android.senukai.data.models.response.products;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for Photo; the constructor only forwards its arguments.
 */
abstract class $AutoValue_Photo extends $$AutoValue_Photo {

  $AutoValue_Photo(
      String url) {
    super(url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Photo> {
    private final Gson gson;
    /**
     * Fetched from the Gson instance on first use and kept. It is volatile so that a cached value
     * is visible across threads.
     */
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Photo object) throws IOException {
      // A null Photo writes a bare JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      if (object.getUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public Photo read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads as a null Photo.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Photo.Builder builder = Photo.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null url is consumed and not passed on, so {"url":null} builds the same Photo as {}.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.url(string_adapter.read(jsonReader));
            break;
          }
          // Other keys are consumed whole by skipValue. For example, {"url":"u","width":10} keeps
          // only url.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Photo)";
    }
  }
}
