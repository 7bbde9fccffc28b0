/*
 * Maps SuggestionProducts values to and from a JSON object with a suggestion_count integer and a
 * suggestions array of SuggestionProduct elements. It uses a Gson TypeAdapter nested in an
 * abstract class whose constructor only forwards both values upward. The list adapter is created
 * for the runtime generic type List<SuggestionProduct> and passes each element to Gson's adapter
 * for SuggestionProduct. write always emits the count first, while read accepts both keys in any
 * order.
 */
package com.raldarel.android.senukai.data.models.response.search;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_SuggestionProducts extends $$AutoValue_SuggestionProducts {

    public $AutoValue_SuggestionProducts(
            int suggestionCount,
            List<SuggestionProduct> suggestions) {
        super(suggestionCount, suggestions);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SuggestionProducts> {

        private final Gson gson;
        private volatile TypeAdapter<Integer> intAdapter;
        /**
         * Kept separate from intAdapter. Both start null and are filled on first use, this one
         * from a TypeToken built at runtime for List<SuggestionProduct>.
         */
        private volatile TypeAdapter<List<SuggestionProduct>> listSuggestionProductAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, SuggestionProducts object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("suggestion_count");
            // The count is a primitive int and is always written, even when the list is null. A
            // value with count 5 and no list therefore writes suggestion_count 5 followed by a
            // null or absent suggestions key.
            TypeAdapter<Integer> adapter = this.intAdapter;
            if (adapter == null) {
                intAdapter = adapter = this.gson.getAdapter(Integer.class);
            }
            adapter.write(jsonWriter, object.getSuggestionCount());
            jsonWriter.name("suggestions");
            // A null list and an empty list differ. Null gives nullValue, which the writer keeps
            // only with serializeNulls on, while an empty list gives [].
            if (object.getSuggestions() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<SuggestionProduct>> adapter1 = this.listSuggestionProductAdapter;
                if (adapter1 == null) {
                    // The cast of the parameterized TypeToken is unchecked. Nothing here compares
                    // suggestion_count with the list size, so the two can disagree.
                    listSuggestionProductAdapter = adapter1 = this.gson.getAdapter((TypeToken<List<SuggestionProduct>>) TypeToken.getParameterized(List.class, SuggestionProduct.class));
                }
                adapter1.write(jsonWriter, object.getSuggestions());
            }
            jsonWriter.endObject();
        }

        @Override
        public SuggestionProducts read(JsonReader jsonReader) throws IOException {
            JsonToken jsonToken = jsonReader.peek();
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            SuggestionProducts.Builder builderResult = SuggestionProducts.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // JSON nulls are skipped before the switch, so no null value reaches the builder
                // setters.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "suggestion_count": {
                        TypeAdapter<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            intAdapter = adapter = this.gson.getAdapter(Integer.class);
                        }
                        // A non-integer count such as 1.5 makes the Integer delegate throw, which
                        // aborts the read.
                        builderResult.suggestionCount(adapter.read(jsonReader));
                        continue;
                    }
                    case "suggestions": {
                        TypeAdapter<List<SuggestionProduct>> adapter = this.listSuggestionProductAdapter;
                        if (adapter == null) {
                            listSuggestionProductAdapter = adapter = this.gson.getAdapter((TypeToken<List<SuggestionProduct>>) TypeToken.getParameterized(List.class, SuggestionProduct.class));
                        }
                        builderResult.suggestions(adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Any other key is skipped along with its whole value.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return builderResult.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(SuggestionProducts)";
        }
    }
}
