/*
 * Maps SuggestionCategory values to and from a JSON object that holds a suggestion_count integer
 * and a suggestions array of Suggestion objects. It uses a Gson TypeAdapter nested in an abstract
 * class whose constructor only forwards both values upward. The array goes through a Gson list
 * adapter built for the generic type List<Suggestion>, which applies Gson's adapter for Suggestion
 * to each element.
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

 abstract class $AutoValue_SuggestionCategory extends $$AutoValue_SuggestionCategory {

    public $AutoValue_SuggestionCategory(
            int suggestionCount,
            List<Suggestion> suggestions) {
        super(suggestionCount, suggestions);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SuggestionCategory> {

        private final Gson gson;
        private volatile TypeAdapter<Integer> intAdapter;
        /**
         * Built lazily from a runtime generic type, because List<Suggestion>.class cannot be
         * written in Java. The resulting adapter handles each element with Gson's adapter for
         * Suggestion.
         */
        private volatile TypeAdapter<List<Suggestion>> listSuggestionAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, SuggestionCategory object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("suggestion_count");
            // suggestion_count is a primitive int, so it has no null branch and is always written.
            // The value is boxed to Integer for the delegate, so 0 is written as 0.
            TypeAdapter<Integer> adapter = this.intAdapter;
            if (adapter == null) {
                intAdapter = adapter = this.gson.getAdapter(Integer.class);
            }
            adapter.write(jsonWriter, object.getSuggestionCount());
            jsonWriter.name("suggestions");
            // A null list writes the name followed by nullValue, which the writer keeps or drops
            // according to serializeNulls. An empty list writes [].
            if (object.getSuggestions() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Suggestion>> adapter1 = this.listSuggestionAdapter;
                if (adapter1 == null) {
                    // The cast is unchecked. getParameterized returns a wildcard-typed TypeToken,
                    // and the pair List and Suggestion is what makes it List<Suggestion>.
                    listSuggestionAdapter = adapter1 = this.gson.getAdapter((TypeToken<List<Suggestion>>) TypeToken.getParameterized(List.class, Suggestion.class));
                }
                adapter1.write(jsonWriter, object.getSuggestions());
            }
            jsonWriter.endObject();
        }

        @Override
        public SuggestionCategory read(JsonReader jsonReader) throws IOException {
            JsonToken jsonToken = jsonReader.peek();
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            SuggestionCategory.Builder builderResult = SuggestionCategory.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null values are consumed and skipped, so {"suggestion_count":null} leaves the
                // count unset in the builder instead of passing a null to its setter.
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
                        // The Integer delegate throws on a non-integer value such as 2.5 or "x",
                        // which ends the read.
                        builderResult.suggestionCount(adapter.read(jsonReader));
                        continue;
                    }
                    case "suggestions": {
                        TypeAdapter<List<Suggestion>> adapter = this.listSuggestionAdapter;
                        if (adapter == null) {
                            listSuggestionAdapter = adapter = this.gson.getAdapter((TypeToken<List<Suggestion>>) TypeToken.getParameterized(List.class, Suggestion.class));
                        }
                        builderResult.suggestions(adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped together with their whole values.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return builderResult.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(SuggestionCategory)";
        }
    }
}
