/*
 * Converts ARPromoList to and from a JSON object whose only recognised key is "ar_objects",
 * holding an array of promos. Each element is handled through the List<ARPromo> adapter from the
 * shared Gson, so a single promo without a headline makes the whole read fail inside that
 * delegate. A null or absent "ar_objects" leaves the list null, and other keys are skipped.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ARPromoList extends $$AutoValue_ARPromoList {

  public $AutoValue_ARPromoList(
      @Nullable List<ARPromo> promos) {
    super(promos);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ARPromoList> {

    private final Gson gson;
    /**
     * Cached once per adapter instance. The parameterized TypeToken keeps the ARPromo element type
     * so that each element goes through Gson's ARPromo adapter.
     */
    private volatile TypeAdapter<List<ARPromo>> list__aRPromo_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ARPromoList object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Written under "ar_objects", which matches the getter's SerializedName and the key accepted
      // when reading.
      jsonWriter.name("ar_objects");
      if (object.getPromos() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ARPromo>> list__aRPromo_adapter = this.list__aRPromo_adapter;
        if (list__aRPromo_adapter == null) {
          this.list__aRPromo_adapter = list__aRPromo_adapter = (TypeAdapter<List<ARPromo>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ARPromo.class));
        }
        list__aRPromo_adapter.write(jsonWriter, object.getPromos());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    public ARPromoList read(JsonReader jsonReader) throws IOException {
      JsonToken token = jsonReader.peek();
      if (JsonToken.NULL == token) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ARPromoList.Builder builder = ARPromoList.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Because nulls are skipped, {"ar_objects": null} and {} both end with a null promo list,
        // not an empty one.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
            case "ar_objects":
            {
              TypeAdapter<List<ARPromo>> list__aRPromo_adapter = this.list__aRPromo_adapter;
              if (list__aRPromo_adapter == null) {
                this.list__aRPromo_adapter = list__aRPromo_adapter = (TypeAdapter<List<ARPromo>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, ARPromo.class));
              }
              builder.promos(list__aRPromo_adapter.read(jsonReader));
              break;
            }
            default:
            {
              jsonReader.skipValue();
            }
          }
      }
      jsonReader.endObject();
      // build() has no required properties here, so any failure comes from the nested element
      // adapters, not from this call.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ARPromoList" + ")";
    }
  }
}
