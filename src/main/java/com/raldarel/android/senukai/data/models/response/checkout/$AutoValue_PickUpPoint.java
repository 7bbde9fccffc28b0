/*
 * Converts PickUpPoint values to and from JSON for Gson. write emits one object with eight keys in
 * a fixed order: id is always written, and a missing name, city, working hours or string is
 * written as null. read accepts the keys in any order, passes each known one to a PickUpPoint
 * builder and returns builder.build(). The nested city and working_hours values are handled by
 * whatever adapters Gson supplies for City and WorkingHours, so their JSON shape is decided there.
 * Adapters are fetched lazily and kept in volatile fields that write and read share.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.data.models.response.stores.WorkingHours;

import java.io.IOException;

/**
 * Adds the Gson adapter for PickUpPoint; the constructor only forwards its arguments.
 */
abstract class $AutoValue_PickUpPoint extends $$AutoValue_PickUpPoint {

  $AutoValue_PickUpPoint(
      long id,
      String name,
      City city,
      WorkingHours workingHours,
      String address,
      String comment,
      String imageUrl,
      String provider) {
    super(id, name, city, workingHours, address, comment, imageUrl, provider);
  }

  /**
   * One instance holds the Gson used for adapter lookups. The four cached adapters start as null
   * and are filled on first use.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PickUpPoint> {
    private final Gson gson;
    private volatile TypeAdapter<Long> long_adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<City> city_adapter;
    private volatile TypeAdapter<WorkingHours> workinghours_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PickUpPoint object) throws IOException {
      // A null PickUpPoint is written as a JSON null, the counterpart of read returning null for a
      // null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      {
        // The volatile field is read once into a local. If it is still null, the adapter is
        // fetched from Gson and stored for later calls, and concurrent first calls may each fetch
        // and store one.
        TypeAdapter<Long> long_adapter = this.long_adapter;
        if (long_adapter == null) {
          long_adapter = this.long_adapter = gson.getAdapter(Long.class);
        }
        // id is a primitive, so it is always written and has no null branch.
        long_adapter.write(jsonWriter, object.getId());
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
      jsonWriter.name("city");
      if (object.getCity() == null) {
        jsonWriter.nullValue();
      } else {
        // A non-null city is serialized by the adapter Gson resolves for City, not by this class.
        TypeAdapter<City> city_adapter = this.city_adapter;
        if (city_adapter == null) {
          city_adapter = this.city_adapter = gson.getAdapter(City.class);
        }
        city_adapter.write(jsonWriter, object.getCity());
      }
      // workingHours is stored under the key working_hours, the same spelling read matches on.
      jsonWriter.name("working_hours");
      if (object.getWorkingHours() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<WorkingHours> workinghours_adapter = this.workinghours_adapter;
        if (workinghours_adapter == null) {
          workinghours_adapter = this.workinghours_adapter = gson.getAdapter(WorkingHours.class);
        }
        workinghours_adapter.write(jsonWriter, object.getWorkingHours());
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
      // imageUrl is written under image_url, and read uses the same key, so the two stay in step.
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
      jsonWriter.name("provider");
      if (object.getProvider() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getProvider());
      }
      jsonWriter.endObject();
    }

    @Override
    public PickUpPoint read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level gives null. Otherwise the value must be an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      PickUpPoint.Builder builder = PickUpPoint.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and skipped without touching the builder. So
        // {"city":null} leaves the builder's city exactly as if the key were absent.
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
            builder.id(long_adapter.read(jsonReader));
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
          case "city": {
            // The City adapter reads the nested city value completely before the loop moves on to
            // the next key.
            TypeAdapter<City> city_adapter = this.city_adapter;
            if (city_adapter == null) {
              city_adapter = this.city_adapter = gson.getAdapter(City.class);
            }
            builder.city(city_adapter.read(jsonReader));
            break;
          }
          case "working_hours": {
            TypeAdapter<WorkingHours> workinghours_adapter = this.workinghours_adapter;
            if (workinghours_adapter == null) {
              workinghours_adapter = this.workinghours_adapter = gson.getAdapter(WorkingHours.class);
            }
            builder.workingHours(workinghours_adapter.read(jsonReader));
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
          case "comment": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.comment(string_adapter.read(jsonReader));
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
          case "provider": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.provider(string_adapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped along with their whole value, so fields this adapter does not
          // list are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // A duplicate key calls its setter again, so the last occurrence wins. build is called once,
      // after the closing brace.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(PickUpPoint)";
    }
  }
}
