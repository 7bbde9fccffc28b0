/*
 * Converts AdvertCategory to and from JSON with a Gson TypeAdapter covering three strings and one
 * nested AdvertCategoryContent. write emits the keys name, colour, icon_url and content in that
 * order. read maps the same keys back onto an AdvertCategory builder in any order. The color
 * property travels under the key colour. The three string properties share one cached String
 * adapter. The nested content goes through whatever adapter Gson supplies for
 * AdvertCategoryContent, and both caches are filled lazily on first use.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for AdvertCategory; the constructor only forwards its arguments.
 */
abstract class $AutoValue_AdvertCategory extends $$AutoValue_AdvertCategory {

  $AutoValue_AdvertCategory(
      String name,
      String color,
      String iconUrl,
      AdvertCategoryContent content) {
    super(name, color, iconUrl, content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AdvertCategory> {
    private final Gson gson;
    /**
     * One String adapter serves name, colour and icon_url in both directions, and whichever of
     * them is reached first fills the cache.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<AdvertCategoryContent> advertcategorycontent_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AdvertCategory object) throws IOException {
      // A null category is written as a bare JSON null, so a list containing null entries keeps
      // their positions.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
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
      // The key is colour, not color. Renaming it here changes the JSON contract, and the matching
      // case in read must change with it.
      jsonWriter.name("colour");
      if (object.getColor() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getColor());
      }
      jsonWriter.name("icon_url");
      if (object.getIconUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getIconUrl());
      }
      jsonWriter.name("content");
      if (object.getContent() == null) {
        jsonWriter.nullValue();
      } else {
        // content is handed to Gson's adapter for AdvertCategoryContent, which writes it as a
        // nested JSON object inside this one.
        TypeAdapter<AdvertCategoryContent> advertcategorycontent_adapter = this.advertcategorycontent_adapter;
        if (advertcategorycontent_adapter == null) {
          advertcategorycontent_adapter = this.advertcategorycontent_adapter = gson.getAdapter(AdvertCategoryContent.class);
        }
        advertcategorycontent_adapter.write(jsonWriter, object.getContent());
      }
      jsonWriter.endObject();
    }

    @Override
    public AdvertCategory read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The builder is created from the package-visible $$AutoValue_AdvertCategory.Builder
      // directly rather than from a static factory on AdvertCategory.
      AdvertCategory.Builder builder = new $$AutoValue_AdvertCategory.Builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped. For example, {"name":null,"colour":"red"} sets
        // only color and leaves name unset in the builder.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.name(string_adapter.read(jsonReader));
            break;
          }
          // Only the key colour is accepted here. A payload that uses color falls through to the
          // default branch and is discarded.
          case "colour": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.color(string_adapter.read(jsonReader));
            break;
          }
          case "icon_url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.iconUrl(string_adapter.read(jsonReader));
            break;
          }
          case "content": {
            TypeAdapter<AdvertCategoryContent> advertcategorycontent_adapter = this.advertcategorycontent_adapter;
            if (advertcategorycontent_adapter == null) {
              advertcategorycontent_adapter = this.advertcategorycontent_adapter = gson.getAdapter(AdvertCategoryContent.class);
            }
            builder.content(advertcategorycontent_adapter.read(jsonReader));
            break;
          }
          // Unknown keys have their values skipped whole, so the loop stays aligned on the next
          // name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject must follow the loop so the reader leaves this object before build runs and
      // control returns to the caller's adapter.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(AdvertCategory)";
    }
  }
}
