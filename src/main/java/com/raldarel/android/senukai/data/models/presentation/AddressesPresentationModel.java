/*
 * Wraps a list of addresses as a parcelable, Gson-serializable value, built through a builder that
 * defaults the list to empty.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.addresses.Address;

import java.util.Collections;
import java.util.List;

public abstract class AddressesPresentationModel implements Parcelable {

  public static Builder builder() {
    // Presetting an empty list means that empty() and any builder never given addresses still
    // leave hasData() a list to size.
    return new $$AutoValue_AddressesPresentationModel.Builder().addresses(Collections.emptyList());
  }

  public static AddressesPresentationModel empty() {
    return builder().build();
  }

  public static AddressesPresentationModel from(List<Address> addresses) {
    return builder()
        .addresses(addresses)
        .build();
  }

  public static TypeAdapter<AddressesPresentationModel> typeAdapter(Gson gson) {
    return new $AutoValue_AddressesPresentationModel.GsonTypeAdapter(gson);
  }

  public abstract Builder toBuilder();

  public abstract List<Address> getAddresses();

  /**
   * True only when at least one address is present. It calls size() directly, so it depends on the
   * list not being null.
   */
  public boolean hasData() {
    return getAddresses().size() > 0;
  }

  public static abstract class Builder {

    public abstract Builder addresses(List<Address> addresses);

    public abstract AddressesPresentationModel build();
  }
}
