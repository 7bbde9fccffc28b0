/*
 * Converts SearchControl to and from a JSON object with the members type, title and imageResource.
 * Writing always emits all three keys, using a JSON null for a missing title. Reading walks the
 * object's members into SearchControl.builder() and returns what build gives. The Integer and
 * String adapters are fetched from the supplied Gson on first use and then reused.
 */
package com.raldarel.android.senukai.data.models.response.search;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for SearchControl; the constructor only forwards its arguments.
 */
abstract class $AutoValue_SearchControl extends $$AutoValue_SearchControl {

  $AutoValue_SearchControl(
      int type,
      String title,
      int imageResource) {
    // Forwards the three values unchanged and in order.
    super(type, title, imageResource);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SearchControl> {
    private final Gson gson;
    /**
     * The volatile caches make an adapter stored by one thread visible to others. Two threads
     * racing on an empty cache each call getAdapter once and store a result.
     */
    private volatile TypeAdapter<Integer> integer_adapter;
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, SearchControl object) throws IOException {
      // A null SearchControl is written as a JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      {
        // Reads the cache into a local once, fetches on a miss and stores the result back, so
        // later members and later calls skip the lookup.
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("title");
      // Unlike type and imageResource, title has a null branch, so a missing title is written as
      // "title": null.
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.name("imageResource");
      {
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.getImageResource());
      }
      jsonWriter.endObject();
    }

    @Override
    public SearchControl read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads back as a null SearchControl.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SearchControl.Builder builder = SearchControl.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Members whose value is a JSON null are consumed and skipped, so the builder property
        // keeps whatever it held before.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key calls the same setter again, so the last occurrence wins.
        switch (_name) {
          case "type": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
            }
            builder.type(integer_adapter.read(jsonReader));
            break;
          }
          case "title": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.title(string_adapter.read(jsonReader));
            break;
          }
          case "imageResource": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
            }
            builder.imageResource(integer_adapter.read(jsonReader));
            break;
          }
          default: {
            // Unknown member names are skipped along with any nested value, so extra fields in the
            // input are ignored.
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace must be consumed before returning so the caller's reader sits just past
      // this object.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(SearchControl)";
    }
  }
}
