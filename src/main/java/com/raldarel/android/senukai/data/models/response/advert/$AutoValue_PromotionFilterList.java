/*
 * Converts a PromotionFilterList to and from a JSON object with a single key, "categories", which
 * holds the list of filters. The abstract class only passes its constructor argument to its
 * superclass. The nested GsonTypeAdapter does the JSON work: it writes through getFilters() and
 * reads through PromotionFilterList.builder(). The list adapter is looked up from the Gson
 * instance the first time it is needed, then kept in one field that write and read both use.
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

abstract class $AutoValue_PromotionFilterList extends $$AutoValue_PromotionFilterList {

  public $AutoValue_PromotionFilterList(
      List<PromotionFilter> filters) {
    super(filters);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PromotionFilterList> {
    private final Gson gson;
    /**
     * Filled on first use by either write or read. It is volatile so a value stored by one thread
     * is visible to others; if two threads race here, each simply repeats the lookup.
     */
    private volatile TypeAdapter<List<PromotionFilter>> list__promotionFilter_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, PromotionFilterList value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // The key is written even when getFilters() returns null, as a JSON null, so "categories" is
      // present in every object this adapter writes.
      out.name("categories");
      if (value.getFilters() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<PromotionFilter>> list__promotionFilter_adapter = this.list__promotionFilter_adapter;
        if (list__promotionFilter_adapter == null) {
          // getParameterized builds the List<PromotionFilter> type, so Gson can pick an element
          // adapter for PromotionFilter. The cast back is unchecked, which is why the warning is
          // suppressed.
          list__promotionFilter_adapter = (TypeAdapter<List<PromotionFilter>>) gson.getAdapter(TypeToken.getParameterized(List.class, PromotionFilter.class));
          this.list__promotionFilter_adapter = list__promotionFilter_adapter;
        }
        list__promotionFilter_adapter.write(out, value.getFilters());
      }
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PromotionFilterList read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      PromotionFilterList.Builder builder = PromotionFilterList.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null under any key is consumed and skipped, so the builder property stays unset
        // instead of being given null.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "categories": {
            TypeAdapter<List<PromotionFilter>> list__promotionFilter_adapter = this.list__promotionFilter_adapter;
            if (list__promotionFilter_adapter == null) {
              list__promotionFilter_adapter = (TypeAdapter<List<PromotionFilter>>) gson.getAdapter(TypeToken.getParameterized(List.class, PromotionFilter.class));
              this.list__promotionFilter_adapter = list__promotionFilter_adapter;
            }
            builder.filters((List<PromotionFilter>) list__promotionFilter_adapter.read(in));
            break;
          }
          // An unknown key has its whole value skipped, including any nested object or array, so
          // extra server fields do not break parsing.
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
      return "TypeAdapter(PromotionFilterList)";
    }
  }
}
