/*
 * Adds Gson serialisation to the InfoState value. GsonTypeAdapter writes an InfoState as a JSON
 * object with the keys imageRes, imageColor, title, description and actions, and reads such an
 * object back through the Builder. The adapters for Integer, String and List<InfoAction> are
 * fetched from the Gson instance on first use and then cached. Reading defaults imageColor to 0,
 * skips unknown keys and null values, and leaves the checks for required fields to the Builder's
 * build.
 */
package com.raldarel.android.senukai.base.infostate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds the Gson adapter for InfoState; the constructor only forwards its arguments.
 */
abstract class $AutoValue_InfoState extends $$AutoValue_InfoState {

  $AutoValue_InfoState(
      int imageRes,
      int imageColor,
      String title,
      String description,
      List<InfoAction> actions) {
    super(imageRes, imageColor, title, description, actions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InfoState> {
    private final Gson gson;
    /**
     * Volatile so that an adapter cached by one thread is seen by others. Two threads racing may
     * both fetch it, and the last write stays.
     */
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<List<InfoAction>> list__infoAction_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    private TypeAdapter<Integer> intAdapter() {
      // The field is read once into a local, so the null check and the return see the same value.
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
      }
      return int__adapter;
    }

    private TypeAdapter<String> stringAdapter() {
      TypeAdapter<String> string_adapter = this.string_adapter;
      if (string_adapter == null) {
        string_adapter = this.string_adapter = gson.getAdapter(String.class);
      }
      return string_adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<List<InfoAction>> actionsAdapter() {
      TypeAdapter<List<InfoAction>> list__infoAction_adapter = this.list__infoAction_adapter;
      if (list__infoAction_adapter == null) {
        // getParameterized builds the generic List<InfoAction> type, so Gson picks an adapter that
        // knows the element type. The cast is unchecked because getAdapter is typed by the token's
        // wildcard.
        list__infoAction_adapter = this.list__infoAction_adapter = (TypeAdapter<List<InfoAction>>)
            gson.getAdapter(TypeToken.getParameterized(List.class, InfoAction.class));
      }
      return list__infoAction_adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, InfoState object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("imageRes");
      intAdapter().write(jsonWriter, object.getImageRes());
      jsonWriter.name("imageColor");
      intAdapter().write(jsonWriter, object.getImageColor());
      jsonWriter.name("title");
      stringAdapter().write(jsonWriter, object.getTitle());
      jsonWriter.name("description");
      // A null description is written as an explicit JSON null, so the key is always present in
      // the output.
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        stringAdapter().write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("actions");
      actionsAdapter().write(jsonWriter, object.getActions());
      jsonWriter.endObject();
    }

    @Override
    public InfoState read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // imageColor is preset to 0, so JSON that lacks it still builds; imageRes, title and actions
      // have no default. Example: {"imageRes":1,"title":"t","actions":[]} reads as imageColor 0
      // with a null description, while dropping "title" makes build throw IllegalStateException.
      InfoState.Builder builder = new $$AutoValue_InfoState.Builder().imageColor(0);
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so the field keeps its default or stays unset.
        // "title": null therefore counts as missing and never reaches the title setter, which
        // would throw a NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "imageRes": {
            builder.imageRes(intAdapter().read(jsonReader));
            break;
          }
          case "imageColor": {
            builder.imageColor(intAdapter().read(jsonReader));
            break;
          }
          case "title": {
            builder.title(stringAdapter().read(jsonReader));
            break;
          }
          case "description": {
            builder.description(stringAdapter().read(jsonReader));
            break;
          }
          case "actions": {
            builder.actions(actionsAdapter().read(jsonReader));
            break;
          }
          default: {
            // Unknown keys are consumed whole, nested objects and arrays included, so the reader
            // stays aligned for the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(InfoState)";
    }
  }
}
