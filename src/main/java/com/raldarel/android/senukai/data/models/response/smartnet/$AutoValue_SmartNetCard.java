/*
 * Adds Gson JSON conversion for SmartNetCard. GsonTypeAdapter writes all eight properties under
 * their snake_case keys and reads them back into SmartNetCard.builder(), ending with build(),
 * which throws when id was never set. Nested physical_card and barcode values are handed to
 * whatever adapters the Gson instance returns for PhysicalCard and Barcode, so their handling
 * lives with those types. The four delegate adapters are looked up on first use and cached in
 * fields for later calls.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SmartNetCard extends $$AutoValue_SmartNetCard {
  public $AutoValue_SmartNetCard(
      long id,
      @Nullable String cardNumber,
      @Nullable String shortCardNumber,
      @Nullable String state,
      @Nullable String balanceString,
      @Nullable String managePhysicalCardUrl,
      @Nullable PhysicalCard physicalCard,
      @Nullable Barcode barcode) {
    super(id, cardNumber, shortCardNumber, state, balanceString, managePhysicalCardUrl, physicalCard, barcode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SmartNetCard> {

    private final Gson gson;
    /**
     * Shared by all five string properties. Each volatile cache is filled by the first read or
     * write that needs it, and a race between threads only repeats the lookup on the same Gson.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<PhysicalCard> physicalCard_adapter;
    private volatile TypeAdapter<Barcode> barcode_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, SmartNetCard object) throws IOException {
      // A null card is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id has no null branch because getId returns a primitive. It is boxed to Long for the
      // adapter and written even when it is 0.
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        long__adapter = gson.getAdapter(Long.class);
        this.long__adapter = long__adapter;
      }
      long__adapter.write(jsonWriter, object.getId());
      jsonWriter.name("card_number");
      // A nullable property goes through nullValue when it is absent; with serializeNulls off on
      // the writer, the key is dropped as well.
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
      jsonWriter.name("short_card_number");
      if (object.getShortCardNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getShortCardNumber());
      }
      jsonWriter.name("state");
      if (object.getState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getState());
      }
      jsonWriter.name("formatted_account_balance");
      if (object.getBalanceString() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getBalanceString());
      }
      jsonWriter.name("manage_smart_card_url");
      if (object.getManagePhysicalCardUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.getManagePhysicalCardUrl());
      }
      jsonWriter.name("physical_card");
      // Delegates to Gson's PhysicalCard adapter instead of writing the fields here, so the nested
      // shape follows whatever that adapter does.
      if (object.getPhysicalCard() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PhysicalCard> physicalCard_adapter = this.physicalCard_adapter;
        if (physicalCard_adapter == null) {
          physicalCard_adapter = gson.getAdapter(PhysicalCard.class);
          this.physicalCard_adapter = physicalCard_adapter;
        }
        physicalCard_adapter.write(jsonWriter, object.getPhysicalCard());
      }
      jsonWriter.name("barcode");
      if (object.getBarcode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Barcode> barcode_adapter = this.barcode_adapter;
        if (barcode_adapter == null) {
          barcode_adapter = gson.getAdapter(Barcode.class);
          this.barcode_adapter = barcode_adapter;
        }
        barcode_adapter.write(jsonWriter, object.getBarcode());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public SmartNetCard read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole card returns null, so callers must handle a null result.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SmartNetCard.Builder builder = SmartNetCard.builder();
      // Keys may arrive in any order. A key repeated in the input overwrites the earlier value,
      // because each case simply calls the setter again.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are skipped before the switch, so a JSON null id counts as missing. For
        // example, {"id":null} ends in IllegalStateException "Missing required properties: id".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
      case "id":
            {
              TypeAdapter<Long> long__adapter = this.long__adapter;
              if (long__adapter == null) {
                long__adapter = gson.getAdapter(Long.class);
                this.long__adapter = long__adapter;
              }
              // The Long from the adapter is unboxed into builder.id(long). It cannot be null
              // here, because null values were filtered out above.
              builder.id(long__adapter.read(jsonReader));
              break;
            }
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
      case "short_card_number":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.shortCardNumber(string_adapter.read(jsonReader));
              break;
            }
      case "state":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.state(string_adapter.read(jsonReader));
              break;
            }
      case "formatted_account_balance":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.balanceString(string_adapter.read(jsonReader));
              break;
            }
      case "manage_smart_card_url":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.managePhysicalCardUrl(string_adapter.read(jsonReader));
              break;
            }
      // Nested objects are parsed by Gson's PhysicalCard adapter. Nothing here catches its
      // exceptions, so a malformed nested value fails the read of the whole card.
      case "physical_card":
            {
              TypeAdapter<PhysicalCard> physicalCard_adapter = this.physicalCard_adapter;
              if (physicalCard_adapter == null) {
                physicalCard_adapter = gson.getAdapter(PhysicalCard.class);
                this.physicalCard_adapter = physicalCard_adapter;
              }
              builder.physicalCard(physicalCard_adapter.read(jsonReader));
              break;
            }
      case "barcode":
            {
              TypeAdapter<Barcode> barcode_adapter = this.barcode_adapter;
              if (barcode_adapter == null) {
                barcode_adapter = gson.getAdapter(Barcode.class);
                this.barcode_adapter = barcode_adapter;
              }
              builder.barcode(barcode_adapter.read(jsonReader));
              break;
            }
      // Unknown keys are skipped whole. For example, {"id":7,"extra":{"a":1},"state":"x"} yields
      // id 7, state x and every other field null.
      default:
            jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    // Throws IllegalStateException when no non-null id appeared, as with {"card_number":"1"}.
    return builder.build();
  }

  @Override
  public String toString() {
    return "TypeAdapter(SmartNetCard)";
  }
}

}
