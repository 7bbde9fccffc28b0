/*
 * Converts ProductPresentationModel values to and from JSON objects with the keys product,
 * priceModel and variantWishList. All three fields are object references and may be null. The
 * constructor only forwards them to the superclass. GsonTypeAdapter obtains each field's adapter
 * from the shared Gson on first use and caches it in a volatile field, so write and read share it.
 * read collects whatever keys are present and constructs an AutoValue_ProductPresentationModel
 * from them.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;

import java.io.IOException;

abstract class $AutoValue_ProductPresentationModel extends $$AutoValue_ProductPresentationModel {

  public $AutoValue_ProductPresentationModel(Product product,
      ProductPricePresentationModel priceModel,
      VariantWishListResponse variantWishList) {
    super(product, priceModel, variantWishList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProductPresentationModel> {
    private final Gson gson;
    private volatile TypeAdapter<Product> productAdapter;
    private volatile TypeAdapter<ProductPricePresentationModel> productPricePresentationModelAdapter;
    /**
     * Lazily cached like the other adapters. A race between threads only repeats the getAdapter
     * lookup.
     */
    private volatile TypeAdapter<VariantWishListResponse> variantWishListResponseAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ProductPresentationModel object) throws IOException {
      // A null model is written as a bare JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("product");
      // A null field is written as an explicit JSON null rather than being left out, so the output
      // always carries all three keys.
      if (object.getProduct() == null) {
        jsonWriter.nullValue();
      } else {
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
      jsonWriter.name("variantWishList");
      if (object.getVariantWishList() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<VariantWishListResponse> variantWishListResponseAdapter = this.variantWishListResponseAdapter;
        if (variantWishListResponseAdapter == null) {
          this.variantWishListResponseAdapter = variantWishListResponseAdapter =
              gson.getAdapter(VariantWishListResponse.class);
        }
        variantWishListResponseAdapter.write(jsonWriter, object.getVariantWishList());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ProductPresentationModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Product product = null;
      ProductPricePresentationModel priceModel = null;
      // Any of the three keys may be missing or null, and the matching value then stays null. For
      // example, {"product":{...}} yields null priceModel and null variantWishList.
      VariantWishListResponse variantWishList = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed here so that no adapter has to handle JSON null. It leaves the
        // field at its default.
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
          case "variantWishList": {
            TypeAdapter<VariantWishListResponse> variantWishListResponseAdapter = this.variantWishListResponseAdapter;
            if (variantWishListResponseAdapter == null) {
              this.variantWishListResponseAdapter = variantWishListResponseAdapter =
                  gson.getAdapter(VariantWishListResponse.class);
            }
            variantWishList = variantWishListResponseAdapter.read(jsonReader);
            break;
          }
          // An unrecognised key has its entire value skipped, so unknown keys don't stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A repeated key keeps its last value, since each case overwrites the local.
      return new AutoValue_ProductPresentationModel(product, priceModel, variantWishList);
    }

    @Override
    public String toString() {
      return "TypeAdapter(ProductPresentationModel)";
    }
  }
}
