/*
 * Converts ProductListPresentationModel values to and from JSON objects with the keys product,
 * priceModel and differentPriceInStore. The constructor only hands its three values to the
 * superclass. GsonTypeAdapter does the conversion. It asks the shared Gson instance for each
 * field's adapter the first time that field is needed and caches it in a volatile field, so write
 * and read reuse the same adapters. read collects the values into locals and ends by constructing
 * an AutoValue_ProductListPresentationModel from them.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.io.IOException;

abstract class $AutoValue_ProductListPresentationModel extends $$AutoValue_ProductListPresentationModel {

  public $AutoValue_ProductListPresentationModel(Product product,
      ProductPricePresentationModel priceModel, boolean differentPriceInStore) {
    super(product, priceModel, differentPriceInStore);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProductListPresentationModel> {
    private final Gson gson;
    /**
     * Filled lazily by whichever of write or read needs it first. If two threads race, the worst
     * outcome is a repeated getAdapter call, after which one of the results stays cached.
     */
    private volatile TypeAdapter<Product> productAdapter;
    private volatile TypeAdapter<ProductPricePresentationModel> productPricePresentationModelAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ProductListPresentationModel object) throws
        IOException {
      // A null model becomes a JSON null rather than an empty object, which is exactly the case
      // read checks for first and turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("product");
      if (object.getProduct() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local so that the null check and the write use
        // the same reference.
        TypeAdapter<Product> productAdapter = this.productAdapter;
        if (productAdapter == null) {
          this.productAdapter = productAdapter = gson.getAdapter(Product.class);
        }
        productAdapter.write(jsonWriter, object.getProduct());
      }
      jsonWriter.name("priceModel");
      if (object.getPriceModel() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ProductPricePresentationModel> productPricePresentationModelAdapter = this.productPricePresentationModelAdapter;
        if (productPricePresentationModelAdapter == null) {
          this.productPricePresentationModelAdapter = productPricePresentationModelAdapter =
              gson.getAdapter(ProductPricePresentationModel.class);
        }
        productPricePresentationModelAdapter.write(jsonWriter, object.getPriceModel());
      }
      // The key is always written, because a primitive boolean has no null. The value is boxed to
      // Boolean for the adapter.
      jsonWriter.name("differentPriceInStore");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter,
          object.isDifferentPriceInStore());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ProductListPresentationModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Product product = null;
      ProductPricePresentationModel priceModel = null;
      // These defaults survive when a key is absent or null. For example, {"product":null} yields
      // a null product, a null priceModel and false.
      boolean differentPriceInStore = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed here and never reaches an adapter, so the default
        // stays in place. For differentPriceInStore this also keeps a null Boolean from being
        // unboxed.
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
          case "priceModel": {
            TypeAdapter<ProductPricePresentationModel> productPricePresentationModelAdapter = this.productPricePresentationModelAdapter;
            if (productPricePresentationModelAdapter == null) {
              this.productPricePresentationModelAdapter = productPricePresentationModelAdapter =
                  gson.getAdapter(ProductPricePresentationModel.class);
            }
            priceModel = productPricePresentationModelAdapter.read(jsonReader);
            break;
          }
          case "differentPriceInStore": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            differentPriceInStore = booleanAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects included, so extra keys
          // don't stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key appears twice, the last value wins, because each case simply overwrites its
      // local.
      return new AutoValue_ProductListPresentationModel(product, priceModel, differentPriceInStore);
    }

    @Override
    public String toString() {
      return "TypeAdapter(ProductListPresentationModel)";
    }
  }
}
