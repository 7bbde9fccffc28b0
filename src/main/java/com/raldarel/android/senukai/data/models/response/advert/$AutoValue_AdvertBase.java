/*
 * Converts AdvertBase to and from JSON through a Gson TypeAdapter that maps three list properties
 * onto the keys slider_items, categories and lists. write emits all three keys in that fixed order
 * and writes JSON null for a missing list. read accepts the keys in any order, feeds each one to
 * the AdvertBase builder and then builds the result. Both methods share one Gson instance and
 * cache each list adapter in a volatile field the first time either method needs it. The
 * constructor passes the three lists up unchanged.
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
 * Adds the Gson adapter for AdvertBase; the constructor only forwards its arguments.
 */
abstract class $AutoValue_AdvertBase extends $$AutoValue_AdvertBase {

  $AutoValue_AdvertBase(
      List<ResourceItem> sliderItems,
      List<AdvertCategory> categories,
      List<AdvertItemList> lists) {
    super(sliderItems, categories, lists);
  }

  /**
   * Apart from the lazily filled adapter caches, the adapter keeps no state between calls, so one
   * instance can serve repeated write and read calls. The Gson it receives is asked for the three
   * list adapters only when they are first needed.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AdvertBase> {
    private final Gson gson;
    /**
     * Each cache starts null and is set on first use. A TypeToken is needed because a plain
     * List.class would lose the element type that Gson uses to choose the element adapter.
     */
    private volatile TypeAdapter<List<ResourceItem>> list_resourceitem__adapter;
    private volatile TypeAdapter<List<AdvertCategory>> list_advertcategory__adapter;
    private volatile TypeAdapter<List<AdvertItemList>> list_advertitemlist__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AdvertBase object) throws IOException {
      // A null AdvertBase becomes a bare JSON null rather than an empty object, which matches the
      // null check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("slider_items");
      // A null list still writes its key with a null value, so the output always has all three
      // keys, e.g. {"slider_items":null,"categories":[...],"lists":[...]}.
      if (object.getSliderItems() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local so the null check and the write call below
        // use the same reference. If two threads race, both may fetch from Gson and the later
        // store wins; each stored adapter came from Gson for the same type.
        TypeAdapter<List<ResourceItem>> list_resourceitem__adapter = this.list_resourceitem__adapter;
        if (list_resourceitem__adapter == null) {
          list_resourceitem__adapter = this.list_resourceitem__adapter = gson.getAdapter(new TypeToken<List<ResourceItem>>() {});
        }
        list_resourceitem__adapter.write(jsonWriter, object.getSliderItems());
      }
      jsonWriter.name("categories");
      if (object.getCategories() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<AdvertCategory>> list_advertcategory__adapter = this.list_advertcategory__adapter;
        if (list_advertcategory__adapter == null) {
          list_advertcategory__adapter = this.list_advertcategory__adapter = gson.getAdapter(new TypeToken<List<AdvertCategory>>() {});
        }
        list_advertcategory__adapter.write(jsonWriter, object.getCategories());
      }
      jsonWriter.name("lists");
      if (object.getLists() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<AdvertItemList>> list_advertitemlist__adapter = this.list_advertitemlist__adapter;
        if (list_advertitemlist__adapter == null) {
          list_advertitemlist__adapter = this.list_advertitemlist__adapter = gson.getAdapter(new TypeToken<List<AdvertItemList>>() {});
        }
        list_advertitemlist__adapter.write(jsonWriter, object.getLists());
      }
      jsonWriter.endObject();
    }

    @Override
    public AdvertBase read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields null instead of a built object. nextNull
      // consumes the token so the caller's reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AdvertBase.Builder builder = AdvertBase.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and ignored, so the builder keeps its unset value
        // for that property instead of receiving null. For example, {"lists":null} never calls
        // builder.lists.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may arrive in any order. A repeated key calls its builder setter again with the
        // later value.
        switch (_name) {
          case "slider_items": {
            TypeAdapter<List<ResourceItem>> list_resourceitem__adapter = this.list_resourceitem__adapter;
            if (list_resourceitem__adapter == null) {
              list_resourceitem__adapter = this.list_resourceitem__adapter = gson.getAdapter(new TypeToken<List<ResourceItem>>() {});
            }
            builder.sliderItems(list_resourceitem__adapter.read(jsonReader));
            break;
          }
          case "categories": {
            TypeAdapter<List<AdvertCategory>> list_advertcategory__adapter = this.list_advertcategory__adapter;
            if (list_advertcategory__adapter == null) {
              list_advertcategory__adapter = this.list_advertcategory__adapter = gson.getAdapter(new TypeToken<List<AdvertCategory>>() {});
            }
            builder.categories(list_advertcategory__adapter.read(jsonReader));
            break;
          }
          case "lists": {
            TypeAdapter<List<AdvertItemList>> list_advertitemlist__adapter = this.list_advertitemlist__adapter;
            if (list_advertitemlist__adapter == null) {
              list_advertitemlist__adapter = this.list_advertitemlist__adapter = gson.getAdapter(new TypeToken<List<AdvertItemList>>() {});
            }
            builder.lists(list_advertitemlist__adapter.read(jsonReader));
            break;
          }
          // An unrecognised key has its whole value skipped, including nested objects and arrays,
          // so extra fields in the payload do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // build runs only after endObject has consumed the closing brace.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(AdvertBase)";
    }
  }
}
