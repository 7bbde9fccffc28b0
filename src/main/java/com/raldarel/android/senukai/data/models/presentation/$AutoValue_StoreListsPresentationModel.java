/*
 * Converts the store list presentation model to and from JSON with Gson; its single property is
 * the stores list. The abstract class forwards the list to its generated parent. The nested
 * adapter writes the list under "stores" and reads it back through the model's builder, caching
 * the list adapter after its first lookup.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.stores.Store;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state; it only carries the constructor and the Gson adapter.
 */
abstract class $AutoValue_StoreListsPresentationModel
        extends $$AutoValue_StoreListsPresentationModel {

  public $AutoValue_StoreListsPresentationModel(
      final List<Store> stores
  ) {
    super(stores);
  }

  /**
   * One instance can serve repeated reads and writes, since its only mutable state is the cached
   * list adapter.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<StoreListsPresentationModel> {

    private final Gson gson;
    /**
     * Looked up with a parameterized TypeToken so Gson knows the elements are Store. Volatile so a
     * value cached by one thread is visible to others.
     */
    private volatile TypeAdapter<List<Store>> list__store_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final StoreListsPresentationModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("stores");
      // A null list is written as "stores":null, so the name is always present in the output.
      if (object.getStores() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Store>> list__store_adapter = this.list__store_adapter;
        if (list__store_adapter == null) {
          this.list__store_adapter = list__store_adapter = (TypeAdapter<List<Store>>) gson.getAdapter(TypeToken.getParameterized(List.class, Store.class));
        }
        list__store_adapter.write(jsonWriter, object.getStores());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public StoreListsPresentationModel read(final JsonReader jsonReader) throws IOException {
      // A JSON null at the top level maps back to a null model, matching what write produces for
      // null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      StoreListsPresentationModel.Builder builder = StoreListsPresentationModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null stores value is skipped, leaving the builder's default for stores untouched.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "stores": {
            TypeAdapter<List<Store>> list__store_adapter = this.list__store_adapter;
            if (list__store_adapter == null) {
              this.list__store_adapter = list__store_adapter = (TypeAdapter<List<Store>>) gson.getAdapter(TypeToken.getParameterized(List.class, Store.class));
            }
            builder.stores(list__store_adapter.read(jsonReader));
            continue;
          }
          // Any other property is skipped whole, so additional fields in the JSON are tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "StoreListsPresentationModel" + ")";
    }
  }

}
