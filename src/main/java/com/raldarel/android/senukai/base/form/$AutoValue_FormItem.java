/*
 * Adds Gson JSON support for FormItem: GsonTypeAdapter writes a FormItem as a JSON object with
 * identifier, viewType, title, description and object keys. It reads one back by feeding the keys
 * it finds into FormItem.builder(), so build() enforces the required properties. The constructor
 * only passes its arguments up to the value class.
 */
package com.raldarel.android.senukai.base.form;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FormItem extends $$AutoValue_FormItem {

  public $AutoValue_FormItem(
      String identifier,
      int viewType,
      String title,
      String description,
      @Nullable Object object) {
    super(identifier, viewType, title, description, object);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FormItem> {

    private final Gson gson;
    /**
     * Delegate adapters are fetched from the Gson instance on first use and cached. volatile makes
     * a cached adapter visible across threads, and a race only repeats the lookup for the same
     * type.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Object> objectAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override public void write(JsonWriter jsonWriter, FormItem object) throws IOException {
      // A null FormItem is written as JSON null rather than as an empty object, and read() turns
      // that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("identifier");
      if (object.getIdentifier() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          this.stringAdapter = adapter = this.gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getIdentifier());
      }
      jsonWriter.name("viewType");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
      }
      // viewType is always written, boxed through the Integer adapter, since an int cannot be
      // null.
      integerAdapter.write(jsonWriter, object.getViewType());
      jsonWriter.name("title");
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          this.stringAdapter = adapter = this.gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.name("description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          this.stringAdapter = adapter = this.gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("object");
      if (object.getObject() == null) {
        jsonWriter.nullValue();
      } else {
        // A present payload goes through Gson's adapter for Object, which serializes it by its
        // runtime class.
        TypeAdapter<Object> adapter = this.objectAdapter;
        if (adapter == null) {
          this.objectAdapter = adapter = this.gson.getAdapter(Object.class);
        }
        adapter.write(jsonWriter, object.getObject());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override public FormItem read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and yields null, mirroring write().
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      FormItem.Builder builder = FormItem.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and skipped, which leaves that builder
        // property unset. For a required property, build() then throws; for example, "identifier":
        // null is reported as a missing identifier.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "identifier": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              this.stringAdapter = adapter = this.gson.getAdapter(String.class);
            }
            builder.identifier(adapter.read(jsonReader));
            break;
          }
          case "viewType": {
            TypeAdapter<Integer> adapter = this.integerAdapter;
            if (adapter == null) {
              this.integerAdapter = adapter = this.gson.getAdapter(Integer.class);
            }
            // The Integer value is unboxed into the builder's int setter; nulls never reach this
            // point because they were skipped above.
            builder.viewType(adapter.read(jsonReader));
            break;
          }
          case "title": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              this.stringAdapter = adapter = this.gson.getAdapter(String.class);
            }
            builder.title(adapter.read(jsonReader));
            break;
          }
          case "description": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              this.stringAdapter = adapter = this.gson.getAdapter(String.class);
            }
            builder.description(adapter.read(jsonReader));
            break;
          }
          case "object": {
            TypeAdapter<Object> adapter = this.objectAdapter;
            if (adapter == null) {
              this.objectAdapter = adapter = this.gson.getAdapter(Object.class);
            }
            // Reading with the Object adapter produces generic JSON values such as maps, lists,
            // strings or numbers, not the payload's original class.
            builder.object(adapter.read(jsonReader));
            break;
          }
          default: {
            // Unknown keys are skipped, so extra fields in the JSON do not cause a failure.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws an IllegalStateException naming each required property that never appeared. A
      // duplicate key overwrites the earlier value in the builder.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(FormItem)";
    }
  }

}
