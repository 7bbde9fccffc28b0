/*
 * Groups a headline with a nullable list of ARProduct items as one parcelable promo, created by
 * its Builder or read through a Gson adapter.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ARPromo implements Parcelable {

  public static Builder builder() {
    return new $$AutoValue_ARPromo.Builder();
  }

  public static ARPromo empty() {
    return builder().build();
  }

  public static TypeAdapter<ARPromo> typeAdapter(Gson gson) {
    return new $AutoValue_ARPromo.GsonTypeAdapter(gson);
  }

  public abstract String getHeadline();

  /**
   * A null list differs from an empty one, and both survive parceling, since Parcel.writeList and
   * readArrayList carry null as null.
   */
  @Nullable
  public abstract List<ARProduct> getItems();

  public static abstract class Builder {
    public abstract Builder headline(String headline);

    public abstract Builder items(List<ARProduct> items);

    public abstract ARPromo build();
  }
}
