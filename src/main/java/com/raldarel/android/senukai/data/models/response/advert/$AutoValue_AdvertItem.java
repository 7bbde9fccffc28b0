/*
 * Converts AdvertItem to and from JSON with a Gson TypeAdapter over eight properties: a long id,
 * four strings, a boolean, a nested Variant and a list of InfoTag. write emits the keys id, name,
 * description, has_many_variants, default_variant, extra, created_at and updated_at in that order.
 * read maps them back onto an AdvertItem builder in any order and skips nulls and unknown keys.
 * The tags property travels under the key extra. Write and read share five lazily filled adapter
 * caches, and one String adapter serves all four text properties.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.data.models.response.products.Variant;

import java.io.IOException;
import java.util.List;

/**
 * Adds the Gson adapter for AdvertItem; the constructor only forwards its arguments.
 */
abstract class $AutoValue_AdvertItem extends $$AutoValue_AdvertItem {

  $AutoValue_AdvertItem(
      long id,
      String name,
      String description,
      boolean hasManyVariants,
      Variant defaultVariant,
      List<InfoTag> tags,
      String createdAt,
      String updatedAt) {
    super(id, name, description, hasManyVariants, defaultVariant, tags, createdAt, updatedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AdvertItem> {
    private final Gson gson;
    /**
     * Boxed Long and Boolean adapters handle id and has_many_variants, which the constructor takes
     * as primitives. The values are autoboxed when passed to write.
     */
    private volatile TypeAdapter<Long> long_adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean_adapter;
    private volatile TypeAdapter<Variant> variant_adapter;
    /**
     * The list cache uses a TypeToken so Gson keeps the InfoTag element type when reading the
     * extra array.
     */
    private volatile TypeAdapter<List<InfoTag>> list_infotag__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AdvertItem object) throws IOException {
      // A null item is written as a bare JSON null, and read returns null for the same token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // id has no null branch, unlike the object properties, so the key always carries a number.
      // For example, an id of 0 is written as "id":0, never as null.
      jsonWriter.name("id");
      {
        TypeAdapter<Long> long_adapter = this.long_adapter;
        if (long_adapter == null) {
          long_adapter = this.long_adapter = gson.getAdapter(Long.class);
        }
        long_adapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getDescription());
      }
      // has_many_variants also has no null branch, which matches the primitive boolean the
      // constructor takes.
      jsonWriter.name("has_many_variants");
      {
        TypeAdapter<Boolean> boolean_adapter = this.boolean_adapter;
        if (boolean_adapter == null) {
          boolean_adapter = this.boolean_adapter = gson.getAdapter(Boolean.class);
        }
        boolean_adapter.write(jsonWriter, object.getHasManyVariants());
      }
      // default_variant is delegated to Gson's Variant adapter and is written as a nested value
      // inside this object.
      jsonWriter.name("default_variant");
      if (object.getDefaultVariant() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Variant> variant_adapter = this.variant_adapter;
        if (variant_adapter == null) {
          variant_adapter = this.variant_adapter = gson.getAdapter(Variant.class);
        }
        variant_adapter.write(jsonWriter, object.getDefaultVariant());
      }
      // tags are written under extra, so the JSON shows "extra":[...] and never a tags key.
      jsonWriter.name("extra");
      if (object.getTags() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<InfoTag>> list_infotag__adapter = this.list_infotag__adapter;
        if (list_infotag__adapter == null) {
          list_infotag__adapter = this.list_infotag__adapter = gson.getAdapter(new TypeToken<List<InfoTag>>() {});
        }
        list_infotag__adapter.write(jsonWriter, object.getTags());
      }
      // created_at and updated_at pass through as raw strings; this adapter does no date parsing
      // or formatting.
      jsonWriter.name("created_at");
      if (object.getCreatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getUpdatedAt());
      }
      jsonWriter.endObject();
    }

    @Override
    public AdvertItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AdvertItem.Builder builder = AdvertItem.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped before dispatch. This also keeps a JSON null for id or
        // has_many_variants from being read through the Long or Boolean adapter and handed to the
        // builder.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> long_adapter = this.long_adapter;
            if (long_adapter == null) {
              long_adapter = this.long_adapter = gson.getAdapter(Long.class);
            }
            // Gson's Long adapter accepts "id":42 and also a numeric string such as "id":"42", and
            // both become 42. A fraction such as 4.5 makes the read fail with a syntax exception.
            builder.id(long_adapter.read(jsonReader));
            break;
          }
          case "name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.name(string_adapter.read(jsonReader));
            break;
          }
          case "description": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.description(string_adapter.read(jsonReader));
            break;
          }
          case "has_many_variants": {
            TypeAdapter<Boolean> boolean_adapter = this.boolean_adapter;
            if (boolean_adapter == null) {
              boolean_adapter = this.boolean_adapter = gson.getAdapter(Boolean.class);
            }
            // Gson's Boolean adapter also accepts a quoted string and parses it with
            // Boolean.parseBoolean. So "true" in any case gives true, and
            // "has_many_variants":"yes" gives false.
            builder.hasManyVariants(boolean_adapter.read(jsonReader));
            break;
          }
          case "default_variant": {
            TypeAdapter<Variant> variant_adapter = this.variant_adapter;
            if (variant_adapter == null) {
              variant_adapter = this.variant_adapter = gson.getAdapter(Variant.class);
            }
            builder.defaultVariant(variant_adapter.read(jsonReader));
            break;
          }
          // The extra key feeds builder.tags. A key named tags falls to the default branch and is
          // discarded.
          case "extra": {
            TypeAdapter<List<InfoTag>> list_infotag__adapter = this.list_infotag__adapter;
            if (list_infotag__adapter == null) {
              list_infotag__adapter = this.list_infotag__adapter = gson.getAdapter(new TypeToken<List<InfoTag>>() {});
            }
            builder.tags(list_infotag__adapter.read(jsonReader));
            break;
          }
          case "created_at": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.createdAt(string_adapter.read(jsonReader));
            break;
          }
          case "updated_at": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.updatedAt(string_adapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped along with their full value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // build runs after endObject, so the reader has already left this object.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(AdvertItem)";
    }
  }
}
