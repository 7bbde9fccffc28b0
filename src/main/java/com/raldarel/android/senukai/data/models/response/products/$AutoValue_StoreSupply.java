/*
 * Maps store JSON with snake_case keys such as phone_number and low_stock to StoreSupply objects
 * and back through Gson. write emits all nine keys in a fixed order and writes JSON null for a
 * null string. The id, low_stock, latitude and longitude values have no null check. read accepts
 * keys in any order, skips null values and unknown keys, and feeds each value into a
 * StoreSupply.Builder before building. Adapters are looked up from Gson on first use and cached
 * per value type, so the five string fields share one String adapter and the two coordinates share
 * one Double adapter.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_StoreSupply extends $$AutoValue_StoreSupply {

  public $AutoValue_StoreSupply(
      final long id,
      @Nullable
      final String name,
      @Nullable
      final String address,
      @Nullable
      final String city,
      @Nullable
      final String phoneNumber,
      @Nullable
      final String url,
      final boolean lowStock,
      final double latitude,
      final double longitude) {
    super(id, name, address, city, phoneNumber, url, lowStock, latitude, longitude);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StoreSupply> {
    private final Gson gson;
    /**
     * Each of these fields caches one adapter per value type and stays null until a field of that
     * type is first written or read.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;

    public GsonTypeAdapter(Gson gson) {

      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, StoreSupply object) throws IOException {
      if (object == null) {
          jsonWriter.nullValue();
          return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id is passed as a long, so it is boxed to Long for the adapter and always written as a
      // number.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      // A null string is still written under its key as JSON null, so every key appears in the
      // output.
      if (object.getName() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("address");
      if (object.getAddress() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getAddress());
      }
      jsonWriter.name("city");
      if (object.getCity() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCity());
      }
      // The key is "phone_number" while the builder method is phoneNumber; read uses the same key.
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPhoneNumber());
      }
      jsonWriter.name("url");
      if (object.getUrl() == null) {
          jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUrl());
      }
      // low_stock is passed through the Boolean adapter and always written as true or false.
      jsonWriter.name("low_stock");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isLowStock());
      jsonWriter.name("latitude");
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        this.doubleAdapter = doubleAdapter = this.gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getLatitude());
      jsonWriter.name("longitude");
      // The local is named doubleAdapter1 only because doubleAdapter is already a local in this
      // method. It reads and fills the same field, so the Double adapter created for latitude is
      // reused here.
      TypeAdapter<Double> doubleAdapter1 = this.doubleAdapter;
      if (doubleAdapter1 == null) {
        this.doubleAdapter = doubleAdapter1 = this.gson.getAdapter(Double.class);
      }
      doubleAdapter1.write(jsonWriter, object.getLongitude());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public StoreSupply read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null rather than a StoreSupply.
      if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
      }
      // beginObject throws if the next token is not the start of an object, for example an array.
      jsonReader.beginObject();
      StoreSupply.Builder builder = StoreSupply.builder();
      while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          // The null is consumed so the loop can move to the next key. For id, low_stock, latitude
          // and longitude, this means the builder gets no value from the JSON for that field.
          if (jsonReader.peek() == JsonToken.NULL) {
              jsonReader.nextNull();
              continue;
          }
          switch (_name) {
            case "id": {
              TypeAdapter<Long> longAdapter = this.longAdapter;
              if (longAdapter == null) {
                this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
              }
              // The Long from the adapter goes straight to builder.id.
              builder.id(longAdapter.read(jsonReader));
              break;
            }
            case "name": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              builder.name(stringAdapter.read(jsonReader));
              break;
            }
            case "address": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              builder.address(stringAdapter.read(jsonReader));
              break;
            }
            case "city": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              builder.city(stringAdapter.read(jsonReader));
              break;
            }
            case "phone_number": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              builder.phoneNumber(stringAdapter.read(jsonReader));
              break;
            }
            case "url": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              builder.url(stringAdapter.read(jsonReader));
              break;
            }
            // The snake_case key low_stock feeds builder.lowStock.
            case "low_stock": {
              TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
              if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
              }
              builder.lowStock(booleanAdapter.read(jsonReader));
              break;
            }
            case "latitude": {
              TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
              if (doubleAdapter == null) {
                this.doubleAdapter = doubleAdapter = this.gson.getAdapter(Double.class);
              }
              builder.latitude(doubleAdapter.read(jsonReader));
              break;
            }
            case "longitude": {
              TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
              if (doubleAdapter == null) {
                this.doubleAdapter = doubleAdapter = this.gson.getAdapter(Double.class);
              }
              builder.longitude(doubleAdapter.read(jsonReader));
              break;
            }
            // Keys this adapter doesn't know are skipped whole, so added server fields don't break
            // parsing.
            default:
                jsonReader.skipValue();
          }
      }
      // endObject consumes the closing brace. This leaves the reader just past this object, so an
      // enclosing adapter, such as one reading a list of stores, can continue.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "StoreSupply" + ")";
    }
  }
}
