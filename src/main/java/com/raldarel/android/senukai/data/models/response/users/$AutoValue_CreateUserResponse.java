/*
 * Converts CreateUserResponse to and from JSON with Gson. write emits an object with keys "user"
 * and "oauth", writing null for absent parts. read walks the object's keys, fills a builder and
 * builds it. Nested values go through User and OAuth adapters fetched from the shared Gson on
 * first use and cached.
 */
package com.raldarel.android.senukai.data.models.response.users;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.oauth.OAuth;

import java.io.IOException;

abstract class $AutoValue_CreateUserResponse extends $$AutoValue_CreateUserResponse {

  public $AutoValue_CreateUserResponse(
      @Nullable User user,
      @Nullable OAuth oauth) {
    super(user, oauth);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateUserResponse> {

    private final Gson gson;
    /**
     * Cached lazily and declared volatile for visibility across threads; two threads racing may
     * each fetch an adapter, and the last write wins.
     */
    private volatile TypeAdapter<User> user_adapter;
    private volatile TypeAdapter<OAuth> oAuth_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, CreateUserResponse object) throws IOException {
      // A null response becomes JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      if (object.getUser() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the field once into a local, so the null check and the later use see the same
        // adapter even if another thread assigns the field meanwhile.
        TypeAdapter<User> user_adapter = this.user_adapter;
        if (user_adapter == null) {
          this.user_adapter = user_adapter = gson.getAdapter(User.class);
        }
        user_adapter.write(jsonWriter, object.getUser());
      }
      jsonWriter.name("oauth");
      if (object.getOauth() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<OAuth> oAuth_adapter = this.oAuth_adapter;
        if (oAuth_adapter == null) {
          this.oAuth_adapter = oAuth_adapter = gson.getAdapter(OAuth.class);
        }
        oAuth_adapter.write(jsonWriter, object.getOauth());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CreateUserResponse read(JsonReader jsonReader) throws IOException {
      // JSON null at the top level returns null without building anything.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      CreateUserResponse.Builder object = CreateUserResponse.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Members whose value is JSON null are consumed and skipped, leaving that builder property
        // null, the same as if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "user":
          {
            TypeAdapter<User> user_adapter = this.user_adapter;
            if (user_adapter == null) {
              this.user_adapter = user_adapter = gson.getAdapter(User.class);
            }
            object.user(user_adapter.read(jsonReader));
            break;
          }
          case "oauth":
          {
            TypeAdapter<OAuth> oAuth_adapter = this.oAuth_adapter;
            if (oAuth_adapter == null) {
              this.oAuth_adapter = oAuth_adapter = gson.getAdapter(OAuth.class);
            }
            object.oauth(oAuth_adapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped whole, including nested objects, so extra fields in the input
          // do not break parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // Both properties are optional, so an empty object {} yields a response with null user and
      // null oauth.
      return object.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "CreateUserResponse" + ")";
    }
  }
}
