/*
 * Adds Gson JSON conversion for RetailProduct on top of the value class, whose constructor this
 * one forwards to unchanged. GsonTypeAdapter.write emits one JSON object with a fixed key for
 * every property, writing JSON null for absent values. read walks the object's keys, sends each
 * known key to the matching Builder setter, skips unknown keys and nulls, and ends with build(),
 * which enforces the required properties. The String, Integer and Long delegate adapters are
 * fetched lazily from the Gson passed to the constructor and cached in volatile fields that read
 * and write share.
 */
package com.raldarel.android.senukai.data.models.response.retail;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract middle layer; apart from passing the constructor through, it only contributes the
 * nested adapter.
 */
abstract class $AutoValue_RetailProduct extends $$AutoValue_RetailProduct {

    /**
     * Pure pass-through; the null check on status happens in the superclass constructor.
     */
    public $AutoValue_RetailProduct(
            String status,
            @Nullable Integer errorCode,
            @Nullable String item,
            long storeId,
            @Nullable String storeName,
            @Nullable String storeAddress,
            @Nullable String unit,
            @Nullable Integer balance,
            @Nullable String price) {
        super(
                status,
                errorCode,
                item,
                storeId,
                storeName,
                storeAddress,
                unit,
                balance,
                price);
    }

    /**
     * Created through RetailProduct.typeAdapter(gson); one instance can be used for both
     * directions.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RetailProduct> {

        private final Gson gson;
        /**
         * Each cache stays null until first needed. Every use copies the field to a local, fetches
         * from gson if it is null and stores it back, so a race between threads only means
         * gson.getAdapter may be called more than once.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Integer> integer_adapter;
        private volatile TypeAdapter<Long> long__adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, RetailProduct object) throws IOException {
            // A null product becomes the JSON literal null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are camelCase for status, errorCode, item, unit, balance and price, and
            // snake_case for the three store properties; they must match the case labels in read
            // or a written object will not read back.
            jsonWriter.name("status");
            if (object.getStatus() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the null check and the write use
                // the same reference.
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    this.string_adapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.getStatus());
            }
            jsonWriter.name("errorCode");
            if (object.getErrorCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                if (integer_adapter == null) {
                    this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
                }
                integer_adapter.write(jsonWriter, object.getErrorCode());
            }
            jsonWriter.name("item");
            if (object.getItem() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    this.string_adapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.getItem());
            }
            // storeId is primitive, so it has no null branch and is always written, boxed to Long
            // for the delegate: 42 becomes "store_id":42.
            jsonWriter.name("store_id");
            TypeAdapter<Long> long__adapter = this.long__adapter;
            if (long__adapter == null) {
                this.long__adapter = long__adapter = gson.getAdapter(Long.class);
            }
            long__adapter.write(jsonWriter, object.getStoreId());
            jsonWriter.name("store_name");
            if (object.getStoreName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    this.string_adapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.getStoreName());
            }
            jsonWriter.name("store_address");
            if (object.getStoreAddress() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    this.string_adapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.getStoreAddress());
            }
            jsonWriter.name("unit");
            if (object.getUnit() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    this.string_adapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.getUnit());
            }
            jsonWriter.name("balance");
            if (object.getBalance() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                if (integer_adapter == null) {
                    this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
                }
                integer_adapter.write(jsonWriter, object.getBalance());
            }
            jsonWriter.name("price");
            if (object.getPrice() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    this.string_adapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.getPrice());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public RetailProduct read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null returns null rather than a RetailProduct, matching what write
            // emits for a null object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // All values go through the Builder, so the required-property checks in build() also
            // apply to parsed JSON.
            RetailProduct.Builder builder = RetailProduct.builder();
            // A key that appears twice calls its setter twice, so the later value wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and leaves that Builder property unset. For the
                // nullable properties this gives null, but for status or store_id it makes build()
                // throw: {"status":"ok","store_id":null} fails with "Missing required properties:
                // storeId".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys match exactly and case-sensitively, so "storeId" or "Status" fall through
                // to default and are ignored.
                switch (_name) {
                    case "status": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = gson.getAdapter(String.class);
                        }
                        builder.status(string_adapter.read(jsonReader));
                        break;
                    }
                    case "errorCode": {
                        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                        if (integer_adapter == null) {
                            this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
                        }
                        builder.errorCode(integer_adapter.read(jsonReader));
                        break;
                    }
                    case "item": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = gson.getAdapter(String.class);
                        }
                        builder.item(string_adapter.read(jsonReader));
                        break;
                    }
                    case "store_id": {
                        TypeAdapter<Long> long__adapter = this.long__adapter;
                        if (long__adapter == null) {
                            this.long__adapter = long__adapter = gson.getAdapter(Long.class);
                        }
                        // The Long from the delegate is unboxed into storeId(long); JSON nulls
                        // never reach this point because the check above skips them.
                        builder.storeId(long__adapter.read(jsonReader));
                        break;
                    }
                    case "store_name": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = gson.getAdapter(String.class);
                        }
                        builder.storeName(string_adapter.read(jsonReader));
                        break;
                    }
                    case "store_address": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = gson.getAdapter(String.class);
                        }
                        builder.storeAddress(string_adapter.read(jsonReader));
                        break;
                    }
                    case "unit": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = gson.getAdapter(String.class);
                        }
                        builder.unit(string_adapter.read(jsonReader));
                        break;
                    }
                    case "balance": {
                        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                        if (integer_adapter == null) {
                            this.integer_adapter = integer_adapter = gson.getAdapter(Integer.class);
                        }
                        builder.balance(integer_adapter.read(jsonReader));
                        break;
                    }
                    case "price": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = gson.getAdapter(String.class);
                        }
                        builder.price(string_adapter.read(jsonReader));
                        break;
                    }
                    default: {
                        // skipValue consumes the whole value, including nested objects or arrays,
                        // so extra fields do not stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // endObject has to come first so the reader is left after this object; build() then
            // throws IllegalStateException if status or store_id never arrived.
            return builder.build();
        }

        @Override
        public String toString() {
            // Names the handled type only and shows no state.
            return "TypeAdapter(" + "RetailProduct" + ")";
        }
    }
}
