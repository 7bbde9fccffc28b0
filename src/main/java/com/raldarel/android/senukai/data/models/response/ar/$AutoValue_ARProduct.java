/*
 * Converts ARProduct to and from JSON with Gson's streaming reader and writer. Writing emits every
 * property under the keys "id", "name", "photo", "sfb" and "updated_at", with JSON null for absent
 * strings. Reading walks the object's keys into an ARProduct.Builder, skipping null values and
 * unknown keys, and finishes with build(). Input that never supplies a non-null id therefore fails
 * at that point. The Long and String delegate adapters are fetched lazily from the shared Gson and
 * cached in volatile fields.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ARProduct extends $$AutoValue_ARProduct {

  public $AutoValue_ARProduct(
      long id,
      @Nullable String name,
      @Nullable String photo,
      @Nullable String renderableUrl,
      @Nullable String updatedAt) {
    super(id, name, photo, renderableUrl, updatedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ARProduct> {

    private final Gson gson;
    /**
     * Cached delegates stay null until first needed and are volatile so that a value stored by one
     * thread is seen by others. If two threads reach the first use at once, each may fetch and
     * store an adapter, which only repeats the lookup.
     */
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ARProduct object) throws IOException {
      // A null product is written as a bare JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Copies the field into a local so that the null check and the later call use the same
      // reference, even if another thread stores into the field in between.
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        this.long__adapter = long__adapter = this.gson.getAdapter(Long.class);
      }
      // The primitive id is boxed to Long and always written, so an id of 0 appears as "id": 0
      // rather than being left out.
      long__adapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("photo");
      if (object.getPhoto() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getPhoto());
      }
      // The renderable URL goes out under "sfb", the same key the read side matches below, so this
      // adapter can read back what it writes.
      jsonWriter.name("sfb");
      if (object.getRenderableUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getRenderableUrl());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getUpdatedAt());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    public ARProduct read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null consumes that token and yields a null ARProduct instead of an
      // object.
      JsonToken token = jsonReader.peek();
      if (JsonToken.NULL == token) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ARProduct.Builder builder = ARProduct.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Null values are consumed and ignored, so the builder keeps its default. For "id": null
        // the id stays unset, and build() throws IllegalStateException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
            case "id":
            {
              TypeAdapter<Long> long__adapter = this.long__adapter;
              if (long__adapter == null) {
                this.long__adapter = long__adapter = this.gson.getAdapter(Long.class);
              }
              builder.id(long__adapter.read(jsonReader));
              break;
            }
            case "name":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.name(string_adapter.read(jsonReader));
              break;
            }
            case "photo":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.photo(string_adapter.read(jsonReader));
              break;
            }
            case "sfb":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.renderableUrl(string_adapter.read(jsonReader));
              break;
            }
            case "updated_at":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.updatedAt(string_adapter.read(jsonReader));
              break;
            }
            default:
            {
              // Unknown keys have their whole value skipped, including any nested object or array,
              // so extra fields in the input do not break parsing.
              jsonReader.skipValue();
            }
          }
      }
      jsonReader.endObject();
      // When a key appears more than once, each later value overwrites the earlier one on the
      // builder, so the last value wins.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ARProduct" + ")";
    }
  }
}
