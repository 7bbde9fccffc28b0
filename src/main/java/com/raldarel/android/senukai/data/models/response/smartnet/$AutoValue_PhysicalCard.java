/*
 * Adds Gson JSON conversion for PhysicalCard. The nested GsonTypeAdapter maps the single
 * card_number key to and from the value and builds results through PhysicalCard.builder(). It
 * delegates string handling to an adapter looked up from Gson on first use.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PhysicalCard extends $$AutoValue_PhysicalCard {
  public $AutoValue_PhysicalCard(
      @Nullable String cardNumber) {
    super(cardNumber);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PhysicalCard> {

    private final Gson gson;
    /**
     * Cached after the first lookup and volatile so the reference is visible across threads; a
     * race between threads only repeats the lookup.
     */
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PhysicalCard object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("card_number");
      // A null number goes through nullValue, which drops the key as well when the writer's
      // serializeNulls setting is off.
      if (object.getCardNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getCardNumber());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public PhysicalCard read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value returns null instead of an empty PhysicalCard.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      PhysicalCard.Builder builder = PhysicalCard.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped, so {"card_number":null} and {} both give a card whose number is
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
      case "card_number":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.cardNumber(string_adapter.read(jsonReader));
              break;
            }
      // Any other key is skipped whole, whatever its value holds.
      default:
            jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    return builder.build();
  }

  @Override
  public String toString() {
    return "TypeAdapter(PhysicalCard)";
  }
}

}
