/*
 * Converts PaymentMethod values to and from JSON for Gson. write emits one object with eight keys
 * in a fixed order: id and banklink are always present, and any absent string is written as null.
 * read accepts the keys in whatever order they arrive, feeds each known one into a PaymentMethod
 * builder and returns builder.build(). The nested adapter caches the Long, String and Boolean
 * adapters it borrows from Gson, fetching each one on first use. The outer constructor only hands
 * the eight fields to its parent.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for PaymentMethod; the constructor only forwards its arguments.
 */
abstract class $AutoValue_PaymentMethod extends $$AutoValue_PaymentMethod {

  $AutoValue_PaymentMethod(
      long id,
      String name,
      String description,
      String identifier,
      String type,
      boolean bankLink,
      String imageUrl,
      String mobileImageUrl) {
    super(id, name, description, identifier, type, bankLink, imageUrl, mobileImageUrl);
  }

  /**
   * Holds the Gson instance used to look up adapters for the field types. The same instance serves
   * both write and read, and they share the cached adapters below.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PaymentMethod> {
    private final Gson gson;
    /**
     * Each cached adapter stays null until first needed, and volatile makes an adapter stored by
     * one thread visible to the others. Two threads racing on first use may both call getAdapter
     * and both store the result, and the last store is kept.
     */
    private volatile TypeAdapter<Long> long_adapter;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PaymentMethod object) throws IOException {
      // A null PaymentMethod becomes a JSON null instead of an empty object, which matches read
      // returning null for a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Some JSON keys differ from the Java names: bankLink is written as banklink, imageUrl as
      // image_url and mobileImageUrl as mobile_image_url. read expects these same spellings.
      jsonWriter.name("id");
      {
        // The volatile field is copied into a local so it is read once. The adapter is fetched
        // from Gson and cached only if that copy is null, and every field below repeats this
        // pattern.
        TypeAdapter<Long> long_adapter = this.long_adapter;
        if (long_adapter == null) {
          long_adapter = this.long_adapter = gson.getAdapter(Long.class);
        }
        // id is a primitive long, so it is boxed and always written; there is no null branch.
        long_adapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("name");
      // A missing string is written as an explicit null, so the key appears in the output either
      // way.
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("identifier");
      if (object.getIdentifier() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getIdentifier());
      }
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
      jsonWriter.name("banklink");
      {
        TypeAdapter<Boolean> boolean_adapter = this.boolean_adapter;
        if (boolean_adapter == null) {
          boolean_adapter = this.boolean_adapter = gson.getAdapter(Boolean.class);
        }
        // bankLink is a primitive boolean, so it is always written as true or false.
        boolean_adapter.write(jsonWriter, object.isBankLink());
      }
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
      jsonWriter.name("mobile_image_url");
      if (object.getMobileImageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getMobileImageUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public PaymentMethod read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null rather than a PaymentMethod. Any other token must be an
      // object, or beginObject throws.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      PaymentMethod.Builder builder = PaymentMethod.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, so its builder setter is never called
        // and the builder keeps whatever it held for that field. For example, {"id":5,"name":null}
        // calls only builder.id(5).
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
            // If this value is not numeric, the Long adapter throws and the whole read ends there.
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
          case "description": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.description(string_adapter.read(jsonReader));
            break;
          }
          case "identifier": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.identifier(string_adapter.read(jsonReader));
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
          case "banklink": {
            TypeAdapter<Boolean> boolean_adapter = this.boolean_adapter;
            if (boolean_adapter == null) {
              boolean_adapter = this.boolean_adapter = gson.getAdapter(Boolean.class);
            }
            builder.bankLink(boolean_adapter.read(jsonReader));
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
          case "mobile_image_url": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.mobileImageUrl(string_adapter.read(jsonReader));
            break;
          }
          // Any key not listed above is skipped together with its whole value, nested objects
          // included, so extra fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace is consumed before build runs. A duplicate key calls its setter again,
      // so the last occurrence wins.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(PaymentMethod)";
    }
  }
}
