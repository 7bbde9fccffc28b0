/*
 * Adds Gson support to the model: the nested adapter writes a model as a JSON object with one
 * smartNetCard field and reads it back through the model's builder. The card itself is written and
 * read by Gson's own SmartNetCard adapter, which is fetched on first use and kept for later calls.
 */
package com.raldarel.android.senukai.ui.smartnet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.smartnet.SmartNetCard;

import java.io.IOException;

abstract class $AutoValue_SmartNetPresentationModel extends $$AutoValue_SmartNetPresentationModel {

  public $AutoValue_SmartNetPresentationModel(
      SmartNetCard smartNetCard) {
    super(smartNetCard);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SmartNetPresentationModel> {

    public final Gson gson;
    /**
     * Filled on first use; volatile so a value set by one thread is seen by others, and each
     * method copies it into a local before using it.
     */
    public volatile TypeAdapter<SmartNetCard> smartNetCardAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, SmartNetPresentationModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("smartNetCard");
      // A null card is written as an explicit JSON null rather than left out.
      if (object.getSmartNetCard() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<SmartNetCard> smartNetCardAdapter = this.smartNetCardAdapter;
        if (smartNetCardAdapter == null) {
          this.smartNetCardAdapter = smartNetCardAdapter = gson.getAdapter(SmartNetCard.class);
        }
        smartNetCardAdapter.write(jsonWriter, object.getSmartNetCard());
      }
      jsonWriter.endObject();
    }

    @Override
    public SmartNetPresentationModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SmartNetPresentationModel.Builder builder = SmartNetPresentationModel.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null fields are skipped, so {'smartNetCard': null} gives a model whose card is null, the
        // same as a missing field.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "smartNetCard": {
            TypeAdapter<SmartNetCard> smartNetCardAdapter = this.smartNetCardAdapter;
            if (smartNetCardAdapter == null) {
              this.smartNetCardAdapter = smartNetCardAdapter = gson.getAdapter(SmartNetCard.class);
            }
            builder.smartNetCard(smartNetCardAdapter.read(jsonReader));
            break;
          }
          default: {
            // Unknown names are skipped along with their whole value, so extra fields in the JSON
            // do not fail the read.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(SmartNetPresentationModel)";
    }
  }
}
