/*
 * Converts ShippingMethod values to and from JSON objects with Gson, and passes the six property
 * values up to the parent class's constructor. The nested adapter writes every key in a fixed
 * order and writes JSON null for absent strings. It reads keys in any order into a ShippingMethod
 * builder, so keys that are missing or null leave whatever the builder already holds. Gson
 * adapters for Long, String and Boolean are fetched on first use and cached in fields that write
 * and read share.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ShippingMethod extends $$AutoValue_ShippingMethod {

  public $AutoValue_ShippingMethod(
       final long id,
      @Nullable final String name,
      @Nullable final String description,
      @Nullable final String identifier,
       final boolean available,
      @Nullable final String mobileImageUrl) {
    super(id, name, description, identifier, available, mobileImageUrl);
  }

  /**
   * One adapter instance keeps its delegate adapters cached after first use, so reusing the
   * instance avoids repeated lookups through gson.getAdapter.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ShippingMethod> {
    private final Gson gson;
    /**
     * These volatile fields start null and are filled on first need. If two threads race, both
     * store an adapter for the same class, and the last write stays.
     */
    private volatile TypeAdapter<Long> long__adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ShippingMethod object) throws IOException {
      // A null ShippingMethod is written as a JSON null literal rather than an empty object, which
      // matches the NULL check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Copying the field into a local reads the volatile only once. The chained assignment then
      // fills the cache and the local together.
      TypeAdapter<Long> long_adapter = this.long__adapter;
      if (long_adapter == null) {
        this.long__adapter = long_adapter = gson.getAdapter(Long.class);
      }
      // getId returns a primitive long that is boxed to pass through the Long adapter, so id is
      // always written as a number, 0 included.
      long_adapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      String name = object.getName();
      // A null string is written as an explicit JSON null, so the key is still present; for
      // example, a method with no name produces "name":null.
      if (name == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, name);
      }
      jsonWriter.name("description");
      String description = object.getDescription();
      if (description == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, description);
      }
      jsonWriter.name("identifier");
      String identifier = object.getIdentifier();
      if (identifier == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, identifier);
      }
      // available is primitive, so it is always written as true or false and needs no null branch.
      jsonWriter.name("available");
      TypeAdapter<Boolean> boolean_adapter = this.boolean__adapter;
      if (boolean_adapter == null) {
        this.boolean__adapter = boolean_adapter = gson.getAdapter(Boolean.class);
      }
      boolean_adapter.write(jsonWriter, object.isAvailable());
      // The Java property mobileImageUrl maps to the snake_case key mobile_image_url, which is the
      // same key read expects below.
      jsonWriter.name("mobile_image_url");
      String mobileImageUrl = object.getMobileImageUrl();
      if (mobileImageUrl == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, mobileImageUrl);
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ShippingMethod read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null ShippingMethod instead of an exception. The NULL token
      // is consumed so that the reader stays correctly positioned for whatever follows.
      JsonToken jsonToken = jsonReader.peek();
      if (jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Values go into a builder rather than straight into a constructor, so keys may arrive in
      // any order and absent ones keep the builder's state.
      ShippingMethod.Builder builder$ = ShippingMethod.builder();
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A key whose value is null is consumed and ignored, which leaves that builder property
        // unset; {"name":null} therefore behaves like a missing name key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "id": {
              TypeAdapter<Long> long_adapter = this.long__adapter;
              if (long_adapter == null) {
                this.long__adapter = long_adapter = gson.getAdapter(Long.class);
              }
              // The Long adapter returns a boxed Long that is unboxed into builder.id. A null
              // cannot reach this point because null values are skipped above.
              builder$.id(long_adapter.read(jsonReader));
            break;
          }
          case "name": {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = gson.getAdapter(String.class);
              }
              builder$.name(string_adapter.read(jsonReader));
            break;
          }
          case "description": {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = gson.getAdapter(String.class);
              }
              builder$.description(string_adapter.read(jsonReader));
            break;
          }
          case "identifier": {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = gson.getAdapter(String.class);
              }
              builder$.identifier(string_adapter.read(jsonReader));
            break;
          }
          case "available": {
              TypeAdapter<Boolean> boolean_adapter = this.boolean__adapter;
              if (boolean_adapter == null) {
                this.boolean__adapter = boolean_adapter = gson.getAdapter(Boolean.class);
              }
              builder$.available(boolean_adapter.read(jsonReader));
            break;
          }
          case "mobile_image_url": {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                this.string_adapter = string_adapter = gson.getAdapter(String.class);
              }
              builder$.mobileImageUrl(string_adapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields in the payload do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject must follow the loop to consume the closing brace. build runs only after all
      // keys are read, so any check the builder makes happens here.
      jsonReader.endObject();
      return builder$.build();
    }

    @Override
    public String toString() {
      // Gives a readable label for debugging in place of the default object identity.
      return "TypeAdapter(" + "ShippingMethod" + ")";
    }
  }
}
