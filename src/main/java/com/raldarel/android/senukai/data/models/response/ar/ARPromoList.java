/*
 * Holds the list of ARPromo entries as one parcelable value, with a builder, an empty instance and
 * a Gson adapter.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ARPromoList implements Parcelable {

  public static Builder builder() {
    return new $$AutoValue_ARPromoList.Builder();
  }

  public static ARPromoList empty() {
    return builder().build();
  }

  public static TypeAdapter<ARPromoList> typeAdapter(Gson gson) {
    return new $AutoValue_ARPromoList.GsonTypeAdapter(gson);
  }

  /**
   * The annotation maps this list to the key "ar_objects", not to a key named after the getter, so
   * renaming the method keeps the JSON name.
   */
  @Nullable
  @SerializedName("ar_objects")
  public abstract List<ARPromo> getPromos();

  public static abstract class Builder {
    public abstract Builder promos(List<ARPromo> promos);

    public abstract ARPromoList build();
  }
}
