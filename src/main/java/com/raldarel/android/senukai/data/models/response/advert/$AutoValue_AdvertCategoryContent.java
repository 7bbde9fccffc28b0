/*
 * Converts AdvertCategoryContent to and from JSON with a Gson TypeAdapter that handles two
 * ResourceItem lists and two single ResourceItem values. The JSON keys differ from the property
 * names: textCategories, coverPhoto, visualCategories and baseResource travel as
 * promo_categories_text, cover_photo, promo_categories_visual and view_all. write emits the four
 * keys in a fixed order, with JSON null for absent values. read fills an AdvertCategoryContent
 * builder in whatever key order arrives. Both methods share two lazily cached adapters, one for
 * the list type and one for ResourceItem.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds the Gson adapter for AdvertCategoryContent; the constructor only forwards its arguments.
 */
abstract class $AutoValue_AdvertCategoryContent extends $$AutoValue_AdvertCategoryContent {

  $AutoValue_AdvertCategoryContent(
      List<ResourceItem> textCategories,
      List<ResourceItem> visualCategories,
      ResourceItem coverPhoto,
      ResourceItem baseResource) {
    super(textCategories, visualCategories, coverPhoto, baseResource);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AdvertCategoryContent> {
    private final Gson gson;
    /**
     * Both list properties share this cache. It is created through a TypeToken so Gson keeps the
     * ResourceItem element type, which List.class would erase.
     */
    private volatile TypeAdapter<List<ResourceItem>> list_resourceitem__adapter;
    /**
     * cover_photo and view_all share this cache, and both resolve to the same ResourceItem
     * adapter.
     */
    private volatile TypeAdapter<ResourceItem> resourceitem_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AdvertCategoryContent object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in a fixed order whatever order read accepted them in. For example,
      // reading {"view_all":{...},"cover_photo":{...}} and writing it back gives
      // promo_categories_text:null and promo_categories_visual:null first, then cover_photo, then
      // view_all.
      jsonWriter.name("promo_categories_text");
      if (object.getTextCategories() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ResourceItem>> list_resourceitem__adapter = this.list_resourceitem__adapter;
        if (list_resourceitem__adapter == null) {
          list_resourceitem__adapter = this.list_resourceitem__adapter = gson.getAdapter(new TypeToken<List<ResourceItem>>() {});
        }
        list_resourceitem__adapter.write(jsonWriter, object.getTextCategories());
      }
      jsonWriter.name("promo_categories_visual");
      if (object.getVisualCategories() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ResourceItem>> list_resourceitem__adapter = this.list_resourceitem__adapter;
        if (list_resourceitem__adapter == null) {
          list_resourceitem__adapter = this.list_resourceitem__adapter = gson.getAdapter(new TypeToken<List<ResourceItem>>() {});
        }
        list_resourceitem__adapter.write(jsonWriter, object.getVisualCategories());
      }
      // cover_photo keeps its name on both sides; only the casing style differs from coverPhoto.
      jsonWriter.name("cover_photo");
      if (object.getCoverPhoto() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ResourceItem> resourceitem_adapter = this.resourceitem_adapter;
        if (resourceitem_adapter == null) {
          resourceitem_adapter = this.resourceitem_adapter = gson.getAdapter(ResourceItem.class);
        }
        resourceitem_adapter.write(jsonWriter, object.getCoverPhoto());
      }
      // baseResource is written under view_all, and the view_all case in read must stay paired
      // with this name.
      jsonWriter.name("view_all");
      if (object.getBaseResource() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ResourceItem> resourceitem_adapter = this.resourceitem_adapter;
        if (resourceitem_adapter == null) {
          resourceitem_adapter = this.resourceitem_adapter = gson.getAdapter(ResourceItem.class);
        }
        resourceitem_adapter.write(jsonWriter, object.getBaseResource());
      }
      jsonWriter.endObject();
    }

    @Override
    public AdvertCategoryContent read(JsonReader jsonReader) throws IOException {
      // A null at the value position returns null without touching the builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AdvertCategoryContent.Builder builder = AdvertCategoryContent.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null for either list leaves that builder property unset. An empty array [] differs: it
        // reaches the builder as an empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Both promo keys read through the same list adapter but call different builder setters.
        // Swapping the cases would swap the text and visual lists without any error.
        switch (_name) {
          case "promo_categories_text": {
            TypeAdapter<List<ResourceItem>> list_resourceitem__adapter = this.list_resourceitem__adapter;
            if (list_resourceitem__adapter == null) {
              list_resourceitem__adapter = this.list_resourceitem__adapter = gson.getAdapter(new TypeToken<List<ResourceItem>>() {});
            }
            builder.textCategories(list_resourceitem__adapter.read(jsonReader));
            break;
          }
          case "promo_categories_visual": {
            TypeAdapter<List<ResourceItem>> list_resourceitem__adapter = this.list_resourceitem__adapter;
            if (list_resourceitem__adapter == null) {
              list_resourceitem__adapter = this.list_resourceitem__adapter = gson.getAdapter(new TypeToken<List<ResourceItem>>() {});
            }
            builder.visualCategories(list_resourceitem__adapter.read(jsonReader));
            break;
          }
          case "cover_photo": {
            TypeAdapter<ResourceItem> resourceitem_adapter = this.resourceitem_adapter;
            if (resourceitem_adapter == null) {
              resourceitem_adapter = this.resourceitem_adapter = gson.getAdapter(ResourceItem.class);
            }
            builder.coverPhoto(resourceitem_adapter.read(jsonReader));
            break;
          }
          case "view_all": {
            TypeAdapter<ResourceItem> resourceitem_adapter = this.resourceitem_adapter;
            if (resourceitem_adapter == null) {
              resourceitem_adapter = this.resourceitem_adapter = gson.getAdapter(ResourceItem.class);
            }
            builder.baseResource(resourceitem_adapter.read(jsonReader));
            break;
          }
          // Any other key is skipped with its whole value, so unrelated payload fields are
          // tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace before build, leaving the reader positioned for
      // whatever follows this object.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(AdvertCategoryContent)";
    }
  }
}
