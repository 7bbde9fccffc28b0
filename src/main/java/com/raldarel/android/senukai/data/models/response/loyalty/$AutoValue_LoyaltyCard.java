/*
 * Converts a LoyaltyCard to and from JSON through a Gson TypeAdapter, and passes constructor
 * arguments up unchanged to the value class. Writing emits the fourteen properties under fixed
 * snake_case keys in one order. Reading walks an object's keys in any order, feeds matching values
 * into LoyaltyCard.builder() and then calls build(). The adapter keeps the Gson instance it was
 * given and fetches the String, Double and LoyaltyProgram adapters from it the first time each is
 * needed, storing them for later calls. Because build() requires nothing, reading never fails over
 * absent keys.
 */
package com.raldarel.android.senukai.data.models.response.loyalty;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for LoyaltyCard; the constructor only forwards its arguments.
 */
abstract class $AutoValue_LoyaltyCard extends $$AutoValue_LoyaltyCard {

  $AutoValue_LoyaltyCard(
      String id,
      String type,
      String name,
      String state,
      String maskedNumber,
      String email,
      String phoneNumber,
      String address,
      String birthDate,
      String imageUrl,
      Double balance,
      LoyaltyProgram loyaltyProgram,
      String createdAt,
      String updatedAt) {
    super(id, type, name, state, maskedNumber, email, phoneNumber, address, birthDate, imageUrl, balance, loyaltyProgram, createdAt, updatedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoyaltyCard> {
    /**
     * Supplies the per-type adapters; the nested program uses whatever adapter this Gson has for
     * LoyaltyProgram.
     */
    private final Gson gson;
    /**
     * The cached adapters are null until first used. They are volatile, so a value stored by one
     * thread is seen by others; two threads may still both call getAdapter on first use, and the
     * later store simply replaces the earlier one.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Double> double_adapter;
    private volatile TypeAdapter<LoyaltyProgram> loyaltyprogram_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, LoyaltyCard object) throws IOException {
      // A null card is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written in a fixed order, even when its property is null. A null property
      // goes through nullValue(), so whether the key appears in the output depends on the writer's
      // serialize-nulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the cache into a local so the volatile field is read once on the common path, and
        // fills the cache from Gson only on first use; the same pattern repeats for every property
        // below.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("state");
      if (object.getState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getState());
      }
      jsonWriter.name("masked_number");
      if (object.getMaskedNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getMaskedNumber());
      }
      jsonWriter.name("email");
      if (object.getEmail() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getEmail());
      }
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getPhoneNumber());
      }
      jsonWriter.name("address");
      if (object.getAddress() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getAddress());
      }
      jsonWriter.name("birth_date");
      if (object.getBirthDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getBirthDate());
      }
      jsonWriter.name("image_url");
      if (object.getImageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getImageUrl());
      }
      // balance goes through the Double adapter, so a stored 12.5 is written as the JSON number
      // 12.5.
      jsonWriter.name("balance");
      if (object.getBalance() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> double_adapter = this.double_adapter;
        if (double_adapter == null) {
          double_adapter = this.double_adapter = gson.getAdapter(Double.class);
        }
        double_adapter.write(jsonWriter, object.getBalance());
      }
      // The nested program is written as whatever JSON the LoyaltyProgram adapter from Gson
      // produces.
      jsonWriter.name("loyalty_program");
      if (object.getLoyaltyProgram() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LoyaltyProgram> loyaltyprogram_adapter = this.loyaltyprogram_adapter;
        if (loyaltyprogram_adapter == null) {
          loyaltyprogram_adapter = this.loyaltyprogram_adapter = gson.getAdapter(LoyaltyProgram.class);
        }
        loyaltyprogram_adapter.write(jsonWriter, object.getLoyaltyProgram());
      }
      jsonWriter.name("created_at");
      if (object.getCreatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getUpdatedAt());
      }
      jsonWriter.endObject();
    }

    @Override
    public LoyaltyCard read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null card. The null token must be consumed so
      // the reader stays correctly positioned for whatever the caller reads next.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Values collect in the builder, so keys may arrive in any order, and a key seen twice keeps
      // its last value.
      LoyaltyCard.Builder builder = LoyaltyCard.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is skipped after the null is consumed, which leaves that
        // property unset and therefore null; this also keeps nulls away from the typed adapters.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive on the snake_case keys, which must stay in step
        // with the keys used in write and in the @SerializedName values.
        switch (_name) {
          case "id": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.id(string_adapter.read(jsonReader));
            break;
          }
          case "type": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.type(string_adapter.read(jsonReader));
            break;
          }
          case "name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.name(string_adapter.read(jsonReader));
            break;
          }
          case "state": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.state(string_adapter.read(jsonReader));
            break;
          }
          case "masked_number": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.maskedNumber(string_adapter.read(jsonReader));
            break;
          }
          case "email": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.email(string_adapter.read(jsonReader));
            break;
          }
          case "phone_number": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.phoneNumber(string_adapter.read(jsonReader));
            break;
          }
          case "address": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.address(string_adapter.read(jsonReader));
            break;
          }
          case "birth_date": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.birthDate(string_adapter.read(jsonReader));
            break;
          }
          case "image_url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.imageUrl(string_adapter.read(jsonReader));
            break;
          }
          // balance accepts what Gson's Double adapter accepts; a value that is not a number makes
          // the read throw instead of leaving balance null.
          case "balance": {
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
              double_adapter = this.double_adapter = gson.getAdapter(Double.class);
            }
            builder.balance(double_adapter.read(jsonReader));
            break;
          }
          case "loyalty_program": {
            TypeAdapter<LoyaltyProgram> loyaltyprogram_adapter = this.loyaltyprogram_adapter;
            if (loyaltyprogram_adapter == null) {
              loyaltyprogram_adapter = this.loyaltyprogram_adapter = gson.getAdapter(LoyaltyProgram.class);
            }
            builder.loyaltyProgram(loyaltyprogram_adapter.read(jsonReader));
            break;
          }
          case "created_at": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.createdAt(string_adapter.read(jsonReader));
            break;
          }
          case "updated_at": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.updatedAt(string_adapter.read(jsonReader));
            break;
          }
          // An unknown key has its whole value skipped, nested objects included, so extra fields
          // do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace before building. For example,
      // {"id":"7","balance":null,"extra":1} yields a card with id "7" and every other property
      // null.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(LoyaltyCard)";
    }
  }
}
