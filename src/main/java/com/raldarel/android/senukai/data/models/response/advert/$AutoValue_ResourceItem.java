/*
 * Converts a ResourceItem to and from a JSON object with the keys "resource", "name", "image_url"
 * and "size". The nested GsonTypeAdapter delegates the nested "resource" object to whatever
 * adapter Gson supplies for Resource. The three string properties share one cached String adapter.
 * Both adapters are fetched from Gson on first use and reused by write and read, which fills
 * ResourceItem.builder().
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ResourceItem extends $$AutoValue_ResourceItem {

  public $AutoValue_ResourceItem(
      @Nullable Resource resource,
      @Nullable String name,
      @Nullable String imageUrl,
      @Nullable String size) {
    super(resource, name, imageUrl, size);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ResourceItem> {
    private final Gson gson;
    private volatile TypeAdapter<Resource> resource_adapter;
    /**
     * One String adapter serves name, image_url and size. Whichever of them is handled first
     * caches it for the rest.
     */
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, ResourceItem value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Keys are written in a fixed order: resource, name, image_url, size. Each is written even
      // when its value is null, as a JSON null.
      out.name("resource");
      if (value.getResource() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Resource> resource_adapter = this.resource_adapter;
        if (resource_adapter == null) {
          // The nested Resource is written by Gson's adapter for Resource, which produces a nested
          // object rather than flattening its fields into this one.
          resource_adapter = gson.getAdapter(Resource.class);
          this.resource_adapter = resource_adapter;
        }
        resource_adapter.write(out, value.getResource());
      }
      out.name("name");
      if (value.getName() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(out, value.getName());
      }
      // The JSON key uses snake case, "image_url", while the property is imageUrl. The same
      // mapping is used in read.
      out.name("image_url");
      if (value.getImageUrl() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(out, value.getImageUrl());
      }
      out.name("size");
      if (value.getSize() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(out, value.getSize());
      }
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResourceItem read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      ResourceItem.Builder builder = ResourceItem.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null under any key is consumed and skipped, leaving that builder property unset.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "resource": {
            TypeAdapter<Resource> resource_adapter = this.resource_adapter;
            if (resource_adapter == null) {
              resource_adapter = gson.getAdapter(Resource.class);
              this.resource_adapter = resource_adapter;
            }
            // Reading the nested object advances the reader past the whole "resource" object, so
            // the loop continues at the next key of this object.
            builder.resource(resource_adapter.read(in));
            break;
          }
          case "name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.name(string_adapter.read(in));
            break;
          }
          case "image_url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.imageUrl(string_adapter.read(in));
            break;
          }
          case "size": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.size(string_adapter.read(in));
            break;
          }
          // Keys other than these four are skipped along with their full value.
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
      return "TypeAdapter(ResourceItem)";
    }
  }
}
