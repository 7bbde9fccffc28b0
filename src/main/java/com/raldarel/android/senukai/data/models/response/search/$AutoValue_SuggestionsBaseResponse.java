/*
 * Maps SuggestionsBaseResponse values to and from a JSON object with a single key, suggestions,
 * whose value is a SuggestionsResponse. It uses a Gson TypeAdapter nested in an abstract class
 * whose constructor forwards that nullable value upward. The inner object is handed to whatever
 * adapter Gson resolves for SuggestionsResponse, so this adapter only adds or removes the outer
 * object layer.
 */
package com.raldarel.android.senukai.data.models.response.search;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SuggestionsBaseResponse extends $$AutoValue_SuggestionsBaseResponse {

    public $AutoValue_SuggestionsBaseResponse(
            @Nullable SuggestionsResponse suggestions) {
        super(suggestions);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SuggestionsBaseResponse> {

        private final Gson gson;
        /**
         * Fetched from Gson on first use and reused afterward. volatile makes a stored adapter
         * visible to other threads.
         */
        private volatile TypeAdapter<SuggestionsResponse> suggestionsResponseAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, SuggestionsBaseResponse object) throws IOException {
            // A null outer value becomes JSON null, not {}.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("suggestions");
            // A null inner value writes the name and then nullValue. The output is
            // {"suggestions":null} with serializeNulls on and {} with it off.
            if (object.getSuggestions() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<SuggestionsResponse> adapter = this.suggestionsResponseAdapter;
                if (adapter == null) {
                    suggestionsResponseAdapter = adapter = this.gson.getAdapter(SuggestionsResponse.class);
                }
                adapter.write(jsonWriter, object.getSuggestions());
            }
            jsonWriter.endObject();
        }

        @Override
        public SuggestionsBaseResponse read(JsonReader jsonReader) throws IOException {
            // peek inspects the next token without consuming it, so the null case can be told
            // apart from an object before anything is read.
            JsonToken jsonToken = jsonReader.peek();
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            SuggestionsBaseResponse.Builder builderResult = SuggestionsBaseResponse.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // {"suggestions":null} and {} both leave the builder without a suggestions value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "suggestions": {
                        TypeAdapter<SuggestionsResponse> adapter = this.suggestionsResponseAdapter;
                        if (adapter == null) {
                            suggestionsResponseAdapter = adapter = this.gson.getAdapter(SuggestionsResponse.class);
                        }
                        builderResult.suggestions(adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Other keys are skipped with their values, so suggestions is the only key
                        // ever read.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return builderResult.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(SuggestionsBaseResponse)";
        }
    }
}
