/*
 * Converts Category objects to and from a JSON object whose single key "path" holds a list of
 * CatalogTaxon. Reading and writing share one cached list adapter, which is obtained from Gson on
 * first use. Null members and unknown keys are skipped when reading. When writing, the "path" key
 * is always emitted.
 */
package com.raldarel.android.senukai.data.models.response.products;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

abstract class $AutoValue_Category extends $$AutoValue_Category {

  public $AutoValue_Category(final List<CatalogTaxon> path) {
    super(path);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Category> {
    private final Gson gson;
    /**
     * The adapter is for the full generic type, so elements are handled by Gson's CatalogTaxon
     * adapter.
     */
    private volatile TypeAdapter<List<CatalogTaxon>> pathAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public Category read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final Category.Builder builder = Category.builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // "path": null is skipped, so the builder's path stays unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        Objects.requireNonNull(_name);
        if ("path".equals(_name)) {
          TypeAdapter<List<CatalogTaxon>> adapter = pathAdapter;
          if (adapter == null) {
            // TypeToken.getParameterized keeps the CatalogTaxon element type that List.class alone
            // would lose. The cast is unchecked but matches the token that was requested.
            adapter = (TypeAdapter<List<CatalogTaxon>>) gson.getAdapter(TypeToken.getParameterized(List.class, CatalogTaxon.class));
            pathAdapter = adapter;
          }
          builder.path(
              adapter.read(jsonReader));
        } else {
          // Any other member is consumed and ignored.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Category src) throws IOException {
      if (src == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("path");
      // A null path is still written under its key, as JSON null.
      if (src.getPath() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CatalogTaxon>> adapter = pathAdapter;
        if (adapter == null) {
          adapter = (TypeAdapter<List<CatalogTaxon>>) gson.getAdapter(TypeToken.getParameterized(List.class, CatalogTaxon.class));
          pathAdapter = adapter;
        }
        adapter.write(jsonWriter, src.getPath());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Category)";
    }
  }
}
