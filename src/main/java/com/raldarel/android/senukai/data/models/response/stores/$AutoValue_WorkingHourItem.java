/*
 * Converts WorkingHourItem values to and from JSON with Gson, where the keys left, right and
 * marked_red hold weekDays, time and markedRed. read fills a WorkingHourItem.Builder from those
 * keys and skips null values and unknown keys. write emits all three keys in that order. One
 * String adapter and one Boolean adapter are fetched on first use and shared across fields and
 * calls.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_WorkingHourItem extends $$AutoValue_WorkingHourItem {

  /**
   * Forwards the three fields unchanged to $$AutoValue_WorkingHourItem.
   */
  public $AutoValue_WorkingHourItem(
      @Nullable String weekDays,
      @Nullable String time,
      boolean markedRed) {
    super(
        weekDays,
        time,
        markedRed);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WorkingHourItem> {

    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public WorkingHourItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys that are absent, or present with a null value, are never passed to the builder, so
      // their final values depend on WorkingHourItem.builder().
      WorkingHourItem.Builder builder = WorkingHourItem.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // left maps to weekDays and right maps to time by position only, so JSON that swaps the
          // two keys swaps the two fields.
          case "left": {
            TypeAdapter<String> adapter = string_adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              string_adapter = adapter;
            }
            builder.weekDays(adapter.read(jsonReader));
            break;
          }
          case "right": {
            TypeAdapter<String> adapter = string_adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              string_adapter = adapter;
            }
            builder.time(adapter.read(jsonReader));
            break;
          }
          case "marked_red": {
            TypeAdapter<Boolean> adapter = boolean__adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Boolean.class);
              boolean__adapter = adapter;
            }
            // A JSON null never reaches this read because nulls are skipped above, so the Boolean
            // passed to the builder is never null.
            builder.markedRed(adapter.read(jsonReader));
            break;
          }
          // Any other key is skipped together with its value, including nested arrays or objects.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public void write(JsonWriter jsonWriter, WorkingHourItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // weekDays and time are written as a null value under their key when missing. marked_red is
      // always written as true or false.
      jsonWriter.name("left");
      if (object.getWeekDays() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> weekDays_adapter = string_adapter;
        if (weekDays_adapter == null) {
          weekDays_adapter = gson.getAdapter(String.class);
          string_adapter = weekDays_adapter;
        }
        weekDays_adapter.write(jsonWriter, object.getWeekDays());
      }
      jsonWriter.name("right");
      if (object.getTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> time_adapter = string_adapter;
        if (time_adapter == null) {
          time_adapter = gson.getAdapter(String.class);
          string_adapter = time_adapter;
        }
        time_adapter.write(jsonWriter, object.getTime());
      }
      jsonWriter.name("marked_red");
      TypeAdapter<Boolean> markedRed_adapter = boolean__adapter;
      if (markedRed_adapter == null) {
        markedRed_adapter = gson.getAdapter(Boolean.class);
        boolean__adapter = markedRed_adapter;
      }
      markedRed_adapter.write(jsonWriter, object.isMarkedRed());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(WorkingHourItem)";
    }
  }
}
