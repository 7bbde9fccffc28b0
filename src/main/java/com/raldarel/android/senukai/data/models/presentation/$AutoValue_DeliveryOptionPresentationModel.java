/*
 * Turns a DeliveryOptionPresentationModel into a JSON object with one key, and back, for Gson. The
 * nested DeliveryOption is handed to whatever adapter Gson holds for that class. The adapter takes
 * a Gson instance, fetches that delegate from it on first need and keeps it in a field, so write
 * and read share one lookup. Reading collects the option while walking the object and passes it to
 * the AutoValue_DeliveryOptionPresentationModel constructor once the object closes.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;

import java.io.IOException;

/**
 * Adds the Gson adapter for DeliveryOptionPresentationModel; the constructor only forwards its arguments.
 */
abstract class $AutoValue_DeliveryOptionPresentationModel extends $$AutoValue_DeliveryOptionPresentationModel {

  $AutoValue_DeliveryOptionPresentationModel(
      DeliveryOption deliveryOption) {
    super(deliveryOption);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DeliveryOptionPresentationModel> {
    private final Gson gson;
    /**
     * Filled on first use by write or read. It is volatile, so a value stored by one thread is
     * seen by others. Two threads may both look it up, and one result is kept.
     */
    private volatile TypeAdapter<DeliveryOption> deliveryoption_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DeliveryOptionPresentationModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("deliveryOption");
      // A null option is written as an explicit JSON null under the key, so a non-null model
      // always produces the deliveryOption key.
      if (object.getDeliveryOption() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<DeliveryOption> deliveryoption_adapter = this.deliveryoption_adapter;
        if (deliveryoption_adapter == null) {
          deliveryoption_adapter = this.deliveryoption_adapter = gson.getAdapter(DeliveryOption.class);
        }
        deliveryoption_adapter.write(jsonWriter, object.getDeliveryOption());
      }
      jsonWriter.endObject();
    }

    @Override
    public DeliveryOptionPresentationModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DeliveryOption deliveryOption = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null under any key is consumed and skipped, so deliveryOption stays null, just as
        // when the key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "deliveryOption": {
            TypeAdapter<DeliveryOption> deliveryoption_adapter = this.deliveryoption_adapter;
            if (deliveryoption_adapter == null) {
              deliveryoption_adapter = this.deliveryoption_adapter = gson.getAdapter(DeliveryOption.class);
            }
            deliveryOption = deliveryoption_adapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped whole, nested objects included, so extra fields in the
            // input do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // When the key is missing or null, the constructor is passed null for the option.
      return new AutoValue_DeliveryOptionPresentationModel(deliveryOption);
    }

    @Override
    public String toString() {
      return "TypeAdapter(DeliveryOptionPresentationModel)";
    }
  }
}
