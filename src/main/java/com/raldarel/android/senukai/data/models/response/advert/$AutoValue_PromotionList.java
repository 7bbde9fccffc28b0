/*
 * Converts a PromotionList to and from a JSON object with the keys "pagination" and "items". The
 * nested GsonTypeAdapter writes both keys from the getters and reads them back into
 * PromotionList.builder(). It holds two lazily cached adapters, one for Pagination and one for
 * List<Promotion>, each fetched from the shared Gson instance on first use by either direction.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.Pagination;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_PromotionList extends $$AutoValue_PromotionList {

  public $AutoValue_PromotionList(
      Pagination pagination,
      List<Promotion> items) {
    super(pagination, items);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PromotionList> {
    private final Gson gson;
    /**
     * Cached after the first lookup. A race between threads only causes the lookup to be repeated.
     */
    private volatile TypeAdapter<List<Promotion>> list__promotion_adapter;
    private volatile TypeAdapter<Pagination> pagination_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, PromotionList value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Both keys are always written, in this order, with a JSON null for a missing value. Readers
      // do not depend on that order, because read matches keys by name.
      out.name("pagination");
      if (value.getPagination() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Pagination> pagination_adapter = this.pagination_adapter;
        if (pagination_adapter == null) {
          pagination_adapter = gson.getAdapter(Pagination.class);
          this.pagination_adapter = pagination_adapter;
        }
        pagination_adapter.write(out, value.getPagination());
      }
      out.name("items");
      if (value.getItems() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<Promotion>> list__promotion_adapter = this.list__promotion_adapter;
        if (list__promotion_adapter == null) {
          // The parameterized type lets Gson resolve an element adapter for Promotion, so each
          // list entry goes through that adapter.
          list__promotion_adapter = (TypeAdapter<List<Promotion>>) gson.getAdapter(TypeToken.getParameterized(List.class, Promotion.class));
          this.list__promotion_adapter = list__promotion_adapter;
        }
        list__promotion_adapter.write(out, value.getItems());
      }
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PromotionList read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      PromotionList.Builder builder = PromotionList.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is consumed before the key is matched. For example,
        // {"pagination":null,"items":[...]} leaves pagination unset on the builder and fills only
        // items.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "pagination": {
            TypeAdapter<Pagination> pagination_adapter = this.pagination_adapter;
            if (pagination_adapter == null) {
              pagination_adapter = gson.getAdapter(Pagination.class);
              this.pagination_adapter = pagination_adapter;
            }
            builder.pagination(pagination_adapter.read(in));
            break;
          }
          case "items": {
            TypeAdapter<List<Promotion>> list__promotion_adapter = this.list__promotion_adapter;
            if (list__promotion_adapter == null) {
              list__promotion_adapter = (TypeAdapter<List<Promotion>>) gson.getAdapter(TypeToken.getParameterized(List.class, Promotion.class));
              this.list__promotion_adapter = list__promotion_adapter;
            }
            builder.items(list__promotion_adapter.read(in));
            break;
          }
          // Any other key is skipped along with its full value, so unknown fields are ignored.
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
      return "TypeAdapter(PromotionList)";
    }
  }
}
