/*
 * Converts AddressesPresentationModel to and from a JSON object with a single "addresses" key,
 * with the list elements handled by Gson's own adapter for List<Address>. write and read share
 * that list adapter, which is fetched from the Gson instance on first use and then kept in a
 * field. Reading fills the model's builder key by key and finishes with build().
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.addresses.Address;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_AddressesPresentationModel extends $$AutoValue_AddressesPresentationModel {

  public $AutoValue_AddressesPresentationModel(
      List<Address> addresses) {
    super(addresses);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AddressesPresentationModel> {

    private final Gson gson;
    /**
     * Null until first needed; volatile so a value stored by one thread is seen by others, though
     * two threads arriving together may each fetch and store one.
     */
    private volatile TypeAdapter<List<Address>> list__address_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, AddressesPresentationModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("addresses");
      // A null list is written as an explicit JSON null, so the "addresses" key is always present
      // in the output.
      if (object.getAddresses() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Address>> list__address_adapter = this.list__address_adapter;
        if (list__address_adapter == null) {
          list__address_adapter = (TypeAdapter<List<Address>>) gson.getAdapter(TypeToken.getParameterized(List.class, Address.class));
          this.list__address_adapter = list__address_adapter;
        }
        list__address_adapter.write(jsonWriter, object.getAddresses());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public AddressesPresentationModel read(JsonReader jsonReader) throws IOException {
      // A JSON null where the object should be gives a null model and never reaches the builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AddressesPresentationModel.Builder builder = AddressesPresentationModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, so the builder never receives null
        // for it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "addresses": {
            TypeAdapter<List<Address>> list__address_adapter = this.list__address_adapter;
            if (list__address_adapter == null) {
              list__address_adapter = (TypeAdapter<List<Address>>) gson.getAdapter(TypeToken.getParameterized(List.class, Address.class));
              this.list__address_adapter = list__address_adapter;
            }
            builder.addresses(list__address_adapter.read(jsonReader));
            break;
          }
          // Keys other than "addresses" have their whole value consumed and ignored, so extra
          // fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "AddressesPresentationModel" + ")";
    }
  }
}
