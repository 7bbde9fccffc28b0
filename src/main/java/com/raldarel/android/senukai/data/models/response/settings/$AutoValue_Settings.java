/*
 * Converts Settings to and from JSON with Gson, using the keys texts, terms_and_conditions_url and
 * privacy_policy_url. Writing always emits all three names, with a JSON null for a null value.
 * Reading walks the object key by key, feeds recognised values into a Settings builder and builds
 * once the object closes. The list and string adapters are fetched from the Gson instance on first
 * use and kept in fields shared by read and write; the abstract class itself only passes its
 * constructor arguments up.
 */
package com.raldarel.android.senukai.data.models.response.settings;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Settings extends $$AutoValue_Settings {

  public $AutoValue_Settings(
      @Nullable final List<Text> texts,
      @Nullable final String termsUrl,
      @Nullable final String privacyUrl) {
    super(texts, termsUrl, privacyUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Settings> {
    private final Gson gson;
    /**
     * Filled on first use rather than in the constructor, so Gson is only asked for a list adapter
     * when a list is actually read or written; volatile makes a stored adapter visible to other
     * threads.
     */
    private volatile TypeAdapter<List<Text>> list__text_adapter;
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter jsonWriter, final Settings object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("texts");
      if (object.getTexts() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the field once into a local so the null check and the write use the same reference
        // even if another thread assigns the field meanwhile.
        TypeAdapter<List<Text>> list__text_adapter = this.list__text_adapter;
        if (list__text_adapter == null) {
          // TypeToken.getParameterized keeps the element type Text, so Gson returns an adapter for
          // List<Text> rather than a raw List; this cast is what the unchecked suppression covers.
          this.list__text_adapter = list__text_adapter =
              (TypeAdapter<List<Text>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, Text.class));
        }
        list__text_adapter.write(jsonWriter, object.getTexts());
      }
      jsonWriter.name("terms_and_conditions_url");
      if (object.getTermsUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getTermsUrl());
      }
      jsonWriter.name("privacy_policy_url");
      if (object.getPrivacyUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getPrivacyUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Settings read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null Settings rather than an empty one, and the token is
      // consumed so the reader stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final Settings.Builder builder = Settings.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and skipped, leaving that builder field null, the
        // same result as the key being absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value, since each case just calls the builder
        // setter again; for example two privacy_policy_url entries keep the second.
        switch (_name) {
          case "texts": {
            TypeAdapter<List<Text>> list__text_adapter = this.list__text_adapter;
            if (list__text_adapter == null) {
              this.list__text_adapter = list__text_adapter =
                  (TypeAdapter<List<Text>>) gson.getAdapter(
                      TypeToken.getParameterized(List.class, Text.class));
            }
            builder.texts(list__text_adapter.read(jsonReader));
            break;
          }
          case "terms_and_conditions_url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.termsUrl(string_adapter.read(jsonReader));
            break;
          }
          case "privacy_policy_url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.privacyUrl(string_adapter.read(jsonReader));
            break;
          }
          // Unknown keys have their whole value skipped, nested objects or arrays included, so
          // extra fields in the input don't stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Must pair with the beginObject above; build() runs only after the whole object has been
      // read.
      jsonReader.endObject();
      return builder.build();
    }
    @Override
    public String toString() {
      return "TypeAdapter(Settings)";
    }
  }
}
