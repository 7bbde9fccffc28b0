/*
 * Describes one AR product as an immutable, parcelable value with an id, name, photo, renderable
 * URL and update time, built through its Builder and read from JSON through a Gson adapter. An id
 * of 0 marks the empty product that empty() returns and isEmpty() detects.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ARProduct implements Parcelable {

  public static Builder builder() {
    // Presets id to 0 so a product built without an explicit id counts as empty.
    return new $$AutoValue_ARProduct.Builder()
        .id(0);
  }

  public static ARProduct empty() {
    return builder().build();
  }

  public static TypeAdapter<ARProduct> typeAdapter(Gson gson) {
    return new $AutoValue_ARProduct.GsonTypeAdapter(gson);
  }

  public abstract long getId();

  @Nullable
  public abstract String getName();

  @Nullable
  public abstract String getPhoto();

  @Nullable
  @SerializedName("sfb")
  public abstract String getRenderableUrl();

  @Nullable
  @SerializedName("updated_at")
  public abstract String getUpdatedAt();

  public boolean isEmpty() {
    return getId() == 0;
  }

  public static abstract class Builder {
    public abstract Builder id(long id);

    public abstract Builder name(String name);

    public abstract Builder photo(String photo);

    public abstract Builder renderableUrl(String renderableUrl);

    public abstract Builder updatedAt(String updatedAt);

    public abstract ARProduct build();
  }
}
