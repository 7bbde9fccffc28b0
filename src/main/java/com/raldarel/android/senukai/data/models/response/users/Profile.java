/*
 * Immutable Parcelable holding the optional profile fields: birth date, a contact identifier and
 * the raw gender string. getLocalizedGender turns the raw gender into a display label from string
 * resources. Instances come from builder() or the Gson adapter from typeAdapter.
 */
package com.raldarel.android.senukai.data.models.response.users;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.ResourceUtils;

public abstract class Profile implements Parcelable {
  /**
   * Raw gender values that getLocalizedGender recognizes. Matching is exact and case-sensitive.
   */
  public static final String GENDER_MALE = "male";
  public static final String GENDER_FEMALE = "female";

  @SerializedName("birth_date")
  @Nullable
  public abstract String getBirthDate();

  /**
   * The JSON key differs from the getter's name, so renaming either side alone breaks the mapping.
   */
  @SerializedName("contact_salesforce_identifier")
  @Nullable
  public abstract String getAirshipContactId();

  @Nullable
  public abstract String getGender();

  public static Builder builder() {
    return new $$AutoValue_Profile.Builder();
  }

  public static TypeAdapter<Profile> typeAdapter(Gson gson) {
    return new $AutoValue_Profile.GsonTypeAdapter(gson);
  }

  /**
   * The constant sits on the left of equals, so a null gender takes the null branch instead of
   * throwing. Any value other than exactly "male" or "female" also returns null; for example
   * "Male" returns null.
   */
  @Nullable
  public String getLocalizedGender(Context context) {
    if (GENDER_MALE.equals(getGender())) {
      return ResourceUtils.getString(context, R.string.male);
    } else if (GENDER_FEMALE.equals(getGender())) {
      return ResourceUtils.getString(context, R.string.female);
    } else {
      return null;
    }
  }

  public abstract static class Builder {
    public abstract Builder birthDate(String birthDate);

    public abstract Builder gender(String gender);

    public abstract Builder airshipContactId(String airshipContactId);

    public abstract Profile build();
  }
}
