/*
 * Converts UserResponse to and from a JSON object holding a single "user" key, whose value is
 * delegated to the User adapter that the same Gson supplies. write always emits the key, using
 * JSON null when there is no user. read skips unknown keys and null values and builds the result
 * through UserResponse.Builder. The User adapter is looked up on first use and cached in a
 * volatile field.
 */
package com.raldarel.android.senukai.data.models.response.users;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UserResponse extends $$AutoValue_UserResponse {

  public $AutoValue_UserResponse(
      @Nullable User user) {
    super(user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserResponse> {

    private final Gson gson;
    /**
     * If two threads race on first use, each looks up an adapter from the same Gson; the last
     * store wins and only a lookup is repeated.
     */
    private volatile TypeAdapter<User> userAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, UserResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      // A missing user is written as "user": null rather than by leaving the key out.
      if (object.getUser() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> userAdapter = this.userAdapter;
        if (userAdapter == null) {
          this.userAdapter = userAdapter = gson.getAdapter(User.class);
        }
        userAdapter.write(jsonWriter, object.getUser());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public UserResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserResponse.Builder builder = UserResponse.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // {"user": null} and {} both leave the builder's user unset, because the null is consumed
        // before the switch.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "user": {
            TypeAdapter<User> userAdapter = this.userAdapter;
            if (userAdapter == null) {
              this.userAdapter = userAdapter = gson.getAdapter(User.class);
            }
            builder.user(userAdapter.read(jsonReader));
            break;
          }
          // Every key other than "user" is skipped together with its whole value.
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
      return "TypeAdapter(UserResponse)";
    }

  }

}
