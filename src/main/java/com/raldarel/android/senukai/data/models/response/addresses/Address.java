/*
 * Immutable address value with Gson and Parcelable support, plus helpers that turn its fields into
 * display text and an icon. builder() presets id, and build() returns the concrete value.
 * typeAdapter gives Gson the adapter that reads the snake_case keys named by @SerializedName. The
 * formatting helpers drop null or empty parts before joining, so missing fields leave no stray
 * separators.
 */
package com.raldarel.android.senukai.data.models.response.addresses;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.cities.City;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A delivery or billing address of the signed-in user. Only id is required.
 */
@AutoValue
public abstract class Address implements Parcelable {

  /**
   * Newest first by created_at (server date strings sort as text); addresses without a date last.
   */
  public static final Comparator<Address> dateDescending = (a, b) -> {
    // Example: if a has created_at "B" and b has "A", then "A".compareTo("B") is negative, so a
    // sorts first. If a has no date and b has one, the result is 1, so a moves after b.
    String left = a.getCreatedAt();
    String right = b.getCreatedAt();
    if (left == null) {
      return right == null ? 0 : 1;
    }
    return right == null ? -1 : right.compareTo(left);
  };

  public abstract long getId();

  @Nullable
  public abstract City getCity();

  @Nullable
  public abstract String getStreet();

  @SerializedName("postal_code")
  @Nullable
  public abstract String getPostalCode();

  @SerializedName("first_name")
  @Nullable
  public abstract String getFirstName();

  @SerializedName("last_name")
  @Nullable
  public abstract String getLastName();

  @SerializedName("phone_number")
  @Nullable
  public abstract String getPhoneNumber();

  @SerializedName("company_name")
  @Nullable
  public abstract String getCompanyName();

  @SerializedName("company_address")
  @Nullable
  public abstract String getCompanyAddress();

  @SerializedName("company_code")
  @Nullable
  public abstract String getCompanyCode();

  @SerializedName("company_vat_code")
  @Nullable
  public abstract String getCompanyVatCode();

  @Nullable
  public abstract String getComment();

  @Nullable
  public abstract String getType();

  @SerializedName("created_at")
  @Nullable
  public abstract String getCreatedAt();

  @SerializedName("updated_at")
  @Nullable
  public abstract String getUpdatedAt();

  public static Builder builder() {
    // id is a primitive long, and an AutoValue builder refuses to build while a required property
    // is unset. Presetting 0 lets empty() and the Gson reader build without an id.
    return new $$AutoValue_Address.Builder().id(0);
  }

  public static Address empty() {
    // Every other property is @Nullable, so this yields id 0 and null from every other getter.
    return builder().build();
  }

  public static TypeAdapter<Address> typeAdapter(Gson gson) {
    // Each call makes a new adapter with its own empty cache of delegate adapters.
    return new $AutoValue_Address.GsonTypeAdapter(gson);
  }

  /** The city's id, 0 when the address has no city. */
  public long getCityId() {
    // getCity() is checked first, so City.getId() is reached only when a city is present.
    return getCity() != null ? getCity().getId() : 0L;
  }

  /** The company name for a company address, else the person's full name. */
  public String getFormattedTitle() {
    // TextUtils.isEmpty treats null and "" alike, so an empty company name falls through to the
    // person's name.
    if (!TextUtils.isEmpty(getCompanyName())) {
      return getCompanyName();
    }
    // Example: first name X with a null last name gives "X". When both are empty the result is "",
    // not null.
    return join(" ", getFirstName(), getLastName());
  }

  /** Street, postal code and city on one line, then the phone number. */
  public String getFormattedDescription(Context context) {
    // Example: street S, no postal code and city name C give "S, C". The phone number then goes on
    // its own line only if it is present.
    String place = join(", ", getStreet(), getPostalCode(),
        getCity() != null ? getCity().getName() : null);
    return join("\n", place, getPhoneNumber());
  }

  /** A company address shows the company icon, any other the person icon. */
  public Drawable getIcon(Context context) {
    // The literal comes first in equals, so a null type picks the person icon instead of throwing.
    return ContextCompat.getDrawable(context, "company".equals(getType())
        ? R.drawable.ic_address_company : R.drawable.ic_address_person);
  }

  /** Title, place and phone number, one to a line. */
  public String getFormatted() {
    // If the title is empty, the newline goes with it and the result starts at the description.
    return join("\n", getFormattedTitle(), getFormattedDescription(null));
  }

  private static String join(String separator, String... parts) {
    // Keeps the non-empty parts in their given order, then joins only those. The separator
    // therefore falls only between present values, and no parts or all-empty parts yield "".
    List<String> present = new ArrayList<>();
    for (String part : parts) {
      if (!TextUtils.isEmpty(part)) {
        present.add(part);
      }
    }
    return TextUtils.join(separator, present);
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(long id);

    public abstract Builder city(@Nullable City city);

    public abstract Builder street(@Nullable String street);

    public abstract Builder postalCode(@Nullable String postalCode);

    public abstract Builder firstName(@Nullable String firstName);

    public abstract Builder lastName(@Nullable String lastName);

    public abstract Builder phoneNumber(@Nullable String phoneNumber);

    public abstract Builder companyName(@Nullable String companyName);

    public abstract Builder companyAddress(@Nullable String companyAddress);

    public abstract Builder companyCode(@Nullable String companyCode);

    public abstract Builder companyVatCode(@Nullable String companyVatCode);

    public abstract Builder comment(@Nullable String comment);

    public abstract Builder type(@Nullable String type);

    public abstract Builder createdAt(@Nullable String createdAt);

    public abstract Builder updatedAt(@Nullable String updatedAt);

    public abstract Address build();
  }
}
