/*
 * Converts a coupon, meaning its numeric id, optional code and discount amount, to and from a JSON
 * object. The abstract class forwards its constructor values to $$AutoValue_Coupon, and the nested
 * GsonTypeAdapter writes the keys "id", "code" and "discount_amount" in that order. Reading
 * accepts those keys in any order and collects them in a Coupon.Builder. Long, String and Double
 * adapters are fetched lazily from Gson and cached in volatile fields for reuse.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Coupon extends $$AutoValue_Coupon {
  public $AutoValue_Coupon(
      long id,
      @Nullable String code,
      double discountAmount) {
    super(id, code, discountAmount);
  }

  /**
   * The adapter fields start empty and are filled from the shared Gson the first time each value
   * type is needed.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Coupon> {
    private final Gson gson;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Coupon object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The id is a primitive long boxed to Long, so it is always written and needs no null
      // branch, unlike the code.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = gson.getAdapter(Long.class);
        this.longAdapter = longAdapter;
      }
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("discount_amount");
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter;
      }
      // The discount is a primitive double, so it is always written. Non-finite values such as NaN
      // are subject to the Gson instance's special floating-point setting.
      doubleAdapter.write(jsonWriter, object.getDiscountAmount());
      jsonWriter.endObject();
    }

    @Override
    public Coupon read(JsonReader jsonReader) throws IOException {
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Coupon.Builder builder = Coupon.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A null value for any key is consumed and skipped, so {"code": null} leaves the builder's
        // code untouched.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "id":
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            // The boxed Long is handed to the builder. For example {"id": 7, "discount_amount":
            // 2.5} calls id(7) and then discountAmount(2.5).
            builder.id(longAdapter.read(jsonReader));
            break;
          case "code":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.code(stringAdapter.read(jsonReader));
            break;
          case "discount_amount":
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            builder.discountAmount(doubleAdapter.read(jsonReader));
            break;
          default:
            // Unknown keys and their whole values are skipped, so additional response fields are
            // tolerated.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Keys missing from the JSON were never set on the builder; how that is treated is decided
      // by Coupon.Builder.build().
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(Coupon)";
    }
  }
}
