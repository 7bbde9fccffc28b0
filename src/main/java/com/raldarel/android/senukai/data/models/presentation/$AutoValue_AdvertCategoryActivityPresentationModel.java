/*
 * Converts AdvertCategoryActivityPresentationModel to and from a JSON object with the keys
 * "position" (an integer) and "categories" (a list of AdvertCategory). Gson's adapters for Integer
 * and for List<AdvertCategory> are fetched on first use and kept in fields that write and read
 * share. write emits both keys in a fixed order, and read accepts them in any order, filling the
 * model's builder before calling build().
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

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_AdvertCategoryActivityPresentationModel extends $$AutoValue_AdvertCategoryActivityPresentationModel {

  public $AutoValue_AdvertCategoryActivityPresentationModel(
      int position,
      @Nullable List<AdvertCategory> categories) {
    super(position, categories);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AdvertCategoryActivityPresentationModel> {

    private final Gson gson;
    /**
     * Used for the int position, which is boxed to Integer on write. Like the list adapter, it
     * stays null until first needed and is volatile so other threads see the stored value.
     */
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<List<AdvertCategory>> list__advertCategory_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, AdvertCategoryActivityPresentationModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // position is a primitive and cannot be null, so it is written without a null check. A model
      // at position 0 with no categories therefore writes {"position":0,"categories":null}.
      jsonWriter.name("position");
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        int__adapter = (TypeAdapter<Integer>) gson.getAdapter(Integer.class);
        this.int__adapter = int__adapter;
      }
      int__adapter.write(jsonWriter, object.getPosition());
      jsonWriter.name("categories");
      // Only categories is nullable; a null list is written as an explicit JSON null rather than
      // leaving the key out.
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
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AdvertCategoryActivityPresentationModel read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object should be gives a null model.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AdvertCategoryActivityPresentationModel.Builder builder = AdvertCategoryActivityPresentationModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for either key is skipped, so the builder never receives null for that
        // property.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "position": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = (TypeAdapter<Integer>) gson.getAdapter(Integer.class);
              this.int__adapter = int__adapter;
            }
            // The Integer adapter's result is passed straight to the builder's position setter.
            builder.position(int__adapter.read(jsonReader));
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
          // Unknown keys are consumed with skipValue so the reader stays aligned on the next name.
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
      return "TypeAdapter(" + "AdvertCategoryActivityPresentationModel" + ")";
    }
  }
}
