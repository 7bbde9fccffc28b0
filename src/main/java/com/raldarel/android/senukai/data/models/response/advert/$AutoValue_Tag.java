/*
 * Converts a Tag to and from a JSON object with the string keys "type", "value" and "colour". The
 * nested GsonTypeAdapter writes all three from the getters and reads them back into Tag.builder().
 * It uses a single String adapter, cached in a volatile field the first time write or read needs
 * it.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Tag extends $$AutoValue_Tag {

  public $AutoValue_Tag(
      String type,
      String value,
      @Nullable String color) {
    // type and value carry no nullability annotation here, unlike color, but the adapter below
    // still checks every one of them for null.
    super(type, value, color);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Tag> {
    private final Gson gson;
    /**
     * Shared by all three keys. Whichever key is reached first stores it, and a race between
     * threads only repeats the lookup.
     */
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, Tag value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("type");
      // Even type and value are null-checked, so a Tag holding null there is written as a JSON
      // null and does not throw.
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
      out.name("value");
      if (value.getValue() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(out, value.getValue());
      }
      // The JSON key is spelled "colour", while the property is color. read maps "colour" back to
      // builder.color.
      out.name("colour");
      if (value.getColor() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(out, value.getColor());
      }
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Tag read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      Tag.Builder builder = Tag.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is consumed and skipped. For example, {"type":"x","value":null} sets only
        // type on the builder.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.type(string_adapter.read(in));
            break;
          }
          case "value": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.value(string_adapter.read(in));
            break;
          }
          case "colour": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.color(string_adapter.read(in));
            break;
          }
          // Any key not listed, including the spelling "color", is skipped and does not reach the
          // builder.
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
      return "TypeAdapter(Tag)";
    }
  }
}
