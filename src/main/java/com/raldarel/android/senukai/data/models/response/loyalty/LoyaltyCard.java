/*
 * Immutable, parcelable loyalty-card value built by AutoValue and read from JSON through the Gson
 * adapter that typeAdapter returns. The has* checks and format methods build display text from the
 * nullable properties. The card's state decides what is shown: only a state of exactly "confirmed"
 * exposes the balance and the unmasked email and phone number, and any other state runs those two
 * values through the Utils masking helpers first. A card whose id is null counts as empty, which
 * is what empty() produces.
 */
package com.raldarel.android.senukai.data.models.response.loyalty;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class LoyaltyCard implements Parcelable {

  /**
   * Allowed values for the ConfirmationType annotation; no other code in this class reads them.
   */
  public static final String ACTIVATION_TYPE_EMAIL = "email";
  public static final String ACTIVATION_TYPE_SMS = "sms";
  public static final String ACTIVATION_TYPE_NONE = "none";

  public static Builder builder() {
    return new AutoValue_LoyaltyCard.Builder();
  }

  /**
   * With no setter called, every property is null, so the result reports isEmpty() as true.
   */
  public static LoyaltyCard empty(){
    return builder().build();
  }

  public static TypeAdapter<LoyaltyCard> typeAdapter(Gson gson) {
    return new AutoValue_LoyaltyCard.GsonTypeAdapter(gson);
  }

  @Nullable public abstract String getId();

  @Nullable public abstract String getType();

  @Nullable public abstract String getName();

  @Nullable public abstract String getState();

  @SerializedName("masked_number")
  @Nullable public abstract String getMaskedNumber();

  @Nullable public abstract String getEmail();

  @SerializedName("phone_number")
  @Nullable public abstract String getPhoneNumber();

  @Nullable public abstract String getAddress();

  @SerializedName("birth_date")
  @Nullable public abstract String getBirthDate();

  @SerializedName("image_url")
  @Nullable public abstract String getImageUrl();

  @Nullable public abstract Double getBalance();

  @SerializedName("loyalty_program")
  @Nullable public abstract LoyaltyProgram getLoyaltyProgram();

  @SerializedName("created_at")
  @Nullable public abstract String getCreatedAt();

  @SerializedName("updated_at")
  @Nullable public abstract String getUpdatedAt();

  public boolean hasAddress() {
    return !TextUtils.isEmpty(getAddress());
  }

  /**
   * Depends on confirmation, so an unconfirmed card with a non-null balance still returns false.
   */
  public boolean hasBalance() {
    return isConfirmed() && getBalance() != null;
  }

  public boolean hasEmail() {
    return !TextUtils.isEmpty(getEmail());
  }

  public boolean hasPhoneNumber() {
    return !TextUtils.isEmpty(getPhoneNumber());
  }

  public boolean hasAllContacts() {
    return hasEmail() && hasPhoneNumber();
  }

  /**
   * Joins a label string resource and the masked number with a single space.
   */
  public String getFormattedMaskedCardNumber(Context context) {
    return Joiner.on(" ").join(
        ResourceUtils.getString(context, 2131886365),
        getMaskedNumber()
    );
  }

  public String getFormattedAddress(Context context) {
    String address = getAddress();
    // The format resource gets a label string and the raw address as its arguments; a null or
    // empty address returns "" without touching resources.
    if (!TextUtils.isEmpty(address)) {
      return ResourceUtils.getString(
          context,
          2131886318,
          ResourceUtils.getString(context, 2131886616),
          address
      );
    }
    return "";
  }

  public String getFormattedEmail(Context context) {
    // Unconfirmed cards use the value returned by Utils.maskEmail, and the emptiness check below
    // runs on that result rather than on the raw email.
    String email = isConfirmed() ? getEmail() : Utils.maskEmail(getEmail());
    if (!TextUtils.isEmpty(email)) {
      return ResourceUtils.getString(
          context,
          2131886318,
          ResourceUtils.getString(context, 2131886625),
          email
      );
    }
    return "";
  }

  public String getFormattedPhoneNumber(Context context) {
    // Masks the same way as the email but then uses a different format resource from the one
    // shared by address and email.
    String phoneNumber = isConfirmed()
        ? getPhoneNumber()
        : Utils.maskPhoneNumber(getPhoneNumber());
    if (!TextUtils.isEmpty(phoneNumber)) {
      return ResourceUtils.getString(
          context,
          2131886320,
          ResourceUtils.getString(context, 2131886368),
          phoneNumber
      );
    }
    return "";
  }

  public String getFormattedBalance() {
    // The ternary unboxes to double, so a null balance prints "0"; %.0f rounds half up in the
    // default locale, so 12.5 gives "13" and 12.4 gives "12".
    return String.format("%.0f", getBalance() != null ? getBalance() : 0f);
  }

  @NonNull
  public String getFormattedCardName(Context context) {
    // The name goes through a format resource first, and the suffix string is then appended after
    // a space.
    String cardSuffix = ResourceUtils.getString(context, 2131886148);
    return Joiner.on(" ").join(
        ResourceUtils.getString(context, 2131886316, getName()),
        cardSuffix
    );
  }

  public boolean isEmpty() {
    // Only the id is checked, so a card that has other fields but no id still counts as empty.
    return getId() == null;
  }

  public boolean isConfirmed() {
    // Calling equals on the literal means a null state cannot throw; the match is exact and
    // case-sensitive.
    return "confirmed".equals(getState());
  }

  /**
   * Source retention means lint checks String arguments against the three constants, but the
   * annotation is not present at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  @StringDef({ACTIVATION_TYPE_SMS, ACTIVATION_TYPE_EMAIL, ACTIVATION_TYPE_NONE})
  public @interface ConfirmationType {
  }

  /**
   * Every property is nullable, so build() succeeds with any subset of setters called.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(String id);

    public abstract Builder type(String type);

    public abstract Builder name(String name);

    public abstract Builder state(String state);

    public abstract Builder maskedNumber(String maskedNumber);

    public abstract Builder email(String email);

    public abstract Builder phoneNumber(String phoneNumber);

    public abstract Builder address(String address);

    public abstract Builder birthDate(String birthDate);

    public abstract Builder imageUrl(String imageUrl);

    public abstract Builder balance(Double balance);

    public abstract Builder loyaltyProgram(LoyaltyProgram loyaltyProgram);

    public abstract Builder createdAt(String createdAt);

    public abstract Builder updatedAt(String updatedAt);

    public abstract LoyaltyCard build();
  }
}
