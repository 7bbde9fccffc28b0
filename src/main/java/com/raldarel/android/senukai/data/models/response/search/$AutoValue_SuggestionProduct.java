/*
 * Maps SuggestionProduct values to and from a JSON object whose single key, suggestion, carries a
 * Product. It uses a Gson TypeAdapter nested in an abstract class whose constructor only forwards
 * that Product upward. The Product itself is written and read by whatever adapter Gson resolves
 * for Product, which is fetched on first use and kept in a volatile field.
 */
package com.raldarel.android.senukai.data.models.response.search;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.io.IOException;

 abstract class $AutoValue_SuggestionProduct extends $$AutoValue_SuggestionProduct {

    public $AutoValue_SuggestionProduct(
            Product product) {
        super(product);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SuggestionProduct> {

        private final Gson gson;
        private volatile TypeAdapter<Product> productAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, SuggestionProduct object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The JSON key is suggestion even though the getter is getProduct. read matches on the
            // same string, so renaming the key on only one side breaks the mapping.
            jsonWriter.name("suggestion");
            // A null Product writes the name and then nullValue, which the writer keeps or drops
            // depending on serializeNulls.
            if (object.getProduct() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Product> adapter = this.productAdapter;
                if (adapter == null) {
                    productAdapter = adapter = this.gson.getAdapter(Product.class);
                }
                adapter.write(jsonWriter, object.getProduct());
            }
            jsonWriter.endObject();
        }

        @Override
        public SuggestionProduct read(JsonReader jsonReader) throws IOException {
            JsonToken jsonToken = jsonReader.peek();
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            SuggestionProduct.Builder builderResult = SuggestionProduct.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null suggestion value is consumed and skipped, which leaves the product unset
                // in the builder.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    // This is the only recognised key. An object such as {"product":{...}} falls
                    // to the default branch and yields a builder with no product set.
                    case "suggestion": {
                        TypeAdapter<Product> adapter = this.productAdapter;
                        if (adapter == null) {
                            productAdapter = adapter = this.gson.getAdapter(Product.class);
                        }
                        builderResult.product(adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // build() runs even when no key matched, so an empty object {} still reaches it.
            return builderResult.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(SuggestionProduct)";
        }
    }
}
