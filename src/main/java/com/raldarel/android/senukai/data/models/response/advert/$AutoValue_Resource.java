/*
 * Converts a Resource to and from a JSON object with a numeric "id" and an optional string "type".
 * The nested GsonTypeAdapter fetches a Long adapter and a String adapter from Gson when they are
 * first needed, caches them in volatile fields, and uses them for write and for read into
 * Resource.builder().
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Resource extends $$AutoValue_Resource {

  public $AutoValue_Resource(
      long id,
      @Nullable String type) {
    super(id, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Resource> {
    private final Gson gson;
    /**
     * The Long adapter handles the primitive id, which is boxed on write and comes back as a Long
     * on read.
     */
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, Resource value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("id");
      // id has no null check, because getId() returns a primitive long and so always has a value
      // to write.
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        long__adapter = gson.getAdapter(Long.class);
        this.long__adapter = long__adapter;
      }
      long__adapter.write(out, value.getId());
      // type is written as a JSON null when it is absent, so the "type" key is always present.
      out.name("type");
      if (value.getType() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(out, value.getType());
      }
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Resource read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      Resource.Builder builder = Resource.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // Null values are dropped here, so the Long passed to builder.id below is never null. If
        // "id" is absent or null, id is simply never set on the builder.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
              long__adapter = gson.getAdapter(Long.class);
              this.long__adapter = long__adapter;
            }
            builder.id(long__adapter.read(in));
            break;
          }
          case "type": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.type(string_adapter.read(in));
            break;
          }
          // Unknown keys are skipped whole.
          default: {
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Resource)";
    }
  }
}
