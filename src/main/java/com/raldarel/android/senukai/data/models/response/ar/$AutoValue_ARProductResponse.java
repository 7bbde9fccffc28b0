/*
 * Converts ARProductResponse to and from a JSON object with a single "item" key. The nested
 * product goes through whichever adapter Gson supplies for ARProduct. Writing emits "item": null
 * when there is no product. Reading skips null values and unknown keys, so {} and {"item": null}
 * both give a response with a null item. The delegate adapter is looked up once and kept in a
 * volatile field.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ARProductResponse extends $$AutoValue_ARProductResponse {

  public $AutoValue_ARProductResponse(
      @Nullable ARProduct item) {
    super(item);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ARProductResponse> {

    private final Gson gson;
    /**
     * Obtained from gson.getAdapter(ARProduct.class) on first use, so the product's JSON shape is
     * decided by how that Gson instance is configured, not by this class.
     */
    private volatile TypeAdapter<ARProduct> aRProduct_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ARProductResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("item");
      if (object.getItem() == null) {
        jsonWriter.nullValue();
      } else {
        // The local copy keeps the null check and the call on one reference while other threads
        // may be setting the field.
        TypeAdapter<ARProduct> aRProduct_adapter = this.aRProduct_adapter;
        if (aRProduct_adapter == null) {
          this.aRProduct_adapter = aRProduct_adapter = this.gson.getAdapter(ARProduct.class);
        }
        aRProduct_adapter.write(jsonWriter, object.getItem());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    public ARProductResponse read(JsonReader jsonReader) throws IOException {
      JsonToken token = jsonReader.peek();
      if (JsonToken.NULL == token) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ARProductResponse.Builder builder = ARProductResponse.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
            case "item":
            {
              TypeAdapter<ARProduct> aRProduct_adapter = this.aRProduct_adapter;
              if (aRProduct_adapter == null) {
                this.aRProduct_adapter = aRProduct_adapter = this.gson.getAdapter(ARProduct.class);
              }
              builder.item(aRProduct_adapter.read(jsonReader));
              break;
            }
            default:
            {
              // Skips an unknown key together with its full value so that the loop resumes at the
              // next key.
              jsonReader.skipValue();
            }
          }
      }
      jsonReader.endObject();
      // This builder has no required properties, so any well-formed object produces a response.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ARProductResponse" + ")";
    }
  }
}
