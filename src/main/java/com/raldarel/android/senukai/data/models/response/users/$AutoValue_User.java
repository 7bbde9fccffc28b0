/*
 * Converts User values to and from a JSON object with fourteen keys, delegating each value to a
 * Gson adapter for Long, String, Boolean or Profile. Each of these adapters is looked up lazily
 * and cached per type. write always emits all fourteen keys in a fixed order: the seven strings
 * and the profile get an explicit null when absent, while the id and the five booleans always
 * carry a value. read walks the keys in whatever order they arrive, passes each recognised value
 * to the matching User.Builder setter, skips unknown keys and JSON nulls, and finishes with
 * builder.build().
 */
package com.raldarel.android.senukai.data.models.response.users;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_User extends $$AutoValue_User {

  /**
   * The arguments follow the same order as the superclass constructor and the parcel layout in
   * AutoValue_User. Swapping two arguments of the same type would still compile but would mix up
   * the fields.
   */
  public $AutoValue_User(
      long id,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String phoneNumber,
      @Nullable String email,
      @Nullable String token,
      boolean guest,
      @Nullable Profile profile,
      boolean consentDesirable,
      boolean consentRequired,
      boolean registrationConsent,
      boolean marketingConsent,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    super(id, firstName, lastName, phoneNumber, email, token, guest, profile, consentDesirable, consentRequired, registrationConsent, marketingConsent, createdAt, updatedAt);
  }

  /**
   * Bound to one Gson instance: every cached adapter comes from the gson passed to the
   * constructor, so nested values follow that instance's configuration.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<User> {

    private final Gson gson;
    /**
     * There is one cached adapter per value type, and each is shared by every key of that type.
     * All seven string keys use stringAdapter and all five boolean keys use booleanAdapter.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Profile> profileAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, User object) throws IOException {
      // A null User becomes a bare JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The id has no null branch, unlike the string fields, so a key and a number are always
      // written.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("first_name");
      if (object.getFirstName() == null) {
        jsonWriter.nullValue();
      } else {
        // The local copy keeps the null check and the use on the same reference while other
        // threads may be filling the field.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getFirstName());
      }
      jsonWriter.name("last_name");
      if (object.getLastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getLastName());
      }
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPhoneNumber());
      }
      jsonWriter.name("email");
      if (object.getEmail() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEmail());
      }
      jsonWriter.name("token");
      if (object.getToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getToken());
      }
      jsonWriter.name("guest");
      // The boolean keys from here on have no null branch, so each is written as true or false.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isGuest());
      jsonWriter.name("profile");
      if (object.getProfile() == null) {
        jsonWriter.nullValue();
      } else {
        // The nested profile is written through whatever adapter Gson returns for Profile.class,
        // so its inner layout is decided by that adapter, not here.
        TypeAdapter<Profile> profileAdapter = this.profileAdapter;
        if (profileAdapter == null) {
          this.profileAdapter = profileAdapter = gson.getAdapter(Profile.class);
        }
        profileAdapter.write(jsonWriter, object.getProfile());
      }
      // This key ends in a question mark. read matches the same literal, so the two must change
      // together.
      jsonWriter.name("consent_desirable?");
      // booleanAdapter1 to booleanAdapter4 are only locals. They all read and fill the single
      // booleanAdapter field, so after the first boolean key the cached adapter is reused.
      TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
      if (booleanAdapter1 == null) {
        this.booleanAdapter = booleanAdapter1 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter1.write(jsonWriter, object.isConsentDesirable());
      jsonWriter.name("consent_required?");
      TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
      if (booleanAdapter2 == null) {
        this.booleanAdapter = booleanAdapter2 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter2.write(jsonWriter, object.isConsentRequired());
      jsonWriter.name("registration_consent");
      TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
      if (booleanAdapter3 == null) {
        this.booleanAdapter = booleanAdapter3 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter3.write(jsonWriter, object.getRegistrationConsent());
      jsonWriter.name("marketing_consent");
      TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter;
      if (booleanAdapter4 == null) {
        this.booleanAdapter = booleanAdapter4 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter4.write(jsonWriter, object.getMarketingConsent());
      jsonWriter.name("created_at");
      // The timestamps are handled as plain strings; no parsing or format check happens in this
      // adapter.
      if (object.getCreatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public User read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null User instead of a built object with default fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the next token is not an object, so an array or a primitive here
      // ends parsing with an exception.
      jsonReader.beginObject();
      User.Builder builder = User.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed before the switch. For example, "profile": null leaves the
        // builder's profile as it started, and "id": null never reaches longAdapter.read.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            builder.id(longAdapter.read(jsonReader));
            break;
          }
          case "first_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.firstName(stringAdapter.read(jsonReader));
            break;
          }
          case "last_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.lastName(stringAdapter.read(jsonReader));
            break;
          }
          case "phone_number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.phoneNumber(stringAdapter.read(jsonReader));
            break;
          }
          case "email": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.email(stringAdapter.read(jsonReader));
            break;
          }
          case "token": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.token(stringAdapter.read(jsonReader));
            break;
          }
          // Boolean keys reach the builder only when they are non-null, so a missing or null value
          // leaves whatever state the builder started with.
          case "guest": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.guest(booleanAdapter.read(jsonReader));
            break;
          }
          // Nested parsing is handed to Gson's Profile adapter, which gets the reader at the start
          // of the value and must consume all of it.
          case "profile": {
            TypeAdapter<Profile> profileAdapter = this.profileAdapter;
            if (profileAdapter == null) {
              this.profileAdapter = profileAdapter = gson.getAdapter(Profile.class);
            }
            builder.profile(profileAdapter.read(jsonReader));
            break;
          }
          // These literals must match the names written in write exactly, including the question
          // mark, or the consent flags are skipped as unknown.
          case "consent_desirable?": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.consentDesirable(booleanAdapter.read(jsonReader));
            break;
          }
          case "consent_required?": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.consentRequired(booleanAdapter.read(jsonReader));
            break;
          }
          case "registration_consent": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.registrationConsent(booleanAdapter.read(jsonReader));
            break;
          }
          case "marketing_consent": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.marketingConsent(booleanAdapter.read(jsonReader));
            break;
          }
          case "created_at": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.createdAt(stringAdapter.read(jsonReader));
            break;
          }
          case "updated_at": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.updatedAt(stringAdapter.read(jsonReader));
            break;
          }
          // Any unlisted key is skipped with its full value, including nested structures.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A key that appears twice in the input calls its setter again with the later value before
      // build runs.
      return builder.build();
    }

    @Override
    public String toString() {
      // Returns a fixed label with no field data, so logging the adapter exposes nothing from a
      // user.
      return "TypeAdapter(User)";
    }

  }

}
