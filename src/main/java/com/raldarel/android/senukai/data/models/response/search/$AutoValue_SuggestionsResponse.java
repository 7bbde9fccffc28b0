/*
 * Maps SuggestionsResponse values to and from a JSON object with three optional keys: categories,
 * keywords and products. It uses a Gson TypeAdapter nested in an abstract class whose constructor
 * forwards the three nullable values upward. categories and keywords have the same
 * SuggestionCategory type and share one delegate adapter, while products uses a SuggestionProducts
 * delegate. write emits the three keys in a fixed order, and read accepts them in any order and
 * collects them into a builder.
 */
package com.raldarel.android.senukai.data.models.response.search;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SuggestionsResponse extends $$AutoValue_SuggestionsResponse {

    public $AutoValue_SuggestionsResponse(
            @Nullable SuggestionCategory categories,
            @Nullable SuggestionCategory keywords,
            @Nullable SuggestionProducts products) {
        super(categories, keywords, products);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SuggestionsResponse> {

        private final Gson gson;
        /**
         * Shared by the categories and keywords fields. Whichever of the two is handled first
         * fetches the adapter from Gson, and the other reuses it.
         */
        private volatile TypeAdapter<SuggestionCategory> suggestionCategoryAdapter;
        /**
         * Fetched only in the non-null products branches, so a value without products never looks
         * it up.
         */
        private volatile TypeAdapter<SuggestionProducts> suggestionProductsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, SuggestionsResponse object) throws IOException {
            // A null response becomes JSON null, and no keys are written.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("categories");
            // Each null field writes its name and then nullValue. The writer keeps that pair only
            // with serializeNulls on, so with it off a response that has only products set writes
            // just the products key.
            if (object.getCategories() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<SuggestionCategory> adapter = this.suggestionCategoryAdapter;
                if (adapter == null) {
                    suggestionCategoryAdapter = adapter = this.gson.getAdapter(SuggestionCategory.class);
                }
                adapter.write(jsonWriter, object.getCategories());
            }
            jsonWriter.name("keywords");
            if (object.getKeywords() == null) {
                jsonWriter.nullValue();
            } else {
                // Uses the same delegate and type as categories, with only the key and the getter
                // differing. Swapping either pair would silently exchange the two values.
                TypeAdapter<SuggestionCategory> adapter = this.suggestionCategoryAdapter;
                if (adapter == null) {
                    suggestionCategoryAdapter = adapter = this.gson.getAdapter(SuggestionCategory.class);
                }
                adapter.write(jsonWriter, object.getKeywords());
            }
            jsonWriter.name("products");
            if (object.getProducts() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<SuggestionProducts> adapter = this.suggestionProductsAdapter;
                if (adapter == null) {
                    suggestionProductsAdapter = adapter = this.gson.getAdapter(SuggestionProducts.class);
                }
                adapter.write(jsonWriter, object.getProducts());
            }
            jsonWriter.endObject();
        }

        @Override
        public SuggestionsResponse read(JsonReader jsonReader) throws IOException {
            JsonToken jsonToken = jsonReader.peek();
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            SuggestionsResponse.Builder builderResult = SuggestionsResponse.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value for any of the three keys is consumed and skipped, which leaves
                // that builder field unset.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "categories": {
                        TypeAdapter<SuggestionCategory> adapter = this.suggestionCategoryAdapter;
                        if (adapter == null) {
                            suggestionCategoryAdapter = adapter = this.gson.getAdapter(SuggestionCategory.class);
                        }
                        builderResult.categories(adapter.read(jsonReader));
                        continue;
                    }
                    // keywords is read with the same delegate as categories and therefore expects
                    // the same object shape.
                    case "keywords": {
                        TypeAdapter<SuggestionCategory> adapter = this.suggestionCategoryAdapter;
                        if (adapter == null) {
                            suggestionCategoryAdapter = adapter = this.gson.getAdapter(SuggestionCategory.class);
                        }
                        builderResult.keywords(adapter.read(jsonReader));
                        continue;
                    }
                    case "products": {
                        TypeAdapter<SuggestionProducts> adapter = this.suggestionProductsAdapter;
                        if (adapter == null) {
                            suggestionProductsAdapter = adapter = this.gson.getAdapter(SuggestionProducts.class);
                        }
                        builderResult.products(adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Unrecognised keys are skipped together with their whole values.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // build() is reached even for {}, so a response with none of the three keys still
            // produces a value.
            return builderResult.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(SuggestionsResponse)";
        }
    }
}
