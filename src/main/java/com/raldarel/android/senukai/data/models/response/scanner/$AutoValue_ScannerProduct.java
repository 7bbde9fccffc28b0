/*
 * Converts ScannerProduct to and from a JSON object with keys onlineProduct and retailProduct,
 * handing each nested value to the adapter the given Gson instance supplies for Product or
 * RetailProduct. Those nested adapters are fetched on first use and cached in volatile fields, so
 * a race between threads only means getAdapter may be called twice and the last result kept.
 * Reading fills a ScannerProduct builder and builds it at the end. Absent, null or unknown members
 * all leave the matching value null.
 */
package com.raldarel.android.senukai.data.models.response.scanner;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.retail.RetailProduct;

import java.io.IOException;

@SuppressWarnings("ALL")
abstract class $AutoValue_ScannerProduct extends $$AutoValue_ScannerProduct {

  public $AutoValue_ScannerProduct(final @Nullable Product onlineProduct,
      final @Nullable RetailProduct retailProduct) {
    super(onlineProduct, retailProduct);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ScannerProduct> {

    private final Gson gson;

    /**
     * Looked up lazily and shared by write and read; stays null until the first non-null value of
     * this type is handled.
     */
    private volatile TypeAdapter<Product> product_adapter;

    private volatile TypeAdapter<RetailProduct> retailProduct_adapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final ScannerProduct object) throws IOException {
      // A null object becomes a JSON null rather than an empty object, mirroring read, which
      // returns null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("onlineProduct");
      // Null members are written as JSON null; whether the name and null actually appear in the
      // output depends on the writer's serialize-nulls setting.
      if (object.getOnlineProduct() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the volatile field once into a local, so the null check and the write use the same
        // reference.
        TypeAdapter<Product> product_adapter = this.product_adapter;
        if (product_adapter == null) {
          this.product_adapter = product_adapter = gson.getAdapter(Product.class);
        }
        product_adapter.write(jsonWriter, object.getOnlineProduct());
      }
      jsonWriter.name("retailProduct");
      if (object.getRetailProduct() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<RetailProduct> retailProduct_adapter = this.retailProduct_adapter;
        if (retailProduct_adapter == null) {
          this.retailProduct_adapter = retailProduct_adapter = gson.getAdapter(RetailProduct.class);
        }
        retailProduct_adapter.write(jsonWriter, object.getRetailProduct());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ScannerProduct read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ScannerProduct.Builder builder = ScannerProduct.builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null member is consumed and skipped, so the builder value stays unset, which
        // means null here.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "onlineProduct": {
            TypeAdapter<Product> _product_adapter = product_adapter;
            if (_product_adapter == null) {
              product_adapter = _product_adapter = gson.getAdapter(Product.class);
            }
            builder.onlineProduct(_product_adapter.read(jsonReader));
            break;
          }
          case "retailProduct": {
            TypeAdapter<RetailProduct> _retailProduct_adapter = retailProduct_adapter;
            if (_retailProduct_adapter == null) {
              retailProduct_adapter = _retailProduct_adapter = gson.getAdapter(RetailProduct.class);
            }
            builder.retailProduct(_retailProduct_adapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped whole, nested objects or arrays included, so extra fields do
          // not break parsing; a repeated known key overwrites the earlier value in the builder.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(ScannerProduct)";
    }
  }
}
