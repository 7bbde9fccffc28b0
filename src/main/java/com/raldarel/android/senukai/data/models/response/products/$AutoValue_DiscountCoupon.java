/*
 * Converts DiscountCoupon objects to and from JSON, where several keys differ from the property
 * names. "code" maps to couponCode, "value" to amount, "validity_text" to validUntil and
 * "info_url" to infoUrl, while "description" keeps its name. All five are strings, so one lazily
 * cached String adapter serves both read and write. read ignores null and unknown members. write
 * emits all five keys, writing null values as JSON null.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

abstract class $AutoValue_DiscountCoupon extends $$AutoValue_DiscountCoupon {

  /**
   * Every property may be null, since the JSON may omit any of them.
   */
  public $AutoValue_DiscountCoupon(
      @Nullable final String couponCode,
      @Nullable final String amount,
      @Nullable final String description,
      @Nullable final String validUntil,
      @Nullable final String infoUrl
  ) {
    super(couponCode, amount, description, validUntil, infoUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DiscountCoupon> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public DiscountCoupon read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final DiscountCoupon.Builder builder = DiscountCoupon.builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null member is consumed and skipped, leaving that property unset on the builder.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        Objects.requireNonNull(_name);
        switch (_name) {
          // The JSON "code" fills couponCode.
          case "code": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              stringAdapter = adapter;
            }
            builder.couponCode(
                adapter.read(jsonReader));
            break;
          }
          // The JSON "value" is read as a string into amount, so it is kept as text, not parsed as
          // a number.
          case "value": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              stringAdapter = adapter;
            }
            builder.amount(
                adapter.read(jsonReader));
            break;
          }
          case "description": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              stringAdapter = adapter;
            }
            builder.description(
                adapter.read(jsonReader));
            break;
          }
          case "info_url": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              stringAdapter = adapter;
            }
            builder.infoUrl(
                adapter.read(jsonReader));
            break;
          }
          // The "validity_text" member goes into validUntil unparsed, as whatever text the JSON
          // carries.
          case "validity_text": {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              stringAdapter = adapter;
            }
            builder.validUntil(adapter.read(jsonReader));
            break;
          }
          // Other keys are consumed and ignored, so new server fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public void write(final JsonWriter jsonWriter, final DiscountCoupon src) throws IOException {
      if (src == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each key written matches the key read, so non-null values survive a write followed by a
      // read.
      jsonWriter.name("code");
      if (src.getCouponCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          stringAdapter = adapter;
        }
        adapter.write(jsonWriter, src.getCouponCode());
      }
      jsonWriter.name("value");
      if (src.getAmount() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          stringAdapter = adapter;
        }
        adapter.write(jsonWriter, src.getAmount());
      }
      jsonWriter.name("description");
      if (src.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          stringAdapter = adapter;
        }
        adapter.write(jsonWriter, src.getDescription());
      }
      // The write order is code, value, description, validity_text, info_url, which differs from
      // the case order in read. read matches by key name, so this order does not affect it.
      jsonWriter.name("validity_text");
      if (src.getValidUntil() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          stringAdapter = adapter;
        }
        adapter.write(jsonWriter, src.getValidUntil());
      }
      jsonWriter.name("info_url");
      if (src.getInfoUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          stringAdapter = adapter;
        }
        adapter.write(jsonWriter, src.getInfoUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(DiscountCoupon)";
    }
  }
}
