/*
 * Immutable Parcelable user model parsed from JSON. It holds identity and contact fields, consent
 * flags, timestamps and an optional Profile. Birth date and gender are not stored here; the
 * convenience getters read them through the Profile and return null when it is absent.
 * getContactSuggestions and getFormattedInfo build display values from these getters.
 */
package com.raldarel.android.senukai.data.models.response.users;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.utils.Joiner;

import java.util.ArrayList;
import java.util.List;

public abstract class User implements Parcelable {
  public abstract long getId();

  @SerializedName("first_name")
  @Nullable
  public abstract String getFirstName();

  @SerializedName("last_name")
  @Nullable
  public abstract String getLastName();

  @SerializedName("phone_number")
  @Nullable
  public abstract String getPhoneNumber();

  @Nullable
  public abstract String getToken();

  @Nullable
  public abstract String getEmail();

  @Nullable
  public abstract Profile getProfile();

  public abstract boolean isGuest();

  /**
   * The JSON key ends with a question mark, so the name must match it exactly, and likewise for
   * consent_desirable?.
   */
  @SerializedName("consent_required?")
  public abstract boolean isConsentRequired();

  @SerializedName("consent_desirable?")
  public abstract boolean isConsentDesirable();

  @SerializedName("registration_consent")
  public abstract boolean getRegistrationConsent();

  @SerializedName("marketing_consent")
  public abstract boolean getMarketingConsent();

  @SerializedName("created_at")
  @Nullable
  public abstract String getCreatedAt();

  @SerializedName("updated_at")
  @Nullable
  public abstract String getUpdatedAt();

  /**
   * Presets id to 0 and all four consent and guest flags to false, so callers only need to set the
   * fields they care about. empty() relies on this.
   */
  public static Builder builder() {
    return new $$AutoValue_User.Builder()
        .id(0)
        .guest(false)
        .consentDesirable(false)
        .consentRequired(false)
        .registrationConsent(false)
        .marketingConsent(false);
  }

  /**
   * Reads the value from the nested Profile instead of a User field. A user with no profile
   * returns null. getGender and getLocalizedGender follow the same rule.
   */
  @Nullable
  public String getBirthDate() {
    return getProfile() != null ? getProfile().getBirthDate() : null;
  }

  @Nullable
  public String getGender() {
    return getProfile() != null ? getProfile().getGender() : null;
  }

  @Nullable
  public String getLocalizedGender(Context context) {
    return getProfile() != null ? getProfile().getLocalizedGender(context) : null;
  }

  public static TypeAdapter<User> typeAdapter(Gson gson) {
    return new $AutoValue_User.GsonTypeAdapter(gson);
  }

  /**
   * Placeholder user with id 0, all flags false and no other fields set.
   */
  public static User empty() {
    return builder().build();
  }

  /**
   * Email comes first, then phone. Null values are skipped but empty strings are kept, so a user
   * with only a phone number yields a one-element list, and a user with neither yields an empty
   * list.
   */
  public List<String> getContactSuggestions() {
    List<String> contactSuggestions = new ArrayList<>();

    if (getEmail() != null) {
      contactSuggestions.add(getEmail());
    }
    if (getPhoneNumber() != null) {
      contactSuggestions.add(getPhoneNumber());
    }
    return contactSuggestions;
  }

  /**
   * Joins three parts with newlines. The first is first and last name joined by a space. The
   * second is birth date and localized gender joined by a comma and a space. The third is the
   * phone number. The gender label needs a Context for the string resources.
   */
  public String getFormattedInfo(Context context) {
    return Joiner.on("\n")
        .join(Joiner.on(" ").join(getFirstName(), getLastName()),
            Joiner.on(", ").join(getBirthDate(), getLocalizedGender(context)),
            getPhoneNumber());
  }

  public abstract static class Builder {
    public abstract Builder id(long id);

    public abstract Builder token(String token);

    public abstract Builder guest(boolean guest);

    public abstract Builder firstName(String firstName);

    public abstract Builder lastName(String lastName);

    public abstract Builder phoneNumber(String phoneNumber);

    public abstract Builder email(String email);

    public abstract Builder profile(Profile profile);

    public abstract Builder consentRequired(boolean consentRequired);

    public abstract Builder consentDesirable(boolean consentDesirable);

    public abstract Builder registrationConsent(boolean registrationConsent);

    public abstract Builder marketingConsent(boolean marketingConsent);

    public abstract Builder createdAt(String createdAt);

    public abstract Builder updatedAt(String updatedAt);

    public abstract User build();
  }
}
