/*
 * Converts AdvertCategoryFragmentPresentationModel to and from a JSON object whose single key
 * "category" holds one AdvertCategory, not a list. The nested value is handled by Gson's adapter
 * for AdvertCategory, fetched on first use and kept in a field that write and read share. Reading
 * fills the model's builder and finishes with build().
 */
package com.raldarel.android.senukai.data.models.presentation;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;

import java.io.IOException;

abstract class $AutoValue_AdvertCategoryFragmentPresentationModel extends $$AutoValue_AdvertCategoryFragmentPresentationModel {

  public $AutoValue_AdvertCategoryFragmentPresentationModel(
      @Nullable AdvertCategory category) {
    super(category);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AdvertCategoryFragmentPresentationModel> {

    private final Gson gson;
    /**
     * Null until first use; volatile so a value stored by one thread is visible to others.
     */
    private volatile TypeAdapter<AdvertCategory> advertCategory_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, AdvertCategoryFragmentPresentationModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("category");
      // category is nullable; null is written as an explicit JSON null, so the output always has
      // the "category" key.
      if (object.getCategory() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<AdvertCategory> advertCategory_adapter = this.advertCategory_adapter;
        if (advertCategory_adapter == null) {
          advertCategory_adapter = (TypeAdapter<AdvertCategory>) gson.getAdapter(AdvertCategory.class);
          this.advertCategory_adapter = advertCategory_adapter;
        }
        advertCategory_adapter.write(jsonWriter, object.getCategory());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AdvertCategoryFragmentPresentationModel read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object gives a null model without touching the builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AdvertCategoryFragmentPresentationModel.Builder builder = AdvertCategoryFragmentPresentationModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A "category": null entry is skipped, so the builder is not called for it and its
        // category stays unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "category": {
            TypeAdapter<AdvertCategory> advertCategory_adapter = this.advertCategory_adapter;
            if (advertCategory_adapter == null) {
              advertCategory_adapter = (TypeAdapter<AdvertCategory>) gson.getAdapter(AdvertCategory.class);
              this.advertCategory_adapter = advertCategory_adapter;
            }
            // The adapter reads the whole nested object, leaving the reader on the next name or
            // the closing brace.
            builder.category(advertCategory_adapter.read(jsonReader));
            break;
          }
          // Any other key has its value consumed and ignored.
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
      return "TypeAdapter(" + "AdvertCategoryFragmentPresentationModel" + ")";
    }
  }
}
