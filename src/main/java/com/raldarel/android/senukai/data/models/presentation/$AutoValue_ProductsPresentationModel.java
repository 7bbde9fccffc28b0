/*
 * Converts ProductsPresentationModel values to and from JSON objects with the keys products, page,
 * nextPage and itemCount. The constructor only forwards its four values to the superclass.
 * GsonTypeAdapter writes every field directly. When reading, it passes each value it finds to a
 * ProductsPresentationModel builder and returns builder.build(). Adapters come from the shared
 * Gson on first use and are cached in volatile fields, and the three int fields share one cached
 * Integer adapter.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ProductsPresentationModel extends $$AutoValue_ProductsPresentationModel {

  public $AutoValue_ProductsPresentationModel(List<Product> products, int page,
      int nextPage, int itemCount) {
    super(products, page, nextPage, itemCount);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProductsPresentationModel> {
    private final Gson gson;
    /**
     * The adapter is keyed by the parameterised type List<Product>, so the list adapter converts
     * each element through the Product adapter.
     */
    private volatile TypeAdapter<List<Product>> listProductAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ProductsPresentationModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("products");
      if (object.getProducts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Product>> listProductAdapter = this.listProductAdapter;
        if (listProductAdapter == null) {
          // The cast is needed because getParameterized yields a wildcard TypeToken, so getAdapter
          // returns TypeAdapter<?>.
          this.listProductAdapter = listProductAdapter = (TypeAdapter<List<Product>>)
              gson.getAdapter(TypeToken.getParameterized(List.class, Product.class));
        }
        listProductAdapter.write(jsonWriter, object.getProducts());
      }
      jsonWriter.name("page");
      // page, nextPage and itemCount share this single cached adapter. Each block re-reads the
      // field, so only the first call to be reached does the getAdapter lookup.
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      // The int is boxed for the Integer adapter and always written, since a primitive cannot be
      // null.
      integerAdapter.write(jsonWriter, object.getPage());
      jsonWriter.name("nextPage");
      TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
      if (integerAdapter1 == null) {
        this.integerAdapter = integerAdapter1 = gson.getAdapter(Integer.class);
      }
      integerAdapter1.write(jsonWriter, object.getNextPage());
      jsonWriter.name("itemCount");
      TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
      if (integerAdapter2 == null) {
        this.integerAdapter = integerAdapter2 = gson.getAdapter(Integer.class);
      }
      integerAdapter2.write(jsonWriter, object.getItemCount());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ProductsPresentationModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The values go through the builder rather than a constructor. A key that is absent or null
      // never calls its setter, so that property keeps whatever builder() started with.
      ProductsPresentationModel.Builder builder = ProductsPresentationModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped. This means a null Integer is never unboxed into
        // page, nextPage or itemCount.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "products": {
            TypeAdapter<List<Product>> listProductAdapter = this.listProductAdapter;
            if (listProductAdapter == null) {
              this.listProductAdapter = listProductAdapter = (TypeAdapter<List<Product>>)
                  gson.getAdapter(TypeToken.getParameterized(List.class, Product.class));
            }
            builder.products(listProductAdapter.read(jsonReader));
            break;
          }
          case "page": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer from the adapter is passed to the builder. It can't be null here,
            // because null tokens were filtered out above.
            builder.page(integerAdapter.read(jsonReader));
            break;
          }
          case "nextPage": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            builder.nextPage(integerAdapter.read(jsonReader));
            break;
          }
          case "itemCount": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            builder.itemCount(integerAdapter.read(jsonReader));
            break;
          }
          // An unknown key has its whole value skipped, nested arrays included, so extra keys
          // don't stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A key seen twice was passed to the builder twice, and the later value overwrites the
      // earlier.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(ProductsPresentationModel)";
    }
  }
}
