/*
 * Converts ProductPricePresentationModel values to and from JSON objects with the keys product and
 * loggedIn. The constructor only forwards both values to the superclass. GsonTypeAdapter fetches
 * the Product and Boolean adapters from the shared Gson on first use and caches them in volatile
 * fields for later calls. read constructs an AutoValue_ProductPricePresentationModel from what it
 * parsed.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.io.IOException;

abstract class $AutoValue_ProductPricePresentationModel extends $$AutoValue_ProductPricePresentationModel {

  public $AutoValue_ProductPricePresentationModel(Product product,
      boolean loggedIn) {
    super(product, loggedIn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProductPricePresentationModel> {
    private final Gson gson;
    private volatile TypeAdapter<Product> productAdapter;
    /**
     * Shared by write and read. It is set on first use, and a race only repeats the lookup.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ProductPricePresentationModel object) throws
        IOException {
      // A null model is written as JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("product");
      if (object.getProduct() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Product> productAdapter = this.productAdapter;
        if (productAdapter == null) {
          this.productAdapter = productAdapter = gson.getAdapter(Product.class);
        }
        productAdapter.write(jsonWriter, object.getProduct());
      }
      // loggedIn is always written, since the primitive cannot be null. The value is boxed for the
      // Boolean adapter.
      jsonWriter.name("loggedIn");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter,
          object.isLoggedIn());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ProductPricePresentationModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Product product = null;
      // false is kept when the key is absent or null. For example, {"product":{...}} yields
      // loggedIn false.
      boolean loggedIn = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped. This keeps the default and avoids unboxing a null
        // Boolean into loggedIn.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "product": {
            TypeAdapter<Product> productAdapter = this.productAdapter;
            if (productAdapter == null) {
              this.productAdapter = productAdapter = gson.getAdapter(Product.class);
            }
            product = productAdapter.read(jsonReader);
            break;
          }
          case "loggedIn": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            loggedIn = booleanAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its value skipped, so extra keys don't stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A repeated key keeps the last value read.
      return new AutoValue_ProductPricePresentationModel(product, loggedIn);
    }

    @Override
    public String toString() {
      return "TypeAdapter(ProductPricePresentationModel)";
    }
  }
}
