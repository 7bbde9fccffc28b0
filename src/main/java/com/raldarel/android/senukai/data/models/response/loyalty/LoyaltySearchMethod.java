/*
 * Parcelable, Gson-readable value for one way of looking up a loyalty card: a numeric id with a
 * display name and a description. base assembles the two fixed methods from string resources. Each
 * is made through create, which starts from builder and its preset id.
 */
package com.raldarel.android.senukai.data.models.response.loyalty;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;

@AutoValue
public abstract class LoyaltySearchMethod implements Parcelable {

  /**
   * Ids given to credentialsMethod and cardNumberMethod; the builder's default id 0 matches
   * neither.
   */
  public static final int SEARCH_BY_CREDENTIALS = 1;
  public static final int SEARCH_BY_CARD_NUMBER = 2;

  public static Builder builder() {
    // id is a primitive long, which AutoValue requires to be set before build() or it throws, so
    // presetting 0 lets empty() and partial builders succeed.
    return new AutoValue_LoyaltySearchMethod.Builder().id(0);
  }

  public static LoyaltySearchMethod empty(){
    return builder().build();
  }

  public static TypeAdapter<LoyaltySearchMethod> typeAdapter(Gson gson) {
    return new AutoValue_LoyaltySearchMethod.GsonTypeAdapter(gson);
  }

  public static LoyaltySearchMethod create(long id, String name, String description) {
    return builder()
        .id(id)
        .name(name)
        .description(description)
        .build();
  }

  private static LoyaltySearchMethod credentialsMethod(Context context) {
    return create(SEARCH_BY_CREDENTIALS,
        ResourceUtils.getString(context, 2131886378),
        ResourceUtils.getString(context, 2131886376));
  }

  private static LoyaltySearchMethod cardNumberMethod(Context context) {
    return create(SEARCH_BY_CARD_NUMBER,
        ResourceUtils.getString(context, 2131886375),
        ResourceUtils.getString(context, 2131886373));
  }

  /**
   * Copies into an ArrayList because Arrays.asList is fixed-size; callers get a resizable list
   * with credentials first and card number second.
   */
  public static ArrayList<LoyaltySearchMethod> base(Context context) {
    return new ArrayList<>(Arrays.asList(
        credentialsMethod(context),
        cardNumberMethod(context)
    ));
  }

  @Nullable public abstract String getName();

  @Nullable public abstract String getDescription();

  public abstract long getId();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder name(String name);

    public abstract Builder description(String description);

    public abstract Builder id(long id);

    public abstract LoyaltySearchMethod build();
  }
}
