/*
 * Converts Suggestion values to and from JSON objects with the keys suggestion, parent,
 * object_type, object_id, key and value. It does this through a Gson TypeAdapter nested in an
 * abstract class whose constructor only forwards the six nullable fields to its superclass. write
 * reads each getter and emits the keys in a fixed order. read accepts the keys in any order and
 * feeds them into a Suggestion builder, whose build() gives the result. Both directions share two
 * delegate adapters, one for String and one for Long, fetched lazily and kept on the
 * GsonTypeAdapter instance.
 */
package com.raldarel.android.senukai.data.models.response.search;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Suggestion extends $$AutoValue_Suggestion {

    public $AutoValue_Suggestion(
            @Nullable String suggestion,
            @Nullable String parent,
            @Nullable String objectType,
            @Nullable Long objectId,
            @Nullable String key,
            @Nullable String value) {
        super(suggestion, parent, objectType, objectId, key, value);
    }

    /**
     * Holds the Gson instance only to look up delegate adapters for String and Long, which any
     * Gson instance can supply.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Suggestion> {

        private final Gson gson;
        /**
         * Stays null until the first String field is written or read, and all five String keys
         * share this one delegate. volatile lets a thread see an adapter stored by another thread.
         * If two threads race, both fetch from Gson and the last store wins, which still leaves a
         * usable adapter.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Used only for object_id and fetched on first use in the same way as stringAdapter.
         */
        private volatile TypeAdapter<Long> longAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Suggestion object) throws IOException {
            // A null Suggestion becomes a JSON null rather than an empty object, and nothing else
            // is written.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("suggestion");
            // A null field still has its name written, followed by nullValue. JsonWriter keeps
            // that pair only when serializeNulls is on and otherwise drops both, so a null getter
            // yields either "suggestion":null or no key at all.
            if (object.getSuggestion() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local so that the null check and the
                // write use the same reference.
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = this.gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.getSuggestion());
            }
            jsonWriter.name("parent");
            if (object.getParent() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = this.gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.getParent());
            }
            jsonWriter.name("object_type");
            if (object.getObjectType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = this.gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.getObjectType());
            }
            // object_id is the only numeric field and goes through the Long delegate, so 42L is
            // written as the JSON number 42.
            jsonWriter.name("object_id");
            if (object.getObjectId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> adapter = this.longAdapter;
                if (adapter == null) {
                    longAdapter = adapter = this.gson.getAdapter(Long.class);
                }
                adapter.write(jsonWriter, object.getObjectId());
            }
            jsonWriter.name("key");
            if (object.getKey() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = this.gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.getKey());
            }
            jsonWriter.name("value");
            if (object.getValue() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = this.gson.getAdapter(String.class);
                }
                adapter.write(jsonWriter, object.getValue());
            }
            jsonWriter.endObject();
        }

        @Override
        public Suggestion read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null maps to a null Suggestion. nextNull consumes the token so the
            // caller's reader is positioned past it.
            JsonToken jsonToken = jsonReader.peek();
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Fields are collected into a builder rather than passed as constructor arguments, so
            // keys can arrive in any order. A setter that is never called leaves whatever default
            // the builder holds.
            Suggestion.Builder builderResult = Suggestion.builder();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A key whose value is null is consumed and skipped, so {"parent":null} leaves the
                // builder untouched, just like omitting the key. This also keeps a null token from
                // reaching the delegates.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A repeated key calls its setter again with the later value.
                switch (name) {
                    case "suggestion": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = this.gson.getAdapter(String.class);
                        }
                        builderResult.suggestion(adapter.read(jsonReader));
                        continue;
                    }
                    case "parent": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = this.gson.getAdapter(String.class);
                        }
                        builderResult.parent(adapter.read(jsonReader));
                        continue;
                    }
                    case "object_type": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = this.gson.getAdapter(String.class);
                        }
                        builderResult.objectType(adapter.read(jsonReader));
                        continue;
                    }
                    case "object_id": {
                        TypeAdapter<Long> adapter = this.longAdapter;
                        if (adapter == null) {
                            longAdapter = adapter = this.gson.getAdapter(Long.class);
                        }
                        // The Long delegate throws on a non-numeric value such as "abc", and that
                        // failure ends the whole read.
                        builderResult.objectId(adapter.read(jsonReader));
                        continue;
                    }
                    case "key": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = this.gson.getAdapter(String.class);
                        }
                        builderResult.key(adapter.read(jsonReader));
                        continue;
                    }
                    case "value": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = this.gson.getAdapter(String.class);
                        }
                        builderResult.value(adapter.read(jsonReader));
                        continue;
                    }
                    default: {
                        // Unknown keys have their whole value skipped, including nested objects
                        // and arrays, so extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace after the loop, so the caller's reader
            // continues after this object.
            jsonReader.endObject();
            return builderResult.build();
        }

        @Override
        public String toString() {
            // Fixed label that does not include any field values.
            return "TypeAdapter(Suggestion)";
        }
    }
}
