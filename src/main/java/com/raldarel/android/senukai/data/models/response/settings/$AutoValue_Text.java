/*
 * Maps Text to and from a JSON object with the string keys title, url and resolver, through one
 * lazily fetched Gson string adapter shared by all fields and by both directions. write() emits
 * all three keys, using a JSON null for missing values; read() fills a Text builder from whichever
 * keys are present and builds once the object ends. The abstract class itself just forwards its
 * constructor arguments.
 */
package com.raldarel.android.senukai.data.models.response.settings;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Text extends $$AutoValue_Text {

  public $AutoValue_Text(
      @Nullable final String title,
      @Nullable final String url,
      @Nullable final String resolver) {
    super(title, url, resolver);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Text> {
    private final Gson gson;
    /**
     * Set on first use; volatile so an adapter cached by one thread is seen by others.
     */
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Text object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the field to a local so the null check and the call see one reference.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.name("url");
      if (object.getUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getUrl());
      }
      jsonWriter.name("resolver");
      if (object.getResolver() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getResolver());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Text read(final JsonReader jsonReader) throws IOException {
      // A JSON null at this position returns a null Text after consuming the token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final Text.Builder builder = Text.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit null values are consumed and ignored, so an object whose title is null builds
        // the same Text as an empty object: title stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case-sensitive; a key seen twice keeps its last value.
        switch (_name) {
          case "title": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.title(string_adapter.read(jsonReader));
            break;
          }
          case "url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.url(string_adapter.read(jsonReader));
            break;
          }
          case "resolver": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.resolver(string_adapter.read(jsonReader));
            break;
          }
          // Any other key has its value skipped, whatever its shape.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Fields absent from the JSON stay null, so an empty object builds a Text equal to
      // Text.empty().
      return builder.build();
    }
    @Override
    public String toString() {
      return "TypeAdapter(Text)";
    }
  }
}
