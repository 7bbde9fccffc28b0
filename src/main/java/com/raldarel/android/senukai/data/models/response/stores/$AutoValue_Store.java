/*
 * Converts Store values to and from JSON objects with Gson and forwards the nine store fields to
 * $$AutoValue_Store. GsonTypeAdapter.read walks the object key by key into a Store.Builder and
 * builds the Store once the object ends. write emits every field in a fixed order under the same
 * keys that read accepts. Both methods share per-type adapters that are fetched on first use and
 * kept in volatile fields, so the String adapter fetched for one field is reused by the other
 * string fields.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.cities.City;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Store extends $$AutoValue_Store {

  /**
   * Takes the fields in the same order as the superclass constructor and forwards them unchanged;
   * the reference-typed fields may be null.
   */
  public $AutoValue_Store(
      long id,
      @Nullable String name,
      @Nullable String address,
      double latitude,
      double longitude,
      @Nullable City city,
      @Nullable String phoneNumber,
      @Nullable String photoUrl,
      @Nullable List<WorkingHours> workingHours) {
    super(
        id,
        name,
        address,
        latitude,
        longitude,
        city,
        phoneNumber,
        photoUrl,
        workingHours);
  }

  /**
   * Keeps no state beyond the Gson instance and its cached adapters, so one instance can serve any
   * number of reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Store> {

    private final Gson gson;
    /**
     * Each cache field starts null and is filled the first time a field needs it. volatile makes a
     * filled value visible to other threads; if two threads race, getAdapter simply runs twice and
     * the later write wins.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Double> double__adapter;
    private volatile TypeAdapter<City> city_adapter;
    private volatile TypeAdapter<List<WorkingHours>> list__workingHours_adapter;
    private volatile TypeAdapter<Long> long__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Store read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null Store rather than a built one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Store.builder() presets id, latitude and longitude to 0, so if those keys are absent the
      // Store still builds with zeros.
      Store.Builder builder = Store.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and the key skipped, so the field keeps its builder default.
        // This also means the boxed Long and Double reads below never hand a null to builder.id,
        // latitude or longitude.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Keys match exactly and case-sensitively. A repeated key is read again and its last
          // value wins, because each case just calls the builder setter.
          case "id": {
            TypeAdapter<Long> adapter = long__adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Long.class);
              long__adapter = adapter;
            }
            builder.id(adapter.read(jsonReader));
            break;
          }
          case "name": {
            TypeAdapter<String> adapter = string_adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              string_adapter = adapter;
            }
            builder.name(adapter.read(jsonReader));
            break;
          }
          case "address": {
            TypeAdapter<String> adapter = string_adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              string_adapter = adapter;
            }
            builder.address(adapter.read(jsonReader));
            break;
          }
          case "latitude": {
            TypeAdapter<Double> adapter = double__adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Double.class);
              double__adapter = adapter;
            }
            builder.latitude(adapter.read(jsonReader));
            break;
          }
          case "longitude": {
            TypeAdapter<Double> adapter = double__adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Double.class);
              double__adapter = adapter;
            }
            builder.longitude(adapter.read(jsonReader));
            break;
          }
          case "city": {
            TypeAdapter<City> adapter = city_adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(City.class);
              city_adapter = adapter;
            }
            builder.city(adapter.read(jsonReader));
            break;
          }
          case "phone_number": {
            TypeAdapter<String> adapter = string_adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              string_adapter = adapter;
            }
            builder.phoneNumber(adapter.read(jsonReader));
            break;
          }
          case "cover_photo_url": {
            TypeAdapter<String> adapter = string_adapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              string_adapter = adapter;
            }
            builder.photoUrl(adapter.read(jsonReader));
            break;
          }
          case "working_hours": {
            TypeAdapter<List<WorkingHours>> adapter = list__workingHours_adapter;
            if (adapter == null) {
              // The list type is built with TypeToken.getParameterized so that Gson resolves an
              // adapter for List<WorkingHours> with its element type. The cast is unchecked
              // because getAdapter returns a wildcard-typed adapter.
              adapter = (TypeAdapter<List<WorkingHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, WorkingHours.class));
              list__workingHours_adapter = adapter;
            }
            builder.workingHours(adapter.read(jsonReader));
            break;
          }
          // An unknown key is skipped together with its whole value, nested objects included, so
          // extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject must follow the loop so the reader ends up after this object, where a caller
      // such as a list adapter expects the next element.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Store object) throws IOException {
      // A null Store is written as a JSON null, mirroring read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // id, latitude and longitude are primitives and are always written. Each nullable field
      // writes its key and then a null value; whether those null pairs appear in the output
      // depends on the writer's serializeNulls setting.
      jsonWriter.name("id");
      TypeAdapter<Long> id_adapter = long__adapter;
      if (id_adapter == null) {
        id_adapter = gson.getAdapter(Long.class);
        long__adapter = id_adapter;
      }
      id_adapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> name_adapter = string_adapter;
        if (name_adapter == null) {
          name_adapter = gson.getAdapter(String.class);
          string_adapter = name_adapter;
        }
        name_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("address");
      if (object.getAddress() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> address_adapter = string_adapter;
        if (address_adapter == null) {
          address_adapter = gson.getAdapter(String.class);
          string_adapter = address_adapter;
        }
        address_adapter.write(jsonWriter, object.getAddress());
      }
      jsonWriter.name("latitude");
      TypeAdapter<Double> latitude_adapter = double__adapter;
      if (latitude_adapter == null) {
        latitude_adapter = gson.getAdapter(Double.class);
        double__adapter = latitude_adapter;
      }
      latitude_adapter.write(jsonWriter, object.getLatitude());
      jsonWriter.name("longitude");
      TypeAdapter<Double> longitude_adapter = double__adapter;
      if (longitude_adapter == null) {
        longitude_adapter = gson.getAdapter(Double.class);
        double__adapter = longitude_adapter;
      }
      longitude_adapter.write(jsonWriter, object.getLongitude());
      jsonWriter.name("city");
      if (object.getCity() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<City> city_adapter_ = city_adapter;
        if (city_adapter_ == null) {
          city_adapter_ = gson.getAdapter(City.class);
          city_adapter = city_adapter_;
        }
        city_adapter_.write(jsonWriter, object.getCity());
      }
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> phoneNumber_adapter = string_adapter;
        if (phoneNumber_adapter == null) {
          phoneNumber_adapter = gson.getAdapter(String.class);
          string_adapter = phoneNumber_adapter;
        }
        phoneNumber_adapter.write(jsonWriter, object.getPhoneNumber());
      }
      // The keys here are fixed strings and are not read from the @SerializedName annotations on
      // Store, so a change to one must be made in both places.
      jsonWriter.name("cover_photo_url");
      if (object.getPhotoUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> photoUrl_adapter = string_adapter;
        if (photoUrl_adapter == null) {
          photoUrl_adapter = gson.getAdapter(String.class);
          string_adapter = photoUrl_adapter;
        }
        photoUrl_adapter.write(jsonWriter, object.getPhotoUrl());
      }
      jsonWriter.name("working_hours");
      if (object.getWorkingHours() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<WorkingHours>> workingHours_adapter = list__workingHours_adapter;
        if (workingHours_adapter == null) {
          workingHours_adapter = (TypeAdapter<List<WorkingHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, WorkingHours.class));
          list__workingHours_adapter = workingHours_adapter;
        }
        workingHours_adapter.write(jsonWriter, object.getWorkingHours());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // Names only the adapted type, for use in logs and error messages; it does not describe any
      // particular Store.
      return "TypeAdapter(Store)";
    }
  }
}
