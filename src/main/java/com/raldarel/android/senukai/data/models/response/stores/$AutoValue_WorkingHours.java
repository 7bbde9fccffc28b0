/*
 * Converts WorkingHours values to and from JSON with Gson: a holiday flag, a title and a list of
 * WorkingHourItem entries under the keys holiday, title and items. read fills a
 * WorkingHours.Builder key by key, skipping null values and unknown keys, and write emits the
 * three keys in that order. Each element of items goes through whatever adapter the same Gson
 * returns for WorkingHourItem, so nested items are parsed by that type's adapter.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_WorkingHours extends $$AutoValue_WorkingHours {

  /**
   * Forwards the three fields unchanged to $$AutoValue_WorkingHours.
   */
  public $AutoValue_WorkingHours(
      boolean holiday,
      @Nullable String title,
      @Nullable List<WorkingHourItem> items) {
    super(
        holiday,
        title,
        items);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WorkingHours> {

    private final Gson gson;
    private volatile TypeAdapter<Boolean> boolean__adapter;
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Holds the adapter for the parameterized list type. It is fetched through
     * TypeToken.getParameterized because List.class alone would lose the element type.
     */
    private volatile TypeAdapter<List<WorkingHourItem>> list__workingHourItem_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public WorkingHours read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields null rather than a built WorkingHours.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      WorkingHours.Builder builder = WorkingHours.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null is consumed so the reader moves on to the next key, and the field is left at
        // the builder's default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "holiday": {
            TypeAdapter<Boolean> adapter = boolean__adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Boolean.class);
              boolean__adapter = adapter;
            }
            // A null holiday value never gets here, so the Boolean passed to the builder is never
            // null.
            builder.holiday(adapter.read(jsonReader));
            break;
          }
          case "title": {
            TypeAdapter<String> adapter = string_adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              string_adapter = adapter;
            }
            builder.title(adapter.read(jsonReader));
            break;
          }
          case "items": {
            TypeAdapter<List<WorkingHourItem>> adapter = list__workingHourItem_adapter;
            if (adapter == null) {
              // The unchecked cast holds because the token describes exactly
              // List<WorkingHourItem>, while getAdapter is declared to return a wildcard type.
              adapter = (TypeAdapter<List<WorkingHourItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, WorkingHourItem.class));
              list__workingHourItem_adapter = adapter;
            }
            builder.items(adapter.read(jsonReader));
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Closing the object here leaves the reader just past it, which an enclosing list adapter
      // needs before it reads the next element.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, WorkingHours object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // holiday is always written. title and items are written as a null value when missing, while
      // an empty items list is written as an empty JSON array.
      jsonWriter.name("holiday");
      TypeAdapter<Boolean> holiday_adapter = boolean__adapter;
      if (holiday_adapter == null) {
        holiday_adapter = gson.getAdapter(Boolean.class);
        boolean__adapter = holiday_adapter;
      }
      holiday_adapter.write(jsonWriter, object.isHoliday());
      jsonWriter.name("title");
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> title_adapter = string_adapter;
        if (title_adapter == null) {
          title_adapter = gson.getAdapter(String.class);
          string_adapter = title_adapter;
        }
        title_adapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.name("items");
      if (object.getItems() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<WorkingHourItem>> items_adapter = list__workingHourItem_adapter;
        if (items_adapter == null) {
          items_adapter = (TypeAdapter<List<WorkingHourItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, WorkingHourItem.class));
          list__workingHourItem_adapter = items_adapter;
        }
        items_adapter.write(jsonWriter, object.getItems());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(WorkingHours)";
    }
  }
}
