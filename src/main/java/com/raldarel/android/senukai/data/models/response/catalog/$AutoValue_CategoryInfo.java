/*
 * Converts CategoryInfo values to and from JSON with Gson, and passes parent, current and children
 * up to its parent constructor. The nested GsonTypeAdapter writes an object with the keys parent,
 * current and children. Each taxon is handed to whatever adapter the Gson instance provides for
 * CatalogTaxon, and the children to Gson's adapter for List<CatalogTaxon>. Reading fills
 * CategoryInfo's Builder key by key, and since that Builder requires nothing, even {} yields an
 * instance with all three values null. Both adapters are looked up on first use and cached for
 * later calls.
 */
package com.raldarel.android.senukai.data.models.response.catalog;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_CategoryInfo extends $$AutoValue_CategoryInfo {

  public $AutoValue_CategoryInfo(
        @Nullable CatalogTaxon parent,
        @Nullable CatalogTaxon current,
        @Nullable List<CatalogTaxon> children) {
      super(
          parent,
          current,
          children);
    }

  public static final class GsonTypeAdapter extends TypeAdapter<CategoryInfo> {

    private final Gson gson;
    /**
     * Shared by parent and current, which have the same type, so one lookup serves both.
     */
    private volatile TypeAdapter<CatalogTaxon> catalogTaxonAdapter;
    /**
     * Kept apart from the taxon adapter because a list adapter must be requested with a
     * parameterized type token; a lookup by List.class alone would lose the element type.
     */
    private volatile TypeAdapter<List<CatalogTaxon>> listCatalogTaxonAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CategoryInfo object) throws IOException {
      // A null CategoryInfo is written as a JSON null. Inside one, a null parent, current or
      // children is written as a null value for its key.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("parent");
      if (object.getParent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<CatalogTaxon> catalogTaxonAdapter1 = this.catalogTaxonAdapter;
        if (catalogTaxonAdapter1 == null) {
          catalogTaxonAdapter1 = gson.getAdapter(CatalogTaxon.class);
          this.catalogTaxonAdapter = catalogTaxonAdapter1;
        }
        catalogTaxonAdapter1.write(jsonWriter, object.getParent());
      }
      jsonWriter.name("current");
      if (object.getCurrent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<CatalogTaxon> catalogTaxonAdapter2 = this.catalogTaxonAdapter;
        if (catalogTaxonAdapter2 == null) {
          catalogTaxonAdapter2 = gson.getAdapter(CatalogTaxon.class);
          this.catalogTaxonAdapter = catalogTaxonAdapter2;
        }
        catalogTaxonAdapter2.write(jsonWriter, object.getCurrent());
      }
      jsonWriter.name("children");
      if (object.getChildren() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CatalogTaxon>> listCatalogTaxonAdapter1 = this.listCatalogTaxonAdapter;
        if (listCatalogTaxonAdapter1 == null) {
          // TypeToken.getParameterized returns TypeToken<?>, so the adapter comes back as
          // TypeAdapter<?> and has to be cast to the list type. The method-level SuppressWarnings
          // covers this cast.
          listCatalogTaxonAdapter1 = (TypeAdapter<List<CatalogTaxon>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, CatalogTaxon.class));
          this.listCatalogTaxonAdapter = listCatalogTaxonAdapter1;
        }
        listCatalogTaxonAdapter1.write(jsonWriter, object.getChildren());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CategoryInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CategoryInfo.Builder builder = CategoryInfo.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A null-valued key is skipped, which leaves that builder field null, the same result as
        // when the key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "parent": {
            TypeAdapter<CatalogTaxon> catalogTaxonAdapter = this.catalogTaxonAdapter;
            if (catalogTaxonAdapter == null) {
              catalogTaxonAdapter = gson.getAdapter(CatalogTaxon.class);
              this.catalogTaxonAdapter = catalogTaxonAdapter;
            }
            CatalogTaxon parentRead = catalogTaxonAdapter.read(jsonReader);
            builder.parent(parentRead);
            break;
          }
          case "current": {
            TypeAdapter<CatalogTaxon> catalogTaxonAdapter = this.catalogTaxonAdapter;
            if (catalogTaxonAdapter == null) {
              catalogTaxonAdapter = gson.getAdapter(CatalogTaxon.class);
              this.catalogTaxonAdapter = catalogTaxonAdapter;
            }
            CatalogTaxon currentRead = catalogTaxonAdapter.read(jsonReader);
            builder.current(currentRead);
            break;
          }
          case "children": {
            TypeAdapter<List<CatalogTaxon>> listCatalogTaxonAdapter = this.listCatalogTaxonAdapter;
            if (listCatalogTaxonAdapter == null) {
              listCatalogTaxonAdapter = (TypeAdapter<List<CatalogTaxon>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, CatalogTaxon.class));
              this.listCatalogTaxonAdapter = listCatalogTaxonAdapter;
            }
            List<CatalogTaxon> childrenRead = listCatalogTaxonAdapter.read(jsonReader);
            builder.children(childrenRead);
            break;
          }
          default:
            // An unknown key is skipped together with its full value.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(CategoryInfo)";
    }
  }
}
