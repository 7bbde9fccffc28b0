/*
 * Converts ARPromo to and from JSON objects with the keys "headline" and "items". The items list
 * uses a Gson adapter for List<ARProduct> built from a parameterized TypeToken, and that adapter
 * in turn relies on whatever the same Gson returns for ARProduct. Reading collects keys into
 * ARPromo.Builder and calls build(), which throws IllegalStateException when no non-null headline
 * appeared. Both delegate adapters are cached lazily in volatile fields.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ARPromo extends $$AutoValue_ARPromo {

  public $AutoValue_ARPromo(
      String headline,
      @Nullable List<ARProduct> items) {
    super(headline, items);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ARPromo> {

    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Keyed by the full generic type List<ARProduct>. A lookup with plain List.class would lose
     * the element type, and Gson would then not produce ARProduct elements.
     */
    private volatile TypeAdapter<List<ARProduct>> list__aRProduct_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ARPromo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("headline");
      if (object.getHeadline() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getHeadline());
      }
      jsonWriter.name("items");
      if (object.getItems() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ARProduct>> list__aRProduct_adapter = this.list__aRProduct_adapter;
        if (list__aRProduct_adapter == null) {
          // The unchecked cast is needed because getAdapter on a wildcard TypeToken returns an
          // adapter of unknown type. The token built here names List<ARProduct>, which matches the
          // cast.
          this.list__aRProduct_adapter = list__aRProduct_adapter = (TypeAdapter<List<ARProduct>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ARProduct.class));
        }
        list__aRProduct_adapter.write(jsonWriter, object.getItems());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    public ARPromo read(JsonReader jsonReader) throws IOException {
      JsonToken token = jsonReader.peek();
      if (JsonToken.NULL == token) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ARPromo.Builder builder = ARPromo.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null for "headline" is skipped here rather than passed to the setter. The failure
        // then comes later from build() as IllegalStateException instead of the setter's
        // NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
            case "headline":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = this.gson.getAdapter(String.class);
              }
              builder.headline(string_adapter.read(jsonReader));
              break;
            }
            case "items":
            {
              TypeAdapter<List<ARProduct>> list__aRProduct_adapter = this.list__aRProduct_adapter;
              if (list__aRProduct_adapter == null) {
                this.list__aRProduct_adapter = list__aRProduct_adapter = (TypeAdapter<List<ARProduct>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ARProduct.class));
              }
              builder.items(list__aRProduct_adapter.read(jsonReader));
              break;
            }
            default:
            {
              // Discards the value of any other key, whatever its shape, and moves on to the next
              // key.
              jsonReader.skipValue();
            }
          }
      }
      jsonReader.endObject();
      // For example, {"headline":"Sale"} yields a promo with headline "Sale" and null items, while
      // {"items":[]} throws here.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ARPromo" + ")";
    }
  }
}
