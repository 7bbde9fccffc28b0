/*
 * Converts a product list response between JSON and ProductList objects for Gson. The JSON key
 * "items" maps to the products value and "pagination" maps to the pagination value. The nested
 * adapter writes both keys in a fixed order and emits JSON null for a null value. It reads the
 * keys in any order into a ProductList.Builder and then builds the result. The Pagination and
 * List<Product> adapters are fetched from the shared Gson instance on first use and kept in
 * fields, so write and read reuse the same adapters.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.Pagination;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ProductList extends $$AutoValue_ProductList {

  public $AutoValue_ProductList(
      @Nullable
      final Pagination pagination,
      final List<Product> products) {
    super(pagination, products);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProductList> {
    private final Gson gson;
    /**
     * Both fields are null until first use and are filled lazily from gson; volatile makes a
     * stored adapter visible to other threads that use this adapter.
     */
    private volatile TypeAdapter<Pagination> paginationAdapter;
    private volatile TypeAdapter<List<Product>> productListAdapter;

    public GsonTypeAdapter(Gson gson) {

      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, ProductList object) throws IOException {
      if (object == null) {
          jsonWriter.nullValue();
          return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("pagination");
      if (object.getPagination() == null) {
          jsonWriter.nullValue();
      } else {
        // The field is read once into a local so the null check and the later write call use the
        // same reference.
        TypeAdapter<Pagination> paginationAdapter = this.paginationAdapter;
        if (paginationAdapter == null) {
          this.paginationAdapter = paginationAdapter = this.gson.getAdapter(Pagination.class);
        }
        paginationAdapter.write(jsonWriter, object.getPagination());
      }
      // The JSON name is "items", not "products"; read expects the same key, so a written list
      // parses back.
      jsonWriter.name("items");
      if (object.getProducts() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Product>> productListAdapter = this.productListAdapter;
        if (productListAdapter == null) {
          // getParameterized keeps Product as the element type, so Gson returns an adapter for
          // List<Product> rather than a raw List; the cast is unchecked, which is why the warning
          // is suppressed.
          this.productListAdapter = productListAdapter = (TypeAdapter<List<Product>>) this.gson
              .getAdapter(TypeToken.getParameterized(List.class, Product.class));
        }
        productListAdapter.write(jsonWriter, object.getProducts());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ProductList read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
      }
      jsonReader.beginObject();
      ProductList.Builder builder = ProductList.builder();
      while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // A JSON null under any key is consumed and skipped, so the builder is never called for
          // that field; for example {"pagination": null} leaves pagination unset on the builder.
          if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              continue;
          }
          switch (_name) {
            case "items": {
              TypeAdapter<List<Product>> productListAdapter = this.productListAdapter;
              if (productListAdapter == null) {
                this.productListAdapter = productListAdapter = (TypeAdapter<List<Product>>) this.gson
                    .getAdapter(TypeToken.getParameterized(List.class, Product.class));
              }
              builder.products(productListAdapter.read(jsonReader));
              break;
            }
            case "pagination": {
              TypeAdapter<Pagination> paginationAdapter = this.paginationAdapter;
              if (paginationAdapter == null) {
                this.paginationAdapter = paginationAdapter = this.gson.getAdapter(Pagination.class);
              }
              builder.pagination(paginationAdapter.read(jsonReader));
              break;
            }
            // Unknown keys are skipped whole, including any nested object or array, so extra
            // fields in the response don't stop parsing.
            default:
                jsonReader.skipValue();
          }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ProductList" + ")";
    }
  }
}
