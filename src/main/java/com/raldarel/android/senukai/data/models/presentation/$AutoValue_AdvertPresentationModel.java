/*
 * Converts AdvertPresentationModel to and from a JSON object with seven keys: "sliderUrls",
 * "categories", "currentList", "listNames", "lists", "sliderItems" and "arPromos". write emits
 * every key in that fixed order. Each nullable list is written as JSON null when absent, and
 * currentList is always written as an integer. read walks the object's keys in whatever order they
 * appear, hands each non-null value to the matching builder setter, skips unknown keys, and
 * finishes with build(). Both directions share six nested adapters, fetched from the Gson instance
 * on first use and kept in volatile fields.
 */
package com.raldarel.android.senukai.data.models.presentation;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.data.models.response.advert.AdvertItemList;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;
import com.raldarel.android.senukai.data.models.response.ar.ARPromo;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_AdvertPresentationModel extends $$AutoValue_AdvertPresentationModel {

  public $AutoValue_AdvertPresentationModel(
      @Nullable List<String> sliderUrls,
      @Nullable List<AdvertCategory> categories,
      int currentList,
      @Nullable List<String> listNames,
      @Nullable List<AdvertItemList> lists,
      @Nullable List<ResourceItem> sliderItems,
      @Nullable List<ARPromo> arPromos) {
    super(sliderUrls, categories, currentList, listNames, lists, sliderItems, arPromos);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AdvertPresentationModel> {

    private final Gson gson;
    /**
     * This one adapter serves both String lists, sliderUrls and listNames, because both have the
     * type List<String>. Whichever of them is handled first fetches and stores it.
     */
    private volatile TypeAdapter<List<String>> list__string_adapter;
    private volatile TypeAdapter<List<AdvertCategory>> list__advertCategory_adapter;
    /**
     * Used only for the primitive currentList.
     */
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<List<AdvertItemList>> list__advertItemList_adapter;
    private volatile TypeAdapter<List<ResourceItem>> list__resourceItem_adapter;
    private volatile TypeAdapter<List<ARPromo>> list__aRPromo_adapter;

    /**
     * The Gson instance supplies every nested adapter, so custom adapters registered on it for the
     * element types are the ones used here.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, AdvertPresentationModel object) throws IOException {
      // A null model is written as a bare JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each nullable property follows the same pattern: write the key, then either JSON null or
      // the value through its cached adapter. Keys are never omitted.
      jsonWriter.name("sliderUrls");
      if (object.getSliderUrls() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
        if (list__string_adapter == null) {
          list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          this.list__string_adapter = list__string_adapter;
        }
        list__string_adapter.write(jsonWriter, object.getSliderUrls());
      }
      jsonWriter.name("categories");
      if (object.getCategories() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<AdvertCategory>> list__advertCategory_adapter = this.list__advertCategory_adapter;
        if (list__advertCategory_adapter == null) {
          list__advertCategory_adapter = (TypeAdapter<List<AdvertCategory>>) gson.getAdapter(TypeToken.getParameterized(List.class, AdvertCategory.class));
          this.list__advertCategory_adapter = list__advertCategory_adapter;
        }
        list__advertCategory_adapter.write(jsonWriter, object.getCategories());
      }
      // currentList is a primitive int and has no null branch. A model with only currentList 2
      // writes "currentList":2 and null for the other six keys.
      jsonWriter.name("currentList");
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        int__adapter = (TypeAdapter<Integer>) gson.getAdapter(Integer.class);
        this.int__adapter = int__adapter;
      }
      int__adapter.write(jsonWriter, object.getCurrentList());
      // Reuses the String-list adapter that sliderUrls may already have stored.
      jsonWriter.name("listNames");
      if (object.getListNames() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
        if (list__string_adapter == null) {
          list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          this.list__string_adapter = list__string_adapter;
        }
        list__string_adapter.write(jsonWriter, object.getListNames());
      }
      jsonWriter.name("lists");
      if (object.getLists() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<AdvertItemList>> list__advertItemList_adapter = this.list__advertItemList_adapter;
        if (list__advertItemList_adapter == null) {
          list__advertItemList_adapter = (TypeAdapter<List<AdvertItemList>>) gson.getAdapter(TypeToken.getParameterized(List.class, AdvertItemList.class));
          this.list__advertItemList_adapter = list__advertItemList_adapter;
        }
        list__advertItemList_adapter.write(jsonWriter, object.getLists());
      }
      // Written after lists and before arPromos. Moving any of these blocks changes only key order
      // in the JSON, since read accepts keys in any order.
      jsonWriter.name("sliderItems");
      if (object.getSliderItems() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ResourceItem>> list__resourceItem_adapter = this.list__resourceItem_adapter;
        if (list__resourceItem_adapter == null) {
          list__resourceItem_adapter = (TypeAdapter<List<ResourceItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, ResourceItem.class));
          this.list__resourceItem_adapter = list__resourceItem_adapter;
        }
        list__resourceItem_adapter.write(jsonWriter, object.getSliderItems());
      }
      jsonWriter.name("arPromos");
      if (object.getArPromos() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ARPromo>> list__aRPromo_adapter = this.list__aRPromo_adapter;
        if (list__aRPromo_adapter == null) {
          list__aRPromo_adapter = (TypeAdapter<List<ARPromo>>) gson.getAdapter(TypeToken.getParameterized(List.class, ARPromo.class));
          this.list__aRPromo_adapter = list__aRPromo_adapter;
        }
        list__aRPromo_adapter.write(jsonWriter, object.getArPromos());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AdvertPresentationModel read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object gives a null model without touching the builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AdvertPresentationModel.Builder builder = AdvertPresentationModel.builder();
      // Each pass reads one name and then exactly one value (the value is parsed, skipped as null,
      // or skipped as unknown), which keeps the reader in step until hasNext is false at the
      // closing brace.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is skipped, so the builder is never handed null. A JSON null
        // for currentList leaves it at whatever the builder holds.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching on the key string makes field order irrelevant, and a repeated key overwrites
        // the earlier value because its setter is called again.
        switch (_name) {
          case "sliderUrls": {
            TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
            if (list__string_adapter == null) {
              list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
              this.list__string_adapter = list__string_adapter;
            }
            builder.sliderUrls(list__string_adapter.read(jsonReader));
            break;
          }
          case "categories": {
            TypeAdapter<List<AdvertCategory>> list__advertCategory_adapter = this.list__advertCategory_adapter;
            if (list__advertCategory_adapter == null) {
              list__advertCategory_adapter = (TypeAdapter<List<AdvertCategory>>) gson.getAdapter(TypeToken.getParameterized(List.class, AdvertCategory.class));
              this.list__advertCategory_adapter = list__advertCategory_adapter;
            }
            builder.categories(list__advertCategory_adapter.read(jsonReader));
            break;
          }
          // The Integer adapter reads the number, and its result is passed to the builder's
          // currentList setter.
          case "currentList": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = (TypeAdapter<Integer>) gson.getAdapter(Integer.class);
              this.int__adapter = int__adapter;
            }
            builder.currentList(int__adapter.read(jsonReader));
            break;
          }
          // Fetches the same String-list adapter that sliderUrls uses if it is not yet cached.
          case "listNames": {
            TypeAdapter<List<String>> list__string_adapter = this.list__string_adapter;
            if (list__string_adapter == null) {
              list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
              this.list__string_adapter = list__string_adapter;
            }
            builder.listNames(list__string_adapter.read(jsonReader));
            break;
          }
          case "lists": {
            TypeAdapter<List<AdvertItemList>> list__advertItemList_adapter = this.list__advertItemList_adapter;
            if (list__advertItemList_adapter == null) {
              list__advertItemList_adapter = (TypeAdapter<List<AdvertItemList>>) gson.getAdapter(TypeToken.getParameterized(List.class, AdvertItemList.class));
              this.list__advertItemList_adapter = list__advertItemList_adapter;
            }
            builder.lists(list__advertItemList_adapter.read(jsonReader));
            break;
          }
          case "sliderItems": {
            TypeAdapter<List<ResourceItem>> list__resourceItem_adapter = this.list__resourceItem_adapter;
            if (list__resourceItem_adapter == null) {
              list__resourceItem_adapter = (TypeAdapter<List<ResourceItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, ResourceItem.class));
              this.list__resourceItem_adapter = list__resourceItem_adapter;
            }
            builder.sliderItems(list__resourceItem_adapter.read(jsonReader));
            break;
          }
          case "arPromos": {
            TypeAdapter<List<ARPromo>> list__aRPromo_adapter = this.list__aRPromo_adapter;
            if (list__aRPromo_adapter == null) {
              list__aRPromo_adapter = (TypeAdapter<List<ARPromo>>) gson.getAdapter(TypeToken.getParameterized(List.class, ARPromo.class));
              this.list__aRPromo_adapter = list__aRPromo_adapter;
            }
            builder.arPromos(list__aRPromo_adapter.read(jsonReader));
            break;
          }
          // Unknown keys have their whole value, including nested objects or arrays, consumed with
          // skipValue.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Only the keys seen with non-null values have been set, so build() receives a builder in
      // which any absent keys were never assigned.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "AdvertPresentationModel" + ")";
    }
  }
}
