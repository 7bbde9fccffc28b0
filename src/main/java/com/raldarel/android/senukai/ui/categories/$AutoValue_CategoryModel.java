/*
 * Reads and writes CategoryModel with Gson as a JSON object with "operation" and "name" keys.
 * Reading goes through the builder, so a missing key, or a JSON null for either key, ends in an
 * IllegalStateException from build rather than a half-filled model. The adapters for the two field
 * types are looked up from the Gson instance on first use and then cached.
 */
package com.raldarel.android.senukai.ui.categories;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.filters.Operation;

import java.io.IOException;

abstract class $AutoValue_CategoryModel extends $$AutoValue_CategoryModel {

  $AutoValue_CategoryModel(
      Operation operation,
      String name) {
    super(operation, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CategoryModel> {
    public final Gson gson;
    /**
     * Volatile caches. Because each use reads the field into a local first, two threads may both
     * look up an adapter, which only repeats the same lookup.
     */
    public volatile TypeAdapter<Operation> operationAdapter;
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, CategoryModel object) throws IOException {
      // A null model is written as JSON null, and read turns JSON null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("operation");
      TypeAdapter<Operation> operationAdapter = this.operationAdapter;
      if (operationAdapter == null) {
        this.operationAdapter = operationAdapter = gson.getAdapter(Operation.class);
      }
      operationAdapter.write(jsonWriter, object.getOperation());
      jsonWriter.name("name");
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      stringAdapter.write(jsonWriter, object.getName());
      jsonWriter.endObject();
    }

    @Override
    public CategoryModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CategoryModel.Builder builder = CategoryModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped instead of being passed to the builder, whose setters would
        // throw a NullPointerException. The key then counts as unset.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "operation": {
            TypeAdapter<Operation> operationAdapter = this.operationAdapter;
            if (operationAdapter == null) {
              this.operationAdapter = operationAdapter = gson.getAdapter(Operation.class);
            }
            builder.operation(operationAdapter.read(jsonReader));
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.name(stringAdapter.read(jsonReader));
            break;
          }
          default: {
            // Unknown keys are skipped. Example: {'name':'A','x':1} reads the name, skips x, and
            // build fails listing operation.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(CategoryModel)";
    }
  }
}
