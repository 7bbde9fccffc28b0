/*
 * Gson adapter for ListsPresentationModel. It writes the model as an object with a single lists
 * key and reads it back through ListsPresentationModel.builder(). The list itself goes through the
 * adapter Gson provides for List<WishList>, fetched on first need and kept in a field that write
 * and read share. While reading, JSON nulls and keys other than lists are passed over, so the
 * builder keeps whatever it already holds for lists.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import java.io.IOException;
import java.util.List;

/**
 * Adds the Gson adapter for ListsPresentationModel; the constructor only forwards its arguments.
 */
abstract class $AutoValue_ListsPresentationModel extends $$AutoValue_ListsPresentationModel {

  $AutoValue_ListsPresentationModel(
      List<WishList> lists) {
    super(lists);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ListsPresentationModel> {
    private final Gson gson;
    /**
     * Cached List<WishList> adapter. It is volatile, so a value stored by one thread is seen by
     * others.
     */
    private volatile TypeAdapter<List<WishList>> list_wishlist__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ListsPresentationModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("lists");
      if (object.getLists() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<WishList>> list_wishlist__adapter = this.list_wishlist__adapter;
        if (list_wishlist__adapter == null) {
          // The anonymous TypeToken subclass keeps the element type WishList, which List.class
          // could not carry, so each element is handled by Gson's WishList adapter.
          list_wishlist__adapter = this.list_wishlist__adapter = gson.getAdapter(new TypeToken<List<WishList>>() {});
        }
        list_wishlist__adapter.write(jsonWriter, object.getLists());
      }
      jsonWriter.endObject();
    }

    @Override
    public ListsPresentationModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ListsPresentationModel.Builder builder = ListsPresentationModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are skipped before the switch, so the builder setter is never handed a null from
        // here.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "lists": {
            TypeAdapter<List<WishList>> list_wishlist__adapter = this.list_wishlist__adapter;
            if (list_wishlist__adapter == null) {
              list_wishlist__adapter = this.list_wishlist__adapter = gson.getAdapter(new TypeToken<List<WishList>>() {});
            }
            // The whole array is read by the list adapter, which leaves the reader just past it
            // for the next key.
            builder.lists(list_wishlist__adapter.read(jsonReader));
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If lists never appeared or was null, build() runs with the builder's own state for it.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(ListsPresentationModel)";
    }
  }
}
