/*
 * Wraps a single, possibly null ARProduct as a parcelable response value, with a builder, an empty
 * instance and a Gson adapter for reading it.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ARProductResponse implements Parcelable {

  public static Builder builder() {
    return new $$AutoValue_ARProductResponse.Builder();
  }

  public static ARProductResponse empty() {
    return builder().build();
  }

  public static TypeAdapter<ARProductResponse> typeAdapter(Gson gson) {
    return new $AutoValue_ARProductResponse.GsonTypeAdapter(gson);
  }

  /**
   * May be null, so check it before calling ARProduct methods such as isEmpty().
   */
  @Nullable
  public abstract ARProduct getItem();

  public static abstract class Builder {
    public abstract Builder item(ARProduct item);

    public abstract ARProductResponse build();
  }
}
