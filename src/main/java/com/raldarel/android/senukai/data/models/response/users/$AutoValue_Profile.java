/*
 * Converts Profile values to and from JSON objects with three string keys, for whichever Gson
 * instance builds this adapter. write emits every key in a fixed order and writes an explicit JSON
 * null for each absent field. read accepts the keys in any order, ignores unknown keys, and leaves
 * a field untouched when its value is JSON null. Both directions share one String adapter, which
 * is fetched from the same Gson on first use and kept in a field. The constructor only forwards
 * the three nullable strings to the superclass.
 */
package com.raldarel.android.senukai.data.models.response.users;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Profile extends $$AutoValue_Profile {

  public $AutoValue_Profile(
      @Nullable String gender,
      @Nullable String birthDate,
      @Nullable String airshipContactId) {
    super(gender, birthDate, airshipContactId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Profile> {

    private final Gson gson;
    /**
     * Volatile, so an adapter stored by one thread is visible to others. If two threads race on
     * first use, both call getAdapter and the last store wins, which only costs a repeated lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, Profile object) throws IOException {
      // A null Profile becomes a bare JSON null rather than an empty object, which matches the
      // first check in read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("gender");
      if (object.getGender() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is copied into a local so that the null check and the write use the same
        // reference, even if another thread assigns the field in between.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getGender());
      }
      jsonWriter.name("birth_date");
      if (object.getBirthDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getBirthDate());
      }
      // The third field is stored under a JSON key that differs from its Java property name. read
      // must use the identical literal, or the value is dropped as an unknown key.
      jsonWriter.name("contact_salesforce_identifier");
      if (object.getAirshipContactId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getAirshipContactId());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Profile read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Profile.Builder builder = Profile.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped before the switch, so the builder keeps
        // its starting state for that field; for example {"gender":null} gives the same result as
        // {}.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "gender": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.gender(stringAdapter.read(jsonReader));
            break;
          }
          case "birth_date": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.birthDate(stringAdapter.read(jsonReader));
            break;
          }
          case "contact_salesforce_identifier": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.airshipContactId(stringAdapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Profile)";
    }

  }

}
