/*
 * Converts CatalogTaxon values to and from JSON through Gson's streaming API, and passes the seven
 * fields up to its parent constructor. The nested GsonTypeAdapter writes an object with the keys
 * id, title, products_count, leaf?, rank, created_at and updated_at. It reads one by feeding each
 * recognised key into CatalogTaxon's Builder and then calling build(). Per-type adapters are
 * fetched from the Gson instance on first use and kept in fields that later write and read calls
 * reuse. A top-level null maps to a JSON null in both directions.
 */
package com.raldarel.android.senukai.data.models.response.catalog;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CatalogTaxon extends $$AutoValue_CatalogTaxon {

  public $AutoValue_CatalogTaxon(
        long id,
        @Nullable String title,
        int productCount,
        boolean leaf,
        @Nullable Integer rank,
        @Nullable String createdAt,
        @Nullable String updatedAt) {
      super(
          id,
          title,
          productCount,
          leaf,
          rank,
          createdAt,
          updatedAt);
    }

  public static final class GsonTypeAdapter extends TypeAdapter<CatalogTaxon> {

    private final Gson gson;
    /**
     * Volatile so that a reference cached by one thread is seen by others. Each of these fields
     * starts null and is filled the first time its type is needed.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * intAdapter serves the primitive productCount and integerAdapter the nullable rank; both hold
     * an Integer adapter but are looked up and cached separately.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, CatalogTaxon object) throws IOException {
      // A null taxon becomes a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Copies the field into a local so the volatile field is read once, and stores the fetched
      // adapter back only when the field was still null.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = gson.getAdapter(Long.class);
        this.longAdapter = longAdapter;
      }
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("title");
      // A null nullable field is written with nullValue for its key instead of going through the
      // String adapter.
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getTitle());
      }
      // The key names written here must match the case labels in read(), or the written JSON will
      // not read back into the same fields.
      jsonWriter.name("products_count");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.getProductCount());
      jsonWriter.name("leaf?");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.isLeaf());
      jsonWriter.name("rank");
      if (object.getRank() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.getRank());
      }
      jsonWriter.name("created_at");
      if (object.getCreatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      jsonWriter.endObject();
    }

    @Override
    public CatalogTaxon read(JsonReader jsonReader) throws IOException {
      // Consumes a top-level null and returns null without creating a builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CatalogTaxon.Builder builder = CatalogTaxon.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Skips any key whose value is null before the switch, so the unboxing of Long, Integer
        // and Boolean below never sees null. A null id, products_count or leaf? leaves that
        // required field unset, and build() then throws IllegalStateException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            long idRead = longAdapter.read(jsonReader);
            builder.id(idRead);
            break;
          }
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            String titleRead = stringAdapter.read(jsonReader);
            builder.title(titleRead);
            break;
          }
          case "products_count": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            int productsCountRead = intAdapter.read(jsonReader);
            builder.productCount(productsCountRead);
            break;
          }
          case "leaf?": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            boolean leafRead = booleanAdapter.read(jsonReader);
            builder.leaf(leafRead);
            break;
          }
          case "rank": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            Integer rankRead = integerAdapter.read(jsonReader);
            builder.rank(rankRead);
            break;
          }
          case "created_at": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            String createdAtRead = stringAdapter.read(jsonReader);
            builder.createdAt(createdAtRead);
            break;
          }
          case "updated_at": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            String updatedAtRead = stringAdapter.read(jsonReader);
            builder.updatedAt(updatedAtRead);
            break;
          }
          // An unknown key has its whole value skipped, including any nested object or array, so
          // extra keys do not stop parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Throws IllegalStateException if id, products_count or leaf? never appeared with a non-null
      // value. For example, {"id": 3, "title": "x"} fails with "Missing required properties:
      // productCount leaf".
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(CatalogTaxon)";
    }
  }
}
