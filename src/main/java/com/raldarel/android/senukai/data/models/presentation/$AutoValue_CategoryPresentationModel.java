/*
 * Converts a CategoryPresentationModel to and from a JSON object with the keys "parent" and
 * "categories": a single CatalogTaxon and a list of them. write always emits both keys, with JSON
 * null for missing values. read passes each present, non-null value to a
 * CategoryPresentationModel.Builder and then builds. Both adapters come from the Gson given to the
 * constructor and are looked up on first use, then kept in volatile fields for later calls.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.io.IOException;
import java.util.List;

/**
 * Adds the Gson adapter for CategoryPresentationModel; the constructor only forwards its arguments.
 */
abstract class $AutoValue_CategoryPresentationModel extends $$AutoValue_CategoryPresentationModel {

  $AutoValue_CategoryPresentationModel(
      CatalogTaxon parent,
      List<CatalogTaxon> categories) {
    super(parent, categories);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CategoryPresentationModel> {
    private final Gson gson;
    private volatile TypeAdapter<CatalogTaxon> catalogtaxon_adapter;
    /**
     * The list adapter needs a TypeToken so Gson knows the element type is CatalogTaxon despite
     * erasure. It is a separate adapter from the single-taxon one above.
     */
    private volatile TypeAdapter<List<CatalogTaxon>> list_catalogtaxon__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, CategoryPresentationModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("parent");
      if (object.getParent() == null) {
        jsonWriter.nullValue();
      } else {
        // Takes a local copy so the null check and the write use the same adapter reference, even
        // if another thread fills the field meanwhile.
        TypeAdapter<CatalogTaxon> catalogtaxon_adapter = this.catalogtaxon_adapter;
        if (catalogtaxon_adapter == null) {
          catalogtaxon_adapter = this.catalogtaxon_adapter = gson.getAdapter(CatalogTaxon.class);
        }
        catalogtaxon_adapter.write(jsonWriter, object.getParent());
      }
      jsonWriter.name("categories");
      if (object.getCategories() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CatalogTaxon>> list_catalogtaxon__adapter = this.list_catalogtaxon__adapter;
        if (list_catalogtaxon__adapter == null) {
          list_catalogtaxon__adapter = this.list_catalogtaxon__adapter = gson.getAdapter(new TypeToken<List<CatalogTaxon>>() {});
        }
        list_catalogtaxon__adapter.write(jsonWriter, object.getCategories());
      }
      jsonWriter.endObject();
    }

    @Override
    public CategoryPresentationModel read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads as a null model.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CategoryPresentationModel.Builder builder = CategoryPresentationModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped, so {"parent":null,"categories":[]} sets only categories, and
        // sets it to an empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "parent": {
            TypeAdapter<CatalogTaxon> catalogtaxon_adapter = this.catalogtaxon_adapter;
            if (catalogtaxon_adapter == null) {
              catalogtaxon_adapter = this.catalogtaxon_adapter = gson.getAdapter(CatalogTaxon.class);
            }
            builder.parent(catalogtaxon_adapter.read(jsonReader));
            break;
          }
          case "categories": {
            TypeAdapter<List<CatalogTaxon>> list_catalogtaxon__adapter = this.list_catalogtaxon__adapter;
            if (list_catalogtaxon__adapter == null) {
              list_catalogtaxon__adapter = this.list_catalogtaxon__adapter = gson.getAdapter(new TypeToken<List<CatalogTaxon>>() {});
            }
            // Each element is decoded by this Gson instance's CatalogTaxon adapter, and an empty
            // JSON array gives an empty list rather than null.
            builder.categories(list_catalogtaxon__adapter.read(jsonReader));
            break;
          }
          default: {
            // The value of an unknown key is skipped whole, so the next name read stays aligned.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key appears twice, the later value wins, because the builder setter is called again
      // and overwrites the first.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(CategoryPresentationModel)";
    }
  }
}
