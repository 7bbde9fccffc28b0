/*
 * Adds a Gson TypeAdapter for Action on top of the value class. write emits an object with the
 * keys type, object and requester in that order, writing JSON null for absent values. read accepts
 * the keys in any order and skips unknown keys and JSON nulls. It finishes through
 * Action.builder(), so a missing type throws IllegalStateException.
 */
package com.raldarel.android.senukai.utils.dispatcher;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
abstract class $AutoValue_Action extends $$AutoValue_Action {

  public $AutoValue_Action(
      String type,
      @Nullable Object object,
      @Nullable Long requester) {
    super(type, object, requester);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Action> {
    public final Gson gson;
    /**
     * Each per-type adapter is looked up from Gson on first use and then cached. The fields are
     * volatile so that a lookup made by one thread is seen by others; if two threads race, each
     * looks one up and the later store wins.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Object> objectAdapter;
    public volatile TypeAdapter<Long> longAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Action object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("object");
      if (object.getObject() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Object> objectAdapter = this.objectAdapter;
        if (objectAdapter == null) {
          // The Object adapter of Gson serializes by the runtime class of the value, so the fields
          // of the actual data object are written.
          this.objectAdapter = objectAdapter = gson.getAdapter(Object.class);
        }
        objectAdapter.write(jsonWriter, object.getObject());
      }
      jsonWriter.name("requester");
      if (object.getRequester() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getRequester());
      }
      jsonWriter.endObject();
    }

    @Override
    public Action read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Action.Builder builder = Action.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves that property unset, so an explicit null type fails at build just
        // like a missing one.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.type(stringAdapter.read(jsonReader));
            break;
          }
          case "object": {
            TypeAdapter<Object> objectAdapter = this.objectAdapter;
            if (objectAdapter == null) {
              this.objectAdapter = objectAdapter = gson.getAdapter(Object.class);
            }
            // The declared Object type gives Gson no class to rebuild, so the data comes back as
            // generic Gson values such as maps, lists, strings and numbers.
            builder.object(objectAdapter.read(jsonReader));
            break;
          }
          case "requester": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            builder.requester(longAdapter.read(jsonReader));
            break;
          }
          default:
            // Example: {"type":"x","requester":5,"extra":1} reads as type x with no object and
            // requester 5, and "extra" is skipped.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Action" + ")";
    }
  }
}
