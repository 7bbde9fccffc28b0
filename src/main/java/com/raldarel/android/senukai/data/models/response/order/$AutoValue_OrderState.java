/*
 * Adds Gson JSON conversion for OrderState, mapping the current state to the "current" key and the
 * state list to "items". write emits both keys in that order, and read walks the object key by key
 * into an OrderState.Builder before building. The String and List<String> adapters are requested
 * from the Gson instance on first use. They are then kept in volatile fields that write and read
 * share.
 */
package com.raldarel.android.senukai.data.models.response.order;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_OrderState extends $$AutoValue_OrderState {

  public $AutoValue_OrderState(
      @Nullable String currentState,
      @Nullable List<String> states) {
    super(currentState, states);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OrderState> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * A List<String> adapter needs the element type, which a class literal can't carry. That is
     * why the adapter is looked up through TypeToken.getParameterized and cast unchecked.
     */
    private volatile TypeAdapter<List<String>> stringListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked", "RedundantCast"})
    public void write(JsonWriter jsonWriter, OrderState object) throws IOException {
      // A null OrderState is written as JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("current");
      if (object.getCurrentState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCurrentState());
      }
      jsonWriter.name("items");
      if (object.getStates() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
        if (stringListAdapter == null) {
          // getAdapter returns TypeAdapter<?> for a parameterized token, so this cast is
          // unchecked; the suppressions on the method cover it.
          this.stringListAdapter = stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        stringListAdapter.write(jsonWriter, object.getStates());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public OrderState read(JsonReader jsonReader) throws IOException {
      // A JSON null where an object is expected yields null instead of an OrderState.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      OrderState.Builder builder = OrderState.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and left unset. For example, {"current": null, "items": ["a"]}
        // gives a null current state and the list ["a"].
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "current": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.currentState(stringAdapter.read(jsonReader));
            break;
          }
          case "items": {
            TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
            if (stringListAdapter == null) {
              this.stringListAdapter = stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            builder.states(stringListAdapter.read(jsonReader));
            break;
          }
          // Unknown keys have their values skipped, so new server fields don't break reading.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Closes the object so the reader is positioned after it for the caller.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(OrderState)";
    }
  }
}
