/*
 * Converts an Inventory to and from a JSON object whose keys differ from the Java property names.
 * unit travels as unit_of_measurement, unitAbbreviation as short_unit_of_measurement and
 * minQuantity as minimum_quantity, while the others use snake_case forms of their names. The four
 * strings and the ean list may be null, but minimum_quantity, raw_value and weight are primitive
 * doubles and are always written. read passes each non-null member to the Inventory builder and
 * then builds. The String, Double and List<String> adapters are each fetched once from the Gson
 * instance and cached.
 */
package com.raldarel.android.senukai.data.models.response.products;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds the Gson adapter for Inventory; the constructor only forwards its arguments.
 */
abstract class $AutoValue_Inventory extends $$AutoValue_Inventory {

  $AutoValue_Inventory(
      String unit,
      String unitAbbreviation,
      double minQuantity,
      String rawUnit,
      double rawValue,
      List<String> ean,
      String gtin,
      double weight) {
    super(unit, unitAbbreviation, minQuantity, rawUnit, rawValue, ean, gtin, weight);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Inventory> {
    private final Gson gson;
    /**
     * There are three lazily filled adapter caches, one per member type. Each starts null and is
     * filled the first time a member of that type is written or read.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Double> double_adapter;
    private volatile TypeAdapter<List<String>> list_string__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Inventory object) throws IOException {
      // A null Inventory is written as a bare JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("unit_of_measurement");
      if (object.getUnit() == null) {
        jsonWriter.nullValue();
      } else {
        // Each branch copies its volatile cache into a local, so the field is read once. On a miss
        // the cache is filled from gson.getAdapter for later members.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getUnit());
      }
      jsonWriter.name("short_unit_of_measurement");
      if (object.getUnitAbbreviation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getUnitAbbreviation());
      }
      // There is no null check here because getMinQuantity returns a primitive double. It is boxed
      // to Double for the adapter, so a number is always written under this key.
      jsonWriter.name("minimum_quantity");
      {
        TypeAdapter<Double> double_adapter = this.double_adapter;
        if (double_adapter == null) {
          double_adapter = this.double_adapter = gson.getAdapter(Double.class);
        }
        double_adapter.write(jsonWriter, object.getMinQuantity());
      }
      jsonWriter.name("raw_unit");
      if (object.getRawUnit() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getRawUnit());
      }
      jsonWriter.name("raw_value");
      {
        TypeAdapter<Double> double_adapter = this.double_adapter;
        if (double_adapter == null) {
          double_adapter = this.double_adapter = gson.getAdapter(Double.class);
        }
        double_adapter.write(jsonWriter, object.getRawValue());
      }
      // ean is a list of strings. A null list is written as JSON null and a non-null one as an
      // array.
      jsonWriter.name("ean");
      if (object.getEan() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> list_string__adapter = this.list_string__adapter;
        if (list_string__adapter == null) {
          // The anonymous TypeToken subclass keeps the element type String past erasure, so Gson
          // picks an adapter for a list of strings.
          list_string__adapter = this.list_string__adapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }
        list_string__adapter.write(jsonWriter, object.getEan());
      }
      jsonWriter.name("gtin");
      if (object.getGtin() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getGtin());
      }
      jsonWriter.name("weight");
      {
        TypeAdapter<Double> double_adapter = this.double_adapter;
        if (double_adapter == null) {
          double_adapter = this.double_adapter = gson.getAdapter(Double.class);
        }
        double_adapter.write(jsonWriter, object.getWeight());
      }
      jsonWriter.endObject();
    }

    @Override
    public Inventory read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object should be yields a null Inventory.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Properties absent from the JSON are never passed to the builder, so their values are
      // whatever the builder holds when build is called.
      Inventory.Builder builder = Inventory.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping JSON nulls here means the Double adapter is never asked for minimum_quantity,
        // raw_value or weight when they are null. Those properties end up as primitive doubles in
        // Inventory.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "unit_of_measurement": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.unit(string_adapter.read(jsonReader));
            break;
          }
          case "short_unit_of_measurement": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.unitAbbreviation(string_adapter.read(jsonReader));
            break;
          }
          case "minimum_quantity": {
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
              double_adapter = this.double_adapter = gson.getAdapter(Double.class);
            }
            // The Double adapter reads the number. For example, "minimum_quantity": 2.5 passes 2.5
            // to the builder.
            builder.minQuantity(double_adapter.read(jsonReader));
            break;
          }
          case "raw_unit": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.rawUnit(string_adapter.read(jsonReader));
            break;
          }
          case "raw_value": {
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
              double_adapter = this.double_adapter = gson.getAdapter(Double.class);
            }
            builder.rawValue(double_adapter.read(jsonReader));
            break;
          }
          case "ean": {
            TypeAdapter<List<String>> list_string__adapter = this.list_string__adapter;
            if (list_string__adapter == null) {
              list_string__adapter = this.list_string__adapter = gson.getAdapter(new TypeToken<List<String>>() {});
            }
            // Reads a JSON array of strings into a List. For example, "ean": ["A","B"] gives a
            // two-element list.
            builder.ean(list_string__adapter.read(jsonReader));
            break;
          }
          case "gtin": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.gtin(string_adapter.read(jsonReader));
            break;
          }
          case "weight": {
            TypeAdapter<Double> double_adapter = this.double_adapter;
            if (double_adapter == null) {
              double_adapter = this.double_adapter = gson.getAdapter(Double.class);
            }
            builder.weight(double_adapter.read(jsonReader));
            break;
          }
          // Any other key, whatever its shape, is consumed by skipValue and does not change the
          // builder.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace is consumed before build, leaving the reader positioned after this
      // object.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Inventory)";
    }
  }
}
