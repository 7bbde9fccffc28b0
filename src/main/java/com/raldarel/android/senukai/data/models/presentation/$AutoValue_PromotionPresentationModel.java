/*
 * Serializes and deserializes the promotion presentation model to and from JSON with Gson,
 * covering seven fields: type, header, promotions, products, category, page and nextPage. The
 * abstract class only forwards constructor arguments to its generated parent; the nested adapter
 * does the work. Writing emits every field by name, with explicit JSON nulls for absent
 * references. Reading walks the object's names, feeds each recognised value into the model's
 * builder and returns the built instance. Field adapters are looked up from the supplied Gson on
 * first use and cached in fields that reads and writes on the same adapter instance share.
 */
package com.raldarel.android.senukai.data.models.presentation;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.other.PromotionHeader;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.io.IOException;
import java.util.List;

/**
 * Sits between the generated parent and the concrete subclass; it adds no fields, only the
 * constructor and the JSON adapter.
 */
abstract class $AutoValue_PromotionPresentationModel
        extends $$AutoValue_PromotionPresentationModel {

  /**
   * Passes all seven values to the parent unchanged; only category is marked nullable here.
   */
  public $AutoValue_PromotionPresentationModel(
      final int type,
      final PromotionHeader header,
      final List<Promotion> promotions,
      final List<Product> products,
      final @Nullable CatalogTaxon category,
      final int page,
      final int nextPage
  ) {
    super(type, header, promotions, products, category, page, nextPage);
  }

  /**
   * Gson adapter returned for the model; it holds one Gson and lazily filled per-type adapters, so
   * one instance can be reused across many reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PromotionPresentationModel> {

    private final Gson gson;
    /**
     * Shared by type, page and nextPage, since all three int fields go through the boxed Integer
     * adapter. Volatile so an adapter cached by one thread is visible to others; if two threads
     * race, each looks one up and the last assignment stays.
     */
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<PromotionHeader> promotionHeader_adapter;
    /**
     * The List adapters need a parameterized TypeToken because List.class alone loses the element
     * type, and Gson could then not pick the Promotion or Product element adapters.
     */
    private volatile TypeAdapter<List<Promotion>> list__promotion_adapter;
    private volatile TypeAdapter<List<Product>> list__product_adapter;
    private volatile TypeAdapter<CatalogTaxon> catalogTaxon_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final PromotionPresentationModel object) throws IOException {
      // A null model becomes a JSON null rather than an empty object, mirroring read, which
      // returns null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      // Copied to a local so the volatile field is read once; the Gson lookup happens only on the
      // first write or read that needs this adapter.
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.getType());
      jsonWriter.name("header");
      // Reference fields are written as explicit nulls instead of being left out, so the output
      // always has all seven names; for example, a model without a category gives "category":null.
      if (object.getHeader() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PromotionHeader> promotionHeader_adapter = this.promotionHeader_adapter;
        if (promotionHeader_adapter == null) {
          this.promotionHeader_adapter = promotionHeader_adapter = gson.getAdapter(PromotionHeader.class);
        }
        promotionHeader_adapter.write(jsonWriter, object.getHeader());
      }
      jsonWriter.name("promotions");
      if (object.getPromotions() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Promotion>> list__promotion_adapter = this.list__promotion_adapter;
        if (list__promotion_adapter == null) {
          this.list__promotion_adapter = list__promotion_adapter = (TypeAdapter<List<Promotion>>) gson.getAdapter(TypeToken.getParameterized(List.class, Promotion.class));
        }
        list__promotion_adapter.write(jsonWriter, object.getPromotions());
      }
      jsonWriter.name("products");
      if (object.getProducts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Product>> list__product_adapter = this.list__product_adapter;
        if (list__product_adapter == null) {
          this.list__product_adapter = list__product_adapter = (TypeAdapter<List<Product>>) gson.getAdapter(TypeToken.getParameterized(List.class, Product.class));
        }
        list__product_adapter.write(jsonWriter, object.getProducts());
      }
      jsonWriter.name("category");
      if (object.getCategory() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<CatalogTaxon> catalogTaxon_adapter = this.catalogTaxon_adapter;
        if (catalogTaxon_adapter == null) {
          this.catalogTaxon_adapter = catalogTaxon_adapter = gson.getAdapter(CatalogTaxon.class);
        }
        catalogTaxon_adapter.write(jsonWriter, object.getCategory());
      }
      jsonWriter.name("page");
      // Reloads the shared field, which the type step above has already filled, so the null branch
      // is normally not taken here.
      int__adapter = this.int__adapter;
      if (int__adapter == null) {
        this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.getPage());
      jsonWriter.name("nextPage");
      int__adapter = this.int__adapter;
      if (int__adapter == null) {
        this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.getNextPage());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public PromotionPresentationModel read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null model; the null is consumed so the reader stays
      // positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts from the model's builder, so any property absent from the JSON keeps whatever
      // default builder() sets.
      PromotionPresentationModel.Builder builder = PromotionPresentationModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value under any name is consumed and ignored, so "header":null behaves like an
        // absent header instead of passing null to the builder.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
            }
            // The Integer read here is never null, because null tokens were skipped above, so
            // handing it to the int setter cannot unbox a null.
            builder.type(int__adapter.read(jsonReader));
            continue;
          }
          case "header": {
            TypeAdapter<PromotionHeader> promotionHeader_adapter = this.promotionHeader_adapter;
            if (promotionHeader_adapter == null) {
              this.promotionHeader_adapter = promotionHeader_adapter = gson.getAdapter(PromotionHeader.class);
            }
            builder.header(promotionHeader_adapter.read(jsonReader));
            continue;
          }
          case "promotions": {
            TypeAdapter<List<Promotion>> list__promotion_adapter = this.list__promotion_adapter;
            if (list__promotion_adapter == null) {
              this.list__promotion_adapter = list__promotion_adapter = (TypeAdapter<List<Promotion>>) gson.getAdapter(TypeToken.getParameterized(List.class, Promotion.class));
            }
            builder.promotions(list__promotion_adapter.read(jsonReader));
            continue;
          }
          case "products": {
            TypeAdapter<List<Product>> list__product_adapter = this.list__product_adapter;
            if (list__product_adapter == null) {
              this.list__product_adapter = list__product_adapter = (TypeAdapter<List<Product>>) gson.getAdapter(TypeToken.getParameterized(List.class, Product.class));
            }
            builder.products(list__product_adapter.read(jsonReader));
            continue;
          }
          case "category": {
            TypeAdapter<CatalogTaxon> catalogTaxon_adapter = this.catalogTaxon_adapter;
            if (catalogTaxon_adapter == null) {
              this.catalogTaxon_adapter = catalogTaxon_adapter = gson.getAdapter(CatalogTaxon.class);
            }
            builder.category(catalogTaxon_adapter.read(jsonReader));
            continue;
          }
          case "page": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
            }
            builder.page(int__adapter.read(jsonReader));
            continue;
          }
          case "nextPage": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
            }
            builder.nextPage(int__adapter.read(jsonReader));
            continue;
          }
          // Unknown names have their whole value skipped, nested objects included, so extra JSON
          // properties do not break reading.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The model is built only after every name has been consumed and endObject has matched the
      // closing brace.
      return builder.build();
    }

    /**
     * Names the model type so adapter instances can be told apart in logs and the debugger.
     */
    @Override
    public String toString() {
      return "TypeAdapter(" + "PromotionPresentationModel" + ")";
    }
  }

}
