/*
 * Converts WishListItem values to and from JSON objects through Gson. The abstract class only
 * forwards its five fields to its superclass, and the nested adapter does the work. It writes the
 * keys id, variant, product, created_at and updated_at in that order, and reads them back in any
 * order into a WishListItem.Builder. Long, Variant, Product and String values are handed to
 * adapters fetched from the Gson instance on first use and cached in fields that write and read
 * share.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;

import java.io.IOException;

abstract class $AutoValue_WishListItem extends $$AutoValue_WishListItem {

    /**
     * Passes all five values unchanged to the superclass; id is a primitive and cannot be null,
     * while the other four may be.
     */
    public $AutoValue_WishListItem(
        final long id,
        @Nullable final Variant variant,
        @Nullable final Product product,
        @Nullable final String createdAt,
        @Nullable final String updatedAt) {
        super(id, variant, product, createdAt, updatedAt);
    }

    /**
     * Keeps no per-call state beyond the Gson instance and the cached delegates, so one adapter
     * object can serve many reads and writes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<WishListItem> {

        /**
         * Each delegate is fetched lazily and marked volatile so a value stored by one thread is
         * seen by others; if two threads race, both just repeat the lookup and store an adapter.
         */
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<Product> productAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Variant> variantAdapter;
        private final Gson gson;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final WishListItem object) throws IOException {
            // A null item becomes a JSON null instead of an object, which read turns back into
            // null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // Copying the field into a local makes the null check and the later use see the same
            // reference even if another thread writes the field in between.
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            longAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("variant");
            // A missing variant is written as a null under its key rather than the key being left
            // out; whether the pair appears in the output depends on the writer's
            // null-serialization setting.
            if (object.getVariant() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Variant> variantAdapter = this.variantAdapter;
                if (variantAdapter == null) {
                    variantAdapter = gson.getAdapter(Variant.class);
                    this.variantAdapter = variantAdapter;
                }
                variantAdapter.write(jsonWriter, object.getVariant());
            }
            jsonWriter.name("product");
            if (object.getProduct() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Product> productAdapter = this.productAdapter;
                if (productAdapter == null) {
                    productAdapter = gson.getAdapter(Product.class);
                    this.productAdapter = productAdapter;
                }
                productAdapter.write(jsonWriter, object.getProduct());
            }
            jsonWriter.name("created_at");
            if (object.getCreatedAt() == null) {
                jsonWriter.nullValue();
            } else {
                // created_at and updated_at share one String adapter, so whichever is written
                // first fills the cache for the other.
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
        public WishListItem read(final JsonReader jsonReader) throws IOException {
            // A whole-value null is consumed, not just peeked, so the reader moves past it before
            // null is returned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final WishListItem.Builder builder = WishListItem.builder();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A null member is consumed and skipped, leaving the builder's earlier value in
                // place; for example {"id": null} leaves id at the 0 set by
                // WishListItem.builder(). This check also keeps the Long read for id from being
                // null when it is unboxed.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys may arrive in any order; a repeated key calls the same builder setter
                // again, so the last one wins, e.g. "id" 3 followed by "id" 5 gives id 5.
                switch (_name) {
                    case "updated_at": {
                        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.updatedAt(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "created_at": {
                        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.createdAt(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "id": {
                        TypeAdapter<java.lang.Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        builder.id(longAdapter.read(jsonReader));
                        break;
                    }
                    case "variant": {
                        TypeAdapter<com.raldarel.android.senukai.data.models.response.products.Variant> variantAdapter = this.variantAdapter;
                        if (variantAdapter == null) {
                            variantAdapter = gson.getAdapter(Variant.class);
                            this.variantAdapter = variantAdapter;
                        }
                        builder.variant(variantAdapter.read(jsonReader));
                        break;
                    }
                    case "product": {
                        TypeAdapter<com.raldarel.android.senukai.data.models.response.products.Product> productAdapter = this.productAdapter;
                        if (productAdapter == null) {
                            productAdapter = gson.getAdapter(Product.class);
                            this.productAdapter = productAdapter;
                        }
                        builder.product(productAdapter.read(jsonReader));
                        break;
                    }
                    default: {
                        // Unknown keys are skipped as whole values, including nested objects or
                        // arrays, so extra fields in the input do not stop parsing.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // The builder is built only after the whole object is consumed; keys that never
            // appeared keep the builder's defaults.
            return builder.build();
        }

        @Override
        public String toString() {
            // Labels the adapter with the type it handles when printed.
            return "TypeAdapter(" + "WishListItem" + ")";
        }
    }
}
