/*
 * Converts pricing records to and from a JSON object with the keys regular, reduced, active_price,
 * discount and discounted_amount, using Gson's streaming reader and writer. The outer abstract
 * class only forwards its five values to its superclass constructor, and the nested adapter does
 * the conversion. Writing emits the keys in a fixed order. Reading accepts them in any order,
 * fills a Pricing builder, and builds once the object closes. Element adapters are fetched from
 * the supplied Gson instance on first use and kept in fields, so later calls skip the lookup.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Pricing extends $$AutoValue_Pricing {

  public $AutoValue_Pricing(
      final double regular,
      @Nullable final Double reduced,
      @Nullable final String activePriceTypeString,
      @Nullable final String discount,
      @Nullable final Double discountedAmount) {
    super(regular, reduced, activePriceTypeString, discount, discountedAmount);
  }

  /**
   * Asks the Gson instance it was built with for the Double and String adapters, so any adapters
   * registered on that Gson for those types also shape these fields.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Pricing> {

    private final Gson gson;

    /**
     * regularAdapter and doubleAdapter both end up holding Gson's Double adapter. reduced and
     * discounted_amount share doubleAdapter, and active_price and discount share stringAdapter.
     * The fields are volatile and assigned lazily without locking, so two threads reaching a field
     * first may both perform the lookup, which only repeats work.
     */
    private volatile TypeAdapter<Double> regularAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<String> stringAdapter;


    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, @Nullable final Pricing object)
        throws IOException {
      // A null Pricing becomes a JSON null rather than an empty object, which is the form read
      // turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // regular is the only key written without a null branch; the four keys below write an
      // explicit null when their value is missing.
      jsonWriter.name("regular");
      if (regularAdapter == null) {
        regularAdapter = gson.getAdapter(Double.class);
      }
      regularAdapter.write(jsonWriter, object.getRegular());
      jsonWriter.name("reduced");
      // The key is still named before nullValue(); Gson's JsonWriter drops the name and the null
      // together when its serializeNulls setting is off.
      if (object.getReduced() == null) {
        jsonWriter.nullValue();
      } else {
        if (doubleAdapter == null) {
          doubleAdapter = gson.getAdapter(Double.class);
        }
        doubleAdapter.write(jsonWriter, object.getReduced());
      }
      jsonWriter.name("active_price");
      if (object.getActivePriceTypeString() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getActivePriceTypeString());
      }
      jsonWriter.name("discount");
      if (object.getDiscount() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDiscount());
      }
      jsonWriter.name("discounted_amount");
      if (object.getDiscountedAmount() == null) {
        jsonWriter.nullValue();
      } else {
        if (doubleAdapter == null) {
          doubleAdapter = gson.getAdapter(Double.class);
        }
        doubleAdapter.write(jsonWriter, object.getDiscountedAmount());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    @Nullable
    public Pricing read(final JsonReader jsonReader) throws IOException {
      // peek() inspects the next token without consuming it, so a JSON null can be consumed with
      // nextNull() and reported as a null Pricing.
      JsonToken jsonToken = jsonReader.peek();
      if (jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Pricing.Builder builder = Pricing.builder();
      while (jsonReader.hasNext()) {
        String j$name = jsonReader.nextName();
        // Null-valued keys are consumed and ignored, so the builder property keeps its prior
        // state; {"reduced": null} leaves reduced unset instead of calling the setter with null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (j$name) {
          case "regular":
            if (regularAdapter == null) {
              regularAdapter = gson.getAdapter(Double.class);
            }
            builder.regular(regularAdapter.read(jsonReader));
            break;
          case "reduced":
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
            }
            builder.reduced(doubleAdapter.read(jsonReader));
            break;
          case "active_price":
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.activePriceTypeString(stringAdapter.read(jsonReader));
            break;
          case "discount":
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.discount(stringAdapter.read(jsonReader));
            break;
          case "discounted_amount":
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
            }
            builder.discountedAmount(doubleAdapter.read(jsonReader));
            break;
          // skipValue() discards the whole value, nested objects and arrays included, so unknown
          // keys leave parsing intact.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // build() receives only what the loop set; properties whose keys were absent or null keep
      // the builder's defaults.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Pricing)";
    }

  }

}
