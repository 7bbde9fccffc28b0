/*
 * Reads and writes Address as a flat JSON object with fifteen keys, for Gson. Writing emits every
 * key in a fixed order, from id to updated_at, and puts an explicit null for any absent value, so
 * each non-null Address yields all fifteen keys. Reading accepts keys in any order, fills
 * Address.builder() and calls build() at the end. Three delegate adapters, for Long, City and
 * String, are looked up from the Gson instance on first need. Each is then reused by every field
 * of its type and across calls.
 */
package com.raldarel.android.senukai.data.models.response.addresses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.cities.City;

import java.io.IOException;

/**
 * Adds the Gson adapter for Address; the constructor only forwards its arguments.
 */
abstract class $AutoValue_Address extends $$AutoValue_Address {

  /**
   * Arguments follow the order of Address's getters and are forwarded unchanged to the parent
   * constructor.
   */
  $AutoValue_Address(
      long id,
      City city,
      String street,
      String postalCode,
      String firstName,
      String lastName,
      String phoneNumber,
      String companyName,
      String companyAddress,
      String companyCode,
      String companyVatCode,
      String comment,
      String type,
      String createdAt,
      String updatedAt) {
    super(id, city, street, postalCode, firstName, lastName, phoneNumber, companyName, companyAddress, companyCode, companyVatCode, comment, type, createdAt, updatedAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Address> {
    private final Gson gson;
    /**
     * Boxed adapter for the primitive id. The write path autoboxes getId() into it, and the read
     * path unboxes its result.
     */
    private volatile TypeAdapter<Long> long_adapter;
    /**
     * Delegate for the nested City, so the city's JSON shape is whatever Gson's City adapter
     * produces.
     */
    private volatile TypeAdapter<City> city_adapter;
    /**
     * One String adapter serves all thirteen text fields. Whichever field first needs it stores it
     * here for the rest.
     */
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Address object) throws IOException {
      // A null Address becomes a JSON null in place of the object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      {
        // id has no null branch because a long cannot be null. An Address from empty() is written
        // with id 0.
        TypeAdapter<Long> long_adapter = this.long_adapter;
        if (long_adapter == null) {
          long_adapter = this.long_adapter = gson.getAdapter(Long.class);
        }
        long_adapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("city");
      // From here on, every field is guarded the same way: a null value is written as JSON null
      // instead of being dropped, so readers always find the key.
      if (object.getCity() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<City> city_adapter = this.city_adapter;
        if (city_adapter == null) {
          city_adapter = this.city_adapter = gson.getAdapter(City.class);
        }
        city_adapter.write(jsonWriter, object.getCity());
      }
      jsonWriter.name("street");
      if (object.getStreet() == null) {
        jsonWriter.nullValue();
      } else {
        // The shared field is copied into a local once, so the null check and the write call use
        // the same reference even if another thread stores the adapter meanwhile.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getStreet());
      }
      // Keys here are snake_case and must match both the @SerializedName values on Address and the
      // case labels in read. If they differ, a written field is not read back.
      jsonWriter.name("postal_code");
      if (object.getPostalCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getPostalCode());
      }
      jsonWriter.name("first_name");
      if (object.getFirstName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getFirstName());
      }
      jsonWriter.name("last_name");
      if (object.getLastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getLastName());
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
      // company_name is what Address.getFormattedTitle shows first. A null or empty value here
      // makes it fall back to first and last name.
      jsonWriter.name("company_name");
      if (object.getCompanyName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCompanyName());
      }
      jsonWriter.name("company_address");
      if (object.getCompanyAddress() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCompanyAddress());
      }
      jsonWriter.name("company_code");
      if (object.getCompanyCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCompanyCode());
      }
      jsonWriter.name("company_vat_code");
      if (object.getCompanyVatCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCompanyVatCode());
      }
      jsonWriter.name("comment");
      if (object.getComment() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getComment());
      }
      // type is written exactly as stored. Address compares it with "company" to choose the icon.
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
      // The timestamps stay strings and are not parsed, so any format in the input passes through
      // unchanged both ways.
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
      // The object is closed only after all fifteen name and value pairs, so the output always has
      // the same key order.
      jsonWriter.endObject();
    }

    @Override
    public Address read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null Address, not an empty one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // builder() presets id to 0, so an object without an id key still builds.
      Address.Builder builder = Address.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null under any key is consumed and skipped. Without this, a null id read by the Long
        // adapter would be unboxed into builder.id(long) and throw NullPointerException. Skipped
        // keys keep their builder state.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> long_adapter = this.long_adapter;
            if (long_adapter == null) {
              long_adapter = this.long_adapter = gson.getAdapter(Long.class);
            }
            // The Long result is unboxed into the long setter; for example {"id": 7} sets id to 7.
            // A null never reaches this line, because of the check above.
            builder.id(long_adapter.read(jsonReader));
            break;
          }
          case "city": {
            TypeAdapter<City> city_adapter = this.city_adapter;
            if (city_adapter == null) {
              city_adapter = this.city_adapter = gson.getAdapter(City.class);
            }
            // The City adapter consumes the whole nested object before the loop moves on to the
            // next key.
            builder.city(city_adapter.read(jsonReader));
            break;
          }
          case "street": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.street(string_adapter.read(jsonReader));
            break;
          }
          // Every text key below uses the same cached String adapter; only the builder setter
          // differs.
          case "postal_code": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.postalCode(string_adapter.read(jsonReader));
            break;
          }
          case "first_name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.firstName(string_adapter.read(jsonReader));
            break;
          }
          case "last_name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.lastName(string_adapter.read(jsonReader));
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
          case "company_name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.companyName(string_adapter.read(jsonReader));
            break;
          }
          case "company_address": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.companyAddress(string_adapter.read(jsonReader));
            break;
          }
          case "company_code": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.companyCode(string_adapter.read(jsonReader));
            break;
          }
          case "company_vat_code": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.companyVatCode(string_adapter.read(jsonReader));
            break;
          }
          case "comment": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.comment(string_adapter.read(jsonReader));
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
          // created_at feeds Address.dateDescending, which orders addresses by comparing these
          // strings as text.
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
          // Unknown keys are skipped in full, nested arrays and objects included, so new fields in
          // the input are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys never seen leave id at 0 and the @Nullable properties unset, which an AutoValue
      // builder treats as null.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Address)";
    }
  }
}
